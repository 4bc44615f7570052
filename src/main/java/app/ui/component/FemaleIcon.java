package app.ui.component;

import androidx.compose.foundation.layout.t_2;
import androidx.compose.runtime.Composer;

import com.zalranix.taxi.R;

import lm.p_2;

import mm.u_2;

import u.v_2;

import zl.k0_2;

final class FemaleIcon extends u_2 implements p_2 {
    public static final FemaleIcon INSTANCE = new FemaleIcon();

    FemaleIcon() {
        super(2);
    }

    /**
     * Throws on a non-Composer composer or non-Number changed; always returns k0_2.a.
     */
    @Override // lm.p_2
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return k0_2.a;
    }

    public final void invoke(Composer composer, int changed) {
        // 11 is binary 1011, so the early return needs bit 1 set and bits 0 and 3 clear.
        if ((changed & 11) == 2 && composer.v()) {
            composer.B();
            return;
        }
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.S(1531438767, changed, -1, "com.zalranix.taxi.ui.component.ComposableSingletons$CommonComponentsKt.lambda-4.<anonymous> (CommonComponents.kt:127)");
        }
        // Uses the same 20 as MaleIcon; change both to keep the two icons equal in size.
        androidx.compose.ui.e_2 iconModifier = t_2.r(androidx.compose.ui.e_2.a_5, p2.i_2.h(20));
        v_2.a(a2.e_2.d(R.drawable.icon_female_ride, composer, 6), null, iconModifier, null, null, 0.0f, null, composer, 440, 120);
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.R();
        }
    }
}
