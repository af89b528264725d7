/*
 * Holds one selectable item with an optional name or localization key and icon; its optionList can
 * nest further BuilderItems, only isSelected is mutable, and every property has a default.
 */
package com.norvorio.programenginesdk.data.model.local

import com.norvorio.programenginesdk.config.LocalizationKey

data class BuilderItem(
    val name: String? = null,
    val nameKey: LocalizationKey? = null,
    val key: String? = null,
    val icon: Int? = null,
    val streamId: Int? = null,
    var isSelected: Boolean = false,
    val optionListTitleKey: LocalizationKey? = null,
    val optionListKey: String? = null,
    val optionListColumns: Int = 0,
    val allowMultipleSelection: Boolean = false,
    val optionList: List<BuilderItem>? = null
)
