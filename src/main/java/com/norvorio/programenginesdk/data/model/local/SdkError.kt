/*
 * Carries an error message with a context string and can be encoded or decoded by
 * kotlinx.serialization.
 */
package com.norvorio.programenginesdk.data.model.local

import kotlinx.serialization.Serializable

@Serializable
data class SdkError(
    val message: String,
    val context: String
)
