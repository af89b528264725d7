/*
 * Each call returns a new, independent Compose Boolean state that starts as false.
 */
package com.dordarix.ui.coach

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object ExpandableTextIsExpandedState {
    operator fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
