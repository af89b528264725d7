/*
 * Describes one pillar as it arrives from the remote JSON payload, mapping the payload's
 * snake_case keys to Kotlin properties for kotlinx.serialization decoding.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PillarRemote(
    val id: Int,
    val name: String,
    @SerialName("primary_color")
    val primaryColor: String,
    @SerialName("text_color")
    val textColor: String,
    @SerialName("dot_color")
    val dotColor: String,
    @SerialName("card_background_color")
    val cardBackgroundColor: String,
    @SerialName("card_primary_text_color")
    val cardPrimaryTextColor: String,
    @SerialName("card_secondary_text_color")
    val cardSecondaryTextColor: String,
    @SerialName("card_label_background_color")
    val cardLabelBackgroundColor: String,
    @SerialName("card_label_text_color")
    val cardLabelTextColor: String,
    @SerialName("details_header_background_color")
    val detailsHeaderBackgroundColor: String,
    @SerialName("details_label_background_color")
    val detailsLabelBackgroundColor: String,
    @SerialName("details_label_text_color")
    val detailsLabelTextColor: String,
    @SerialName("is_showing_label")
    val isShowingLabel: Boolean,
)
