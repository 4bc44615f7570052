/*
 * Shared callback that does nothing, for slots requiring a function.
 */
package app.ui.home

object NoOpAction : () -> Unit {
    override fun invoke() {
        // NoOp
    }
}
