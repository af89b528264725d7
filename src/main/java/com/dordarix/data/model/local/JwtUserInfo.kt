/*
 * Token claims for kotlinx serialization; accessToken maps to the "access_token" key, the rest to
 * their own names.
 */
package com.dordarix.data.model.local

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JwtUserInfo(
    @SerialName("access_token")
    val accessToken: String,
    val exp: Int,
    val iat: Int,
    val iss: String,
    val jti: String,
    val sub: Sub
)
