package com.norvorio.nutritiontrackersdk.data.model.local

import kotlinx.serialization.Serializable

// データ定義（MacroGoalSet）
@Serializable
data class MacroGoalSet(
    val id: Int,
    val name: String,
    val protein: Int,
    val calories: Int,
    val carbs: Int,
    val fat: Int,
    val fiber: Int,
    val water: Int,
    val setByUser: Boolean
)
