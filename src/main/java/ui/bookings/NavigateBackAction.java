/*
 * Click action for the header's back icon. MyBookings keeps one per navigator in the composition,
 * and invoking it calls navigateBack() on that navigator and returns Unit.
 */
package ui.bookings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import navigation.Navigator;

final class NavigateBackAction extends Lambda implements Function0 {
    final Navigator navigator;

    NavigateBackAction(Navigator navigator) {
        super(0);
        this.navigator = navigator;
    }

    public final void navigateBack() {
        this.navigator.navigateBack();
    }

    @Override
    public Object invoke() {
        navigateBack();
        return Unit.INSTANCE;
    }
}
