package app.ui.component;

import androidx.compose.material.SwipeableState;
import androidx.compose.runtime.DisposableEffectResult;
import kotlin.jvm.functions.Function0;

/**
 * Disposal handle that reads the swipe state when disposal happens, not when the handle is
 * created.
 */
public final class SwipeDisposableEffect implements DisposableEffectResult {
    final SwipeableState state;
    final Function0 onSwipe;

    /**
     * Holds the caller's state and callback. Neither is read until dispose() runs.
     */
    public SwipeDisposableEffect(SwipeableState state, Function0 onSwipe) {
        this.state = state;
        this.onSwipe = onSwipe;
    }

    // Runs when the effect leaves composition; fires the callback if the swipe settled as confirmed
    @Override
    public void dispose() {
        if (this.state.getCurrentValue() == ConfirmationMode.Confirmed) {
            this.onSwipe.invoke();
        }
    }
}
