package com.norvorio.nutritiontrackersdk.data.model.local

import kotlinx.serialization.Serializable

/**
 * Represents an error that occurs within the SDK.
 *
 * @property message A message describing the error.
 * @property context A string indicating where in the SDK the error occurred.
 */
@Serializable
data class SdkError(
    val message: String,
    val context: String
)
