/*
 * Stand-in for the shrunk name of Compose's SnapshotStateKt: only mutableStateOf$default, a
 * synthetic member that Java cannot call (the other members are called by their real names).
 */
package q0

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

object y2_2 {
    /** mutableStateOf with its policy left to the default (mask bit 1). */
    @JvmStatic
    fun j(value: Any?, policy: SnapshotMutationPolicy<Any?>?, mask: Int, marker: Any?): MutableState<Any?> =
        mutableStateOf(value, if (mask and 2 != 0 || policy == null) structuralEqualityPolicy() else policy)
}
