package app.ui.component;

import androidx.compose.runtime.Composer;

import com.zalranix.taxi.R;

import lm.p_2;

import mm.u_2;

import o0.v1_2;

import zl.k0_2;

final class FemaleLabel extends u_2 implements p_2 {
    public static final FemaleLabel INSTANCE = new FemaleLabel();

    FemaleLabel() {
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
        // 11 is binary 1011, so the early return needs bit 1 set and bits 0 and 3 clear; returning
        // here also skips both trace calls.
        if ((changed & 11) == 2 && composer.v()) {
            composer.B();
            return;
        }
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.S(194826834, changed, -1, "com.zalranix.taxi.ui.component.ComposableSingletons$CommonComponentsKt.lambda-3.<anonymous> (CommonComponents.kt:121)");
        }
        v1_2.b(a2.i_2.a(R.string.text_female, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.R();
        }
    }
}
