package com.norvorio.nutritiontrackersdk.meallog

/**
 * Debounce wait in milliseconds before a water update; 1500L is 1.5 seconds.
 */
internal const val DEBOUNCE_TIME = 1500L
