/*
 * Serializable equipment record where id and company_tag_id fall back to null when absent, while
 * name has no default.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Equipment(
    @SerialName("company_tag_id")
    val companyTagId: Int? = null,
    val id: Int? = null,
    val name: String?
)
