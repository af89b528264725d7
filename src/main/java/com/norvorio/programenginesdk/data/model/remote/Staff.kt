/*
 * Holds one staff entry decoded from JSON with capitalized keys, which SerialName maps onto
 * camelCase properties.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Type and both names accept JSON null; id and deleted need real values.
 */
@Serializable
data class Staff(

    @SerialName("Id")
    val id: Long,

    @SerialName("Type")
    val type: String?,

    @SerialName("Deleted")
    val deleted: Boolean,

    @SerialName("LastName")
    val lastName: String?,

    @SerialName("FirstName")
    val firstName: String?,

    )
