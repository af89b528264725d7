/*
 * Login body for kotlinx.serialization; userName is sent under the JSON key "username".
 */
package com.dordarix.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoginRequest(
    @SerialName("username") val userName: String,
    val password: String
)
