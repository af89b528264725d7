/*
 * Serializable attendee read from JSON with capitalized keys: a status string plus a nested member
 * whose id is required while first and last names may be null.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Attendee(
    @SerialName("Member")
    val member: Member,
    @SerialName("Status")
    val status: String,
) {
    @Serializable
    data class Member(
        @SerialName("Id")
        val id: Long,
        @SerialName("LastName")
        val lastName: String?,
        @SerialName("FirstName")
        val firstName: String?,
    )
}
