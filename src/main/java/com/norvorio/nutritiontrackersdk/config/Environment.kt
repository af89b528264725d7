/*
 * Serializable set of backend environments, each carrying only its host name. @Keep stops code
 * shrinking from removing them.
 */
package com.norvorio.nutritiontrackersdk.config

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
sealed class Environment(val host: String) {
    @Serializable
    object Staging : Environment("stage-nutrition.vendor.example")

    @Serializable
    object Production : Environment("nutrition.vendor.example")
}
