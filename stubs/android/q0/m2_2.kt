/*
 * Stand-in for the shrunk name of Compose's SkippableUpdater
 * (androidx.compose.runtime.SkippableUpdater): its box and constructor are inline-class members
 * that Java cannot name.
 */
package q0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater

object m2_2 {
    /** SkippableUpdater.box-impl: the boxed updater that a layout's content lambda takes. */
    @JvmStatic
    fun a(composer: Composer): Any = SkippableUpdater<Any>(composer)

    /** SkippableUpdater.constructor-impl: the composer itself. */
    @JvmStatic
    fun b(composer: Composer): Composer = composer
}
