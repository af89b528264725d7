/*
 * Either None, or ShowRecipe carrying the Long id of the recipe to display.
 */
package com.dordarix.ui.dailylog

sealed interface SharedRecipeState {
    data object None : SharedRecipeState
    data class ShowRecipe(val id: Long) : SharedRecipeState
}
