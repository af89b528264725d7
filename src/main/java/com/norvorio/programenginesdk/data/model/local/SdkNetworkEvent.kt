/*
 * Wraps a single message string in a kotlinx-serializable event object.
 */
package com.norvorio.programenginesdk.data.model.local

import kotlinx.serialization.Serializable

@Serializable
 data class SdkNetworkEvent(
     val message: String
)
