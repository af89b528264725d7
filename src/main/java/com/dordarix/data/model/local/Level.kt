/*
 * Open base for levels: label resource, icon resource and string id, overridden by subclasses.
 */
package com.dordarix.data.model.local

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

open class Level(
    @StringRes open val labelResId: Int,
    @DrawableRes open val iconResId: Int,
    open val id: String
)
