/*
 * Draws the icon_female_ride drawable as an image with a null content description, using a
 * modifier built from the value 20. It is the body of the femaleIcon wrapper in
 * CommonComponentsSingletons. The untyped invoke unboxes its arguments and hands them to the typed
 * invoke, which may skip the whole body.
 */
package app.ui.component;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.t_2;
import com.zalranix.taxi.R;

final class FemaleIcon extends Lambda implements Function2 {
    public static final FemaleIcon INSTANCE = new FemaleIcon();

    FemaleIcon() {
        super(2);
    }

    /**
     * Throws on a non-Composer composer or non-Number changed; always returns Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The body is skipped when changed masked with 11 equals 2 and the composer allows
        // skipping. For example, changed 2 gives 2 & 11 = 2 and skips, while changed 0 gives 0 and
        // draws again. This return happens before any trace event starts, so there is none to end.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1531438767, changed, -1, "com.zalranix.taxi.ui.component.ComposableSingletons$CommonComponentsKt.lambda-4.<anonymous> (CommonComponents.kt:127)");
        }
        Modifier iconModifier = t_2.r(Modifier.Companion, p2.i_2.h(20));
        ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.icon_female_ride, composer, 6), null, iconModifier, null, null, 0.0f, null, composer, 440, 120);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
