/*
 * Copies a remote macro goal set into the tracker model, replacing missing numbers with 0 and a
 * missing name with an empty string.
 */
package com.dordarix.data.mapper

import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoalSet
import com.dordarix.data.model.remote.Set
import javax.inject.Inject

class MacroGoalSetMapper @Inject constructor() : Mapper<Set, MacroGoalSet> {

    override fun map(input: Set) = with(input) {
        // setByUser is true only when goalsSetBy equals "member".
        MacroGoalSet(
            id = id ?: 0,
            name = setName ?: "",
            protein = protein ?: 0,
            calories = calories ?: 0,
            carbs = carbs ?: 0,
            fat = fat ?: 0,
            fiber = fiber ?: 0,
            water = water ?: 0,
            setByUser = goalsSetBy == "member"
        )
    }

}
