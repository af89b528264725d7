/*
 * Each invocation returns a new MutableState starting at false, so callers never share one.
 */
package com.dordarix.ui.custommacros

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object SaveButtonEnabledState : () -> MutableState<Boolean> {

    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
