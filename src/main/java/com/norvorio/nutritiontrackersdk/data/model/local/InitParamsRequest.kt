/*
 * Serializable bundle of start-up parameters; language defaults to "en-US", and timezone to the
 * JVM default zone ID read at construction.
 */
package com.norvorio.nutritiontrackersdk.data.model.local

import com.norvorio.nutritiontrackersdk.config.Environment
import java.util.TimeZone
import kotlinx.serialization.Serializable

@Serializable
data class InitParamsRequest(
    val environment: Environment,
    val jwt : String,
    var language : String = "en-US",
    var timezone : String? = TimeZone.getDefault().id,
    var applicationId: String
)
