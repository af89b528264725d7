/*
 * Gives direct access to Compose MutableState holders: each readText and readFlag helper returns
 * the holder's current value, and each writeFlag helper replaces it. Because every helper goes
 * through state.value, a read made during composition registers the calling scope as a reader, and
 * a later write schedules recomposition of those readers. All helpers are private, so only code in
 * this file can call them.
 */
package com.dordarix.ui.profile

import androidx.compose.runtime.MutableState

// Small helpers that read and write the Compose state values used by the profile screen.
private fun readText5(state: MutableState<String>): String = state.value

private fun readText7(state: MutableState<String>): String = state.value

private fun readText9(state: MutableState<String>): String = state.value

private fun readText11(state: MutableState<String>): String = state.value

private fun readText13(state: MutableState<String>): String = state.value

private fun readText15(state: MutableState<String>): String = state.value

private fun readText17(state: MutableState<String>): String = state.value

private fun readText19(state: MutableState<String>): String = state.value

private fun readText22(state: MutableState<String>): String = state.value

private fun readText24(state: MutableState<String>): String = state.value

private fun readText26(state: MutableState<String>): String = state.value

private fun readText28(state: MutableState<String>): String = state.value

private fun readText30(state: MutableState<String>): String = state.value

private fun readText32(state: MutableState<String>): String = state.value

private fun readText34(state: MutableState<String>): String = state.value

private fun readText36(state: MutableState<String>): String = state.value

private fun readText38(state: MutableState<String>): String = state.value

private fun readText40(state: MutableState<String>): String = state.value

/**
 * The returned Boolean is only a snapshot: it can go stale after any later write to the same
 * holder.
 */
private fun readFlag42(state: MutableState<Boolean>): Boolean = state.value

/**
 * Whether writing a value equal to the current one triggers recomposition depends on the policy
 * the state was created with.
 */
private fun writeFlag43(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readFlag44(state: MutableState<Boolean>): Boolean = state.value

private fun writeFlag45(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
