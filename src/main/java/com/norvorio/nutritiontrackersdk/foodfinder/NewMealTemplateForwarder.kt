/*
 * Runs the optional new-meal-template callback on click and does nothing when it is null.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import kotlin.Unit

private class NewMealTemplateForwarder(private val onNewMealTemplateClick: (() -> Unit)?) :
    () -> Unit {
    override fun invoke() {
        onNewMealTemplateClick?.invoke()
    }
}
