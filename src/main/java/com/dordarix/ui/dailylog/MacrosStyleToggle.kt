/*
 * A click callback that flips the shared daily macros style between Macros and Remaining.
 */
package com.dordarix.ui.dailylog

import androidx.compose.runtime.MutableState
import com.norvorio.nutritiontrackersdk.meallog.DailyMacrosStyle

internal class MacrosStyleToggle(private val dailyMacrosStyle: MutableState<DailyMacrosStyle>): () -> Unit {
    override fun invoke() {
        // Only Macros switches to Remaining; every other value switches to Macros.
        dailyMacrosStyle.value = if (dailyMacrosStyle.value == DailyMacrosStyle.Macros) {
            DailyMacrosStyle.Remaining
        } else {
            DailyMacrosStyle.Macros
        }
    }
}
