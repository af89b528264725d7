package com.norvorio.nutritiontrackersdk.recipe

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Closure creating the mutable state that controls the add-image dialog visibility.
 */
private object RecipeDetailShowAddImageDialogInit : () -> MutableState<Boolean> {
    /**
     * Each call creates a fresh state, so the dialog starts hidden.
     */
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
