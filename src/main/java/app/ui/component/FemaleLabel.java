/*
 * Emits the text_female string resource through v1_2.b, with the remaining arguments passed as
 * nulls, zeros and false. It is the body of the femaleLabel wrapper in CommonComponentsSingletons,
 * which uses the same key 194826834 that is traced here.
 */
package app.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import com.zalranix.taxi.R;

import o0.v1_2;

final class FemaleLabel extends Lambda implements Function2 {
    public static final FemaleLabel INSTANCE = new FemaleLabel();

    FemaleLabel() {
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
        // The text is skipped when changed & 11 equals 2 and the composer can skip. For example,
        // changed 2 skips, while changed 6 gives 6 & 11 = 2 and also skips. A skip returns before
        // tracing starts.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(194826834, changed, -1, "com.zalranix.taxi.ui.component.ComposableSingletons$CommonComponentsKt.lambda-3.<anonymous> (CommonComponents.kt:121)");
        }
        v1_2.b(StringResources_androidKt.stringResource(R.string.text_female, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
