package app.ui.component;

import i0.a1_2;
import i0.x2_2;

import lm.p_2;

import mm.t_2;
import mm.u_2;

/**
 * Stateless shared instance. Every pair of modes gets the same threshold spec.
 */
final class SwipeSpecFactory extends u_2 implements p_2 {
    public static final SwipeSpecFactory INSTANCE = new SwipeSpecFactory();

    @Override // lm.p_2
    public Object invoke(Object obj, Object obj2) {
        return createSpec((ConfirmationMode) obj, (ConfirmationMode) obj2);
    }

    SwipeSpecFactory() {
        super(2);
    }

    public final x2_2 createSpec(ConfirmationMode it, ConfirmationMode it2) {
        t_2.g(it, "<anonymous parameter 0>");
        t_2.g(it2, "<anonymous parameter 1>");
        // Both mode arguments are ignored. Every transition gets a1_2(0.5f).
        return new a1_2(0.5f);
    }
}
