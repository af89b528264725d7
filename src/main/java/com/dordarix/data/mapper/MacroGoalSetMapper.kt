package com.dordarix.data.mapper

import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoalSet
import com.dordarix.data.model.remote.Set
import javax.inject.Inject

class MacroGoalSetMapper @Inject constructor() : Mapper<Set, MacroGoalSet> {

    override fun map(input: Set) = with(input) {
        // Missing numbers become 0, and isDefault is true only when goalsSetBy is exactly
        // "member".
        MacroGoalSet(
            id = id ?: 0,
            setName = setName ?: "",
            proteinGoal = protein ?: 0,
            caloriesGoal = calories ?: 0,
            carbsGoal = carbs ?: 0,
            fatGoal = fat ?: 0,
            fiberGoal = fiber ?: 0,
            waterGoal = water ?: 0,
            isDefault = goalsSetBy == "member"
        )
    }

}
