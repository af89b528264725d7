package com.norvorio.programenginesdk.uicomponents.buttons

import androidx.compose.ui.graphics.Color

/**
 * Style definition used by a complete button composable
 */
data class CompleteButtonStyle(
    var buttonBackgroundCompleted: Color? = null,
    var buttonBackgroundUnCompleted: Color? = null,
    var buttonTextCompleted: Color? = null,
    var buttonTextUnCompleted: Color? = null,
)
