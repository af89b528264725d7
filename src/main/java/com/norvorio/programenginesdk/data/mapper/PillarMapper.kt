/*
 * Copies a remote pillar into the local Pillar model field by field and passes every color and the
 * label flag through unchanged. Only the name is altered: it is uppercased with Kotlin's
 * locale-independent uppercase(). No null defaults are applied, unlike most of the other mappers.
 */
package com.norvorio.programenginesdk.data.mapper

import com.norvorio.programenginesdk.data.model.local.Pillar
import com.norvorio.programenginesdk.data.model.remote.PillarRemote
import javax.inject.Inject

internal class PillarMapper @Inject constructor(): Mapper<PillarRemote, Pillar> {

    override fun map(input: PillarRemote) : Pillar {
        return Pillar(
            name = input.name.uppercase(),
            primaryColor = input.primaryColor,
            textColor = input.textColor,

            dotColor = input.dotColor,
            cardBackgroundColor = input.cardBackgroundColor,
            cardPrimaryTextColor = input.cardPrimaryTextColor,
            cardSecondaryTextColor = input.cardSecondaryTextColor,
            cardLabelBackgroundColor = input.cardLabelBackgroundColor,
            cardLabelTextColor = input.cardLabelTextColor,

            detailsHeaderBackgroundColor = input.detailsHeaderBackgroundColor,
            detailsLabelBackgroundColor = input.detailsLabelBackgroundColor,
            detailsLabelTextColor = input.detailsLabelTextColor,
            isShowingLabel = input.isShowingLabel
        )
    }

}
