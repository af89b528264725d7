package com.dordarix.data.model.remote

import kotlinx.serialization.Serializable

/**
 * On success message holds the JWT; otherwise message is null and error says why.
 */
@Serializable
data class LoginResponse(
    val message: String? = null,
    val error: String? = null
)
