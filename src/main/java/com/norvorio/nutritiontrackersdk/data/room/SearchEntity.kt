/*
 * Holds one search-table row, a JSON string stored under a text primary key.
 */
package com.norvorio.nutritiontrackersdk.data.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "search")
data class SearchEntity(

    @PrimaryKey
    var key: String,

    var json: String,

) {
    companion object {
        fun generateKey(
            meal: String,
            tab: String,
            term: String
        ): String {
            // Joins the parts with underscores, so meal "lunch", tab "food" and term "egg" give
            // "lunch_food_egg".
            return "${meal}_${tab}_${term}"
        }
    }
}
