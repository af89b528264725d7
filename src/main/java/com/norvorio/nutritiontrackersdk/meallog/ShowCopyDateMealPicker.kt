/*
 * Waits half a second, then sets the shared flag that shows the copy date meal picker.
 */
package com.norvorio.nutritiontrackersdk.meallog

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

suspend fun showCopyDateMealPicker(showCopyDateMealPickerDelegate: MutableState<Boolean>) {
    // If the coroutine is cancelled during this wait, the flag stays unchanged.
    delay(500L)
    showCopyDateMealPickerDelegate.value = true
}
