/*
 * Lists the kinds of input a profile field can take; only Options carries data, its ProfileOption
 * choices.
 */
package com.dordarix.ui.profile

import com.dordarix.data.model.local.ProfileOption

sealed class InputType {
    data object Numeric : InputType()
    data object Decimal : InputType()
    data object Date : InputType()
    data object Default : InputType()
    data class Options(val options: List<ProfileOption>) : InputType()
}
