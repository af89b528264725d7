package com.norvorio.nutritiontrackersdk.meallog

/**
 * Sealed, so a when over card shapes can be exhaustive without an else.
 */
sealed class CardShape {
    /**
     * The default shape to apply on a card
     */
    data object Default : CardShape()

    data object Top : CardShape()

    data object Bottom : CardShape()

    /**
     * No shape to use
     */
    data object None : CardShape()
}
