/*
 * Open base that pairs a string resource label with an option id.
 */
package com.dordarix.data.model.local

import androidx.annotation.StringRes

open class SelectOption(
    @param:StringRes open val labelResId: Int,
    open val id: String
)
