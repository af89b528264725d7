/*
 * A suspending effect body that sets the shared nutrition tracker reload flag to true each time it
 * runs, without suspending.
 */
package com.dordarix.ui.dailylog

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class ReloadNutritionTrackerEffect(private val reloadNutritionTracker: MutableState<Boolean>): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        reloadNutritionTracker.value = true
    }
}
