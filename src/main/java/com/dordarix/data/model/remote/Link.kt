/*
 * Serializable wrapper for one optional link string, null when absent from JSON.
 */
package com.dordarix.data.model.remote

import kotlinx.serialization.Serializable

@Serializable
data class Link(
    val link: String? = null,
)
