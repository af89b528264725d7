/*
 * Holds one pillar's display settings: a name, a set of colors kept as plain strings for the card
 * and the details areas, and a flag for showing a label.
 */
package com.norvorio.programenginesdk.data.model.local

data class Pillar(
    val name: String,
    val primaryColor: String,
    val textColor: String,
    val dotColor: String,
    val cardBackgroundColor: String,
    val cardPrimaryTextColor: String,
    val cardSecondaryTextColor: String,
    val cardLabelBackgroundColor: String,
    val cardLabelTextColor: String,
    val detailsHeaderBackgroundColor: String,
    val detailsLabelBackgroundColor: String,
    val detailsLabelTextColor: String,
    val isShowingLabel: Boolean
)
