/*
 * Select action for GenderList's first menu entry: when invoked, it sets the shared expanded state
 * to false and then passes true to onChange.
 */
package app.ui.component;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class GenderSelectTrueAction extends Lambda implements Function0 {
    final Function1 onChange;

    final MutableState expandedState;

    /**
     * GenderList keeps one instance until onChange changes instance, so both fields stay fixed for
     * that period.
     */
    GenderSelectTrueAction(Function1 onChange, MutableState expandedState) {
        super(0);
        this.onChange = onChange;
        this.expandedState = expandedState;
    }

    public final void onSelect() {
        CommonComponents.updateExpanded(this.expandedState, false);
        this.onChange.invoke(true);
    }

    @Override
    public Object invoke() {
        onSelect();
        return Unit.INSTANCE;
    }
}
