/*
 * Renders a string with a font family built from a font resource id plus color, size and weight,
 * and fills any omitted parameter with a default. MyText records which arguments changed in a
 * packed dirty int and skips when none did. Otherwise it resolves defaults between startDefaults
 * and endDefaults, builds a TextStyle, and passes the text, modifier, alignment, line height,
 * overflow and max lines to v1_2.b with the dirty slots re-packed for that callee. Recomposition
 * re-enters through MyTextRestart with the values resolved here.
 */
package app.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.zalranix.taxi.R;

import i1.s1_2;

import i2.r_2;

import o0.v1_2;

import o2.u_2;

import p2.x_2;

public abstract class TextComponentKt {
    /**
     * Each defaults bit marks one omitted parameter, from bit 1 (modifier) to bit 512 (overflow). Each
     * parameter also has a 3-bit slot in dirty.
     */
    public static final void MyText(Modifier modifier, String text, long fontSize, long color, int fontRes, FontWeight fontWeight, int maxLines, int textAlign, long lineHeight, int overflow, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(text, "text");
        Composer startedComposer = composer.startRestartGroup(164889367);
        // Each parameter follows one rule in its own 3-bit slot: an omitted parameter fills both
        // flag bits, otherwise the composer is asked only if the caller left the slot empty.
        // Example for fontSize (mask 896): omitted gives 384, changed gives 256 and unchanged
        // gives 128.
        if ((defaults & 1) != 0) {
            dirty |= 6;
        } else if ((changed & 14) == 0) {
            dirty |= startedComposer.changed(modifier) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= startedComposer.changed(text) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= startedComposer.changed(fontSize) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= startedComposer.changed(color) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 57344) == 0) {
            dirty |= startedComposer.changed(fontRes) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((changed & 458752) == 0) {
            dirty |= startedComposer.changed(fontWeight) ? 131072 : 65536;
        }
        if ((defaults & 64) != 0) {
            dirty |= 1572864;
        } else if ((changed & 3670016) == 0) {
            dirty |= startedComposer.changed(maxLines) ? 1048576 : 524288;
        }
        // textAlign always gets a computed slot, even when it is omitted. The slot is
        // cleared later with -29360129, which is ~29360128.
        if ((changed & 29360128) == 0) {
            dirty |= ((defaults & 128) == 0 && startedComposer.changed(textAlign)) ? 8388608 : 4194304;
        }
        if ((defaults & 256) != 0) {
            dirty |= 100663296;
        } else if ((changed & 234881024) == 0) {
            dirty |= startedComposer.changed(lineHeight) ? 67108864 : 33554432;
        }
        if ((defaults & 512) != 0) {
            dirty |= 805306368;
        } else if ((changed & 1879048192) == 0) {
            dirty |= startedComposer.changed(overflow) ? 536870912 : 268435456;
        }
        Modifier resolvedModifier;
        FontWeight resolvedWeight;
        // Applies ConfirmationButton's 91 and 18 test to all ten slots at once, so the body is
        // skipped only when bit 1 is clear and every slot reads unchanged or omitted.
        if ((dirty & 1533916891) != 306783378 || !startedComposer.getSkipping()) {
            startedComposer.startDefaults();
            // When bit 1 of changed is set and getDefaultsInvalid() is false, the passed values are reused and
            // defaults are not evaluated again.
            if ((changed & 1) != 0 && !startedComposer.getDefaultsInvalid()) {
                // When bit 1 forces this path and the defaults are still valid, the defaults group
                // is skipped and the passed values stand as already resolved. The textAlign slot
                // is still cleared when that parameter was omitted.
                startedComposer.skipToGroupEnd();
                resolvedModifier = modifier;
                resolvedWeight = fontWeight;
                if ((defaults & 128) != 0) {
                    dirty &= -29360129;
                }
            } else {
                // Each omitted parameter gets its default here. The values resolved in this branch
                // are the ones used for the style, for v1_2.b and for the restart captures.
                resolvedModifier = (defaults & 1) != 0 ? Modifier.Companion : modifier;
                color = (defaults & 8) != 0 ? s1_2.b.a() : color;
                // The font resource is turned into the text's font family below.
                fontRes = (defaults & 16) != 0 ? R.font.poppins_regular : fontRes;
                resolvedWeight = (defaults & 32) != 0 ? FontWeight.Companion.getNormal() : fontWeight;
                maxLines = (defaults & 64) != 0 ? Integer.MAX_VALUE : maxLines;
                if ((defaults & 128) != 0) {
                    dirty &= -29360129;
                    textAlign = o2.j_2.b.f();
                }
                lineHeight = (defaults & 256) != 0 ? x_2.b.a() : lineHeight;
                if ((defaults & 512) != 0) {
                    overflow = u_2.a.c();
                }
            }
            startedComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(164889367, dirty, -1, "com.example.rideapp.ui.component.MyText (TextComponent.kt:28)");
            }
            // The style takes color, fontSize, resolvedWeight and a FontFamily made from fontRes,
            // and PlatformTextStyle(false) switches off includeFontPadding.
            TextStyle textStyle = d2.j0_2.create(color, fontSize, resolvedWeight, null, null, FontFamilyKt.FontFamily(r_2.b(fontRes, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, new PlatformTextStyle(false), null, 0, 0, null, 16252888, null);
            int dirtyHigh = dirty >> 24;
            // The dirty slots are re-packed into v1_2.b's layout. modifier moves from mask 14 to
            // 112, and text moves from 112 to 14. textAlign shifts left by 6 into
            // 1879048192. In the second int, lineHeight and overflow land at 14 and 112, and maxLines moves
            // from 3670016 to 7168.
            v1_2.b(text, resolvedModifier, 0L, 0L, null, null, null, 0L, null, o2.j_2.h(textAlign), lineHeight, overflow, false, maxLines, 0, null, textStyle, startedComposer, ((dirty << 3) & 112) | ((dirty << 6) & 1879048192) | ((dirty >> 3) & 14), (dirtyHigh & 14) | (dirtyHigh & 112) | ((dirty >> 9) & 7168), 53756);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the passed modifier and weight, so the restart lambda below captures
            // those instead of resolved defaults.
            startedComposer.skipToGroupEnd();
            resolvedWeight = fontWeight;
            resolvedModifier = modifier;
        }
        ScopeUpdateScope endRestartGroup = startedComposer.endRestartGroup();
        if (endRestartGroup != null) {
            // After composing, these captures hold the resolved values. After skipping, they hold
            // the passed ones.
            final Modifier restartModifier = resolvedModifier;
            final long restartColor = color;
            final int restartFontRes = fontRes;
            final FontWeight restartFontWeight = resolvedWeight;
            final int restartMaxLines = maxLines;
            final int restartTextAlign = textAlign;
            final long restartLineHeight = lineHeight;
            final int restartOverflow = overflow;
            final class MyTextRestart extends Lambda implements Function2 {
                MyTextRestart() {
                    super(2);
                }

                public final void restart(Composer startedComposer, int ignored) {
                    // The resolved values are passed back with the original defaults, so an
                    // omitted parameter keeps its default on restart.
                    TextComponentKt.MyText(restartModifier, text, fontSize, restartColor, restartFontRes, restartFontWeight, restartMaxLines, restartTextAlign, restartLineHeight, restartOverflow, startedComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    restart((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            // The restart lambda is registered only when a scope exists, so a body that read
            // nothing invalidatable leaves nothing to re-run.
            endRestartGroup.updateScope(new MyTextRestart());
        }
    }
}
