package app.ui.component;

import androidx.compose.runtime.Composer;

import lm.q_2;

import mm.t_2;
import mm.u_2;

import zl.k0_2;

final class AnimatedVisibilityContent extends u_2 implements q_2 {
    public static final AnimatedVisibilityContent INSTANCE = new AnimatedVisibilityContent();

    AnimatedVisibilityContent() {
        super(3);
    }

    @Override // lm.q_2
    public Object f(Object receiver, Object composer, Object changed) {
        Content((s.f_2) receiver, (Composer) composer, ((Number) changed).intValue());
        return k0_2.a;
    }

    /**
     * Unlike the other bodies, this one has no early-return flag check, so ExtraFields runs on
     * every call, always with 0 as its flags.
     */
    public final void Content(s.f_2 AnimatedVisibility, Composer composer, int changed) {
        t_2.g(AnimatedVisibility, "$this$AnimatedVisibility");
        // The trace end below is guarded by the same check.
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.S(-1951045360, changed, -1, "com.zalranix.taxi.ui.component.ComposableSingletons$MetroBottomSheetsKt.lambda-2.<anonymous> (MetroBottomSheets.kt:807)");
        }
        MetroBottomSheets.ExtraFields(composer, 0);
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.R();
        }
    }
}
