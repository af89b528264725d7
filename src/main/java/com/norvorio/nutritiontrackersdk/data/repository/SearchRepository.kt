package com.norvorio.nutritiontrackersdk.data.repository

/**
 * Package-level constant; its unit is set by the code that uses it.
 */
const val DEBOUNCE_TIME = 500L
