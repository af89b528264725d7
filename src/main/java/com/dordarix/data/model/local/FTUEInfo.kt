/*
 * Holds the content for one first-run screen: video links, header and description text, and an
 * optional button label and icon.
 */
package com.dordarix.data.model.local

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class FTUEInfo(
    val videoUrl: String,
    val secondVideoUrl: String? = null,
    @StringRes val headerResId: Int,
    @StringRes val descriptionResId: Int,
    @StringRes val btnCopyResId: Int? = null,
    @DrawableRes val btnIconResId: Int? = null
)
