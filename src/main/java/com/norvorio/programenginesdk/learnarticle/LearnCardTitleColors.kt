/*
 * Pairs an id with the background and text colours of a card title.
 */
package com.norvorio.programenginesdk.learnarticle

import androidx.compose.ui.graphics.Color

data class LearnCardTitleColors(
	val id: Int,
	val backgroundColor: Color,
	val textColor: Color
)
