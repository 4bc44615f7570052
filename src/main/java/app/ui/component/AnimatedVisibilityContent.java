/*
 * Renders MetroBottomSheets.ExtraFields as the body of an AnimatedVisibility block, and is
 * registered under key -1951045360 by MetroBottomSheetsSingletons. The untyped invoke casts its
 * arguments and forwards them to Content, which wraps the call in optional trace events.
 */
package app.ui.component;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AnimatedVisibilityContent extends Lambda implements Function3 {
    public static final AnimatedVisibilityContent INSTANCE = new AnimatedVisibilityContent();

    AnimatedVisibilityContent() {
        super(3);
    }

    @Override
    public Object invoke(Object receiver, Object composer, Object changed) {
        // The casts throw ClassCastException if the caller passes anything other than a scope, a
        // Composer and a Number.
        Content((AnimatedVisibilityScope) receiver, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void Content(AnimatedVisibilityScope AnimatedVisibility, Composer composer, int changed) {
        // A null scope throws here, before anything is composed or traced.
        Intrinsics.checkNotNullParameter(AnimatedVisibility, "$this$AnimatedVisibility");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1951045360, changed, -1, "com.zalranix.taxi.ui.component.ComposableSingletons$MetroBottomSheetsKt.lambda-2.<anonymous> (MetroBottomSheets.kt:807)");
        }
        MetroBottomSheets.ExtraFields(composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
