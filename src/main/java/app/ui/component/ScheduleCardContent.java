package app.ui.component;

import androidx.compose.runtime.Composer;

import com.zalranix.taxi.R;

import i1.t1_2;
import i1.u1_2;

import lm.p_2;
import lm.q_2;

import mm.t_2;
import mm.u_2;

import p2.y_2;

import q0.l3_2;
import q0.m2_2;

import u.v_2;

import v1.g0_2;
import v1.w_2;

import y.l0_2;
import y.m0_2;
import y.o0_2;
import y.q0_2;

import zl.k0_2;

final class ScheduleCardContent extends u_2 implements q_2 {
    public static final ScheduleCardContent INSTANCE = new ScheduleCardContent();

    ScheduleCardContent() {
        super(3);
    }

    @Override // lm.q_2
    public Object f(Object receiver, Object composer, Object changed) {
        Content((y.k_2) receiver, (Composer) composer, ((Number) changed).intValue());
        return k0_2.a;
    }

    public final void Content(y.k_2 Card, Composer composer, int changed) {
        t_2.g(Card, "$this$Card");
        // 81 is binary 1010001, so the early return needs bit 4 set and bits 0 and 6 clear.
        if ((changed & 81) == 16 && composer.v()) {
            composer.B();
            return;
        }
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.S(1952788321, changed, -1, "com.zalranix.taxi.ui.component.ComposableSingletons$MetroBottomSheetsKt.lambda-1.<anonymous> (MetroBottomSheets.kt:152)");
        }
        androidx.compose.ui.e_2.a_2 companion = androidx.compose.ui.e_2.a_5;
        androidx.compose.ui.e_2 modifier = androidx.compose.foundation.layout.q_2.i(companion, p2.i_2.h(15));
        // Row: weighted spacer, history icon, gap, then the schedule pickup label
        composer.e(693286680);
        g0_2 rowMeasurePolicy = l0_2.a(y.b_2.a.f(), c1.c_2.a.k(), composer, 0);
        composer.e(-1323940314);
        int compositeKeyHash = q0.j_2.a(composer, 0);
        q0.t_2 currentCompositionLocalMap = composer.G();
        x1.g_2.a_2 uiNode = x1.g_2.q;
        lm.a_2 nodeConstructor = uiNode.a();
        q_2 modifierMaterializerOf = w_2.b(modifier);
        if (!(composer.x() instanceof q0.f_2)) {
            q0.j_2.c();
        }
        composer.u();
        if (composer.o()) {
            composer.T(nodeConstructor);
        } else {
            composer.I();
        }
        Composer updater = l3_2.a(composer);
        l3_2.b(updater, rowMeasurePolicy, uiNode.e());
        l3_2.b(updater, currentCompositionLocalMap, uiNode.g());
        p_2 block = uiNode.b();
        // Stores compositeKeyHash and runs block only when o() holds or the stored value differs,
        // so an unchanged hash is not written again.
        if (updater.o() || !t_2.b(updater.g(), Integer.valueOf(compositeKeyHash))) {
            updater.J(Integer.valueOf(compositeKeyHash));
            com.zalranix.taxi.R(Integer.valueOf(compositeKeyHash), block);
        }
        modifierMaterializerOf.f(m2_2.a(m2_2.b(composer)), composer, 0);
        composer.e(2058660585);
        // The spacer has weight 1.0f and comes first, pushing the icon, gap and label to the end
        // of the row.
        q0_2.a(m0_2.a(o0_2.a, companion, 1.0f, false, 2, null), composer, 0);
        androidx.compose.ui.e_2 iconModifier = androidx.compose.foundation.layout.t_2.r(companion, p2.i_2.h(18));
        v_2.a(a2.e_2.d(R.drawable.icon_drawer_history, composer, 6), "", iconModifier, null, null, 0.0f, t1_2.a_2.b(t1_2.b, u1_2.d(4285229931L), 0, 2, null), composer, 1573304, 56);
        q0_2.a(androidx.compose.foundation.layout.t_2.v(companion, p2.i_2.h(8)), composer, 6);
        TextComponentKt.MyText(null, a2.i_2.a(R.string.schedule_pickup, composer, 6), y_2.i(14), 0L, 0, null, 0, 0, 0L, 0, composer, 384, 1017);
        composer.O();
        composer.P();
        composer.O();
        composer.O();
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.R();
        }
    }
}
