/*
 * Writes the received rating straight into the shared state with no range check;
 * RateTaskClearSemantics treats 0 as unselected.
 */
package com.norvorio.programenginesdk.ratetask

import androidx.compose.runtime.MutableIntState

/** Stores the selected star rating. */
internal class RateTaskRatingSetter(private val selectedRating: MutableIntState) : (Int) -> Unit {
    override fun invoke(rating: Int) {
        selectedRating.intValue = rating
    }
}
