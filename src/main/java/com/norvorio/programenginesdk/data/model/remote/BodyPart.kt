/*
 * Serializable remote model of an integer id and a name that may be null.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.Serializable

@Serializable
data class BodyPart(
    val id: Int,
    val name: String?
)
