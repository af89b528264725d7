package com.dordarix.ui.dailylog

import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoalGroup
import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoalSet

fun checkEmptyMacroGoalGroup(
    macroGoalGroup: MacroGoalGroup,
    macroGoalSets: List<MacroGoalSet>,
    macroSetId: Int?
): Boolean {
    val isUserCreatedMacroSet = isMemberCreatedMacroSet(macroGoalSets, macroSetId)
    // A selected member-created set keeps the group non-empty even with goals unset.
    return macroGoalGroup.macroGoalsNotSet() && !isUserCreatedMacroSet
}

// Picks the selected member-created set if there is one, otherwise the first user set,
// falling back to an empty set.
fun getSelectedCustomMacroOrDefault(
    macroGoalSets: List<MacroGoalSet>?, macroSetId: Int?
): MacroGoalSet {
    val isUserCreatedMacroSet = isMemberCreatedMacroSet(macroGoalSets, macroSetId)
    // If the selected id isn't a member-created set, the first user set wins.
    return macroGoalSets?.firstOrNull { macro ->
        macro.setByUser && (!isUserCreatedMacroSet || macro.id == macroSetId)
    } ?: MacroGoalSet(0, "", 0, 0, 0, 0, 0, 0, true)
}

private fun isMemberCreatedMacroSet(
    macroGoalSets: List<MacroGoalSet>?, macroSetId: Int?
): Boolean {
    // A null id matches nothing, so it counts as not member-created.
    val userCreatedMacroSet =
        macroGoalSets?.find { macro -> macroSetId?.let { macro.id == it } ?: false }
    return userCreatedMacroSet?.setByUser == true
}
