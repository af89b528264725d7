/*
 * Each call returns a new Compose int state starting at zero, storing the value unboxed.
 */
package com.dordarix.ui.coach

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

object ExpandableTextLastCharIndexState {
    operator fun invoke(): MutableIntState {
        return mutableIntStateOf(0)
    }
}
