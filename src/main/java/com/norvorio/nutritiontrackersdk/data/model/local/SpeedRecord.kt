/*
 * Pairs a float time with the search term it was measured for.
 */
package com.norvorio.nutritiontrackersdk.data.model.local

data class SpeedRecord(
    val time: Float,
    val searchTerm: String
)
