/*
 * Holds a coach's name and poster string, both required and non-null.
 */
package com.norvorio.programenginesdk.data.model.local

data class CoachData(
    val name: String,
    val poster: String
)
