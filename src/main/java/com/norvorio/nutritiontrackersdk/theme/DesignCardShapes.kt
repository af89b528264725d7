/*
 * Bundles one CardShape per meal slot plus the action button into a data class.
 */
package com.norvorio.nutritiontrackersdk.theme

import com.norvorio.nutritiontrackersdk.meallog.CardShape

data class DesignCardShapes(
    val breakfast: CardShape,
    val lunch: CardShape,
    val snacks: CardShape,
    val dinner: CardShape,
    val actionBtn: CardShape
)
