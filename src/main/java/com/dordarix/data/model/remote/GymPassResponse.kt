/*
 * Serializable response holding one optional body string, null when the key is absent.
 */
package com.dordarix.data.model.remote

import kotlinx.serialization.Serializable

@Serializable
data class GymPassResponse(
    val body: String? = null,
)
