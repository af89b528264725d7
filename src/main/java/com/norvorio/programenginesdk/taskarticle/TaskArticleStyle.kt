/*
 * Groups optional title, subtitle, complete-button and primary-button-color styles.
 */
package com.norvorio.programenginesdk.taskarticle

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.norvorio.programenginesdk.uicomponents.buttons.CompleteButtonStyle

/**
 * Every field defaults to null, so TaskArticleStyle() sets nothing. copy() can change a single
 * field.
 */
data class TaskArticleStyle(
    val titleStyle: TextStyle? = null,
    val subTitleStyle: TextStyle? = null,
    val completeButtonStyle: CompleteButtonStyle? = null,
    val primaryButtonColor: Color? = null,
)
