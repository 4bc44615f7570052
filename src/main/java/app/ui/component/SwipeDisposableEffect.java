package app.ui.component;

import i0.n2_2;

import q0.e0_2;

/**
 * Disposal handle that reads the swipe state when disposal happens, not when the handle is
 * created.
 */
public final class SwipeDisposableEffect implements e0_2 {
    final n2_2 val$state;
    final lm.a_2 val$onSwipe;

    /**
     * Holds the caller's state and callback. Neither is read until a() runs.
     */
    public SwipeDisposableEffect(n2_2 state, lm.a_2 onSwipe) {
        this.val$state = state;
        this.val$onSwipe = onSwipe;
    }

    // Runs when the effect leaves composition; fires the callback if the swipe settled as confirmed
    @Override // q0.e0_2
    public void a() {
        if (this.val$state.o() == ConfirmationMode.Confirmed) {
            this.val$onSwipe.b();
        }
    }
}
