/*
 * Each call creates a new mutable state whose text starts empty.
 */
package com.dordarix.ui.support

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object SupportScreenQuestionState : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
