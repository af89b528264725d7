/*
 * Holds whether the tutorial switch is shown and whether it is checked.
 */
package com.dordarix.ui.settings

data class UserTutorialInfo(
    val showUserTutorialSwitch: Boolean,
    val userTutorialChecked: Boolean
)
