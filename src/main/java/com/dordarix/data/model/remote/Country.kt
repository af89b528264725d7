/*
 * Country record decoded from JSON; the dial_code key fills dialCode.
 */
package com.dordarix.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing states key decodes as null.
 */
@Serializable
data class Country(
    val name: String,
    val code: String,
    @SerialName("dial_code") val dialCode: String,
    val flag: String,
    val timezones: List<String>,
    val states: List<State>? = null
)
