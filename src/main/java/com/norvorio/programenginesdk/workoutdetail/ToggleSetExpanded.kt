/*
 * Each invocation flips the shared expanded flag held in the MutableState and always returns true.
 */
package com.norvorio.programenginesdk.workoutdetail

import androidx.compose.runtime.MutableState

internal class ToggleSetExpanded(private val isSetExpandedState: MutableState<Boolean>) : () -> Boolean {
    override fun invoke(): Boolean {
        isSetExpandedState.value = !isSetExpandedState.value
        return true
    }
}
