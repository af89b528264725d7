/*
 * Models JSON for kotlinx.serialization: a "user" key wraps a second "user" key holding calorie
 * and macronutrient counts, a date and a username, beside an optional error string.
 */
package com.dordarix.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MfpDataResponse(
    @SerialName("user")
    val response: MfpUser? = null,
    val error: String? = null
){
    @Serializable
    data class MfpUser(
        @SerialName("user")
        val data: MfpData? = null
    ){
        /**
         * Null defaults let any missing key decode without an exception.
         */
        @Serializable
        data class MfpData(
            val calories: Int? = null,
            val carbs: Int? = null,
            val date: String? = null,
            val fat: Int? = null,
            val fiber: Int? = null,
            val protein: Int? = null,
            val username: String? = null
        )
    }
}
