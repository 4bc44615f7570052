/*
 * Stand-in for the shrunk name of Compose's Updater (androidx.compose.runtime.Updater), whose
 * members are inline-class functions that Java cannot name. Each hands on to the real behaviour.
 */
package q0

import androidx.compose.runtime.Composer

object l3_2 {
    /** Updater.constructor-impl: the updater is the composer itself. */
    @JvmStatic
    fun a(composer: Composer): Composer = composer

    /** Updater.set-impl: stores the value on the node when it is new or changed. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(composer: Composer, value: Any?, block: Function2<*, *, *>) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block as Any?.(Any?) -> Unit)
        }
    }
}
