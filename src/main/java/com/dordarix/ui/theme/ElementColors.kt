/*
 * Holds one Compose Color for each named UI element, such as chat bubbles, login fields, progress
 * boxes and check-in notes, in a single immutable value that must be built with every color
 * supplied.
 */
package com.dordarix.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * All 37 parameters are required Color values with no defaults, so a swapped positional argument
 * still compiles; named arguments avoid that. As a data class it compares by value, and copy lets
 * a variant palette change a few colors while keeping the rest.
 */
data class ElementColors(
    val chatBubbleBackground: Color,
    val chatBubbleTimeText: Color,
    val chatBubbleTextRead: Color,
    val chatAttachmentBackground: Color,
    val homeHeaderBackground: Color,
    val allTasksButton: Color,
    val taskCompleted: Color,
    val loginTextField: Color,
    val loginTextFieldFocused: Color,
    val loginWelcomeBtnJoinBorder: Color,
    val coachTitleText: Color,
    val progressTab: Color,
    val progressGuideline: Color,
    val progressDataBoxDailyBackground: Color,
    val progressDataBoxDailyText: Color,
    val progressChangePillBackground: Color,
    val levelBoxBorder: Color,
    val taskCardDot: Color,
    val workoutBtnBackground: Color,
    val checkInDateBoxBackground: Color,
    val checkInBtnText: Color,
    val btnDefaultText: Color,
    val badgeBackground: Color,
    val attachmentBackground: Color,
    val messageBtnText: Color,
    val replyIconTint: Color,
    val historyCheckInPillBackground: Color,
    val historyCheckInPillText: Color,
    val dateCellText: Color,
    val dateCellTextSelected: Color,
    val checkInStatusPillBackground: Color,
    val checkInNotesBackground: Color,
    val checkInNotesElementBackground: Color,
    val checkInNotesText: Color,
    val checkInMacroGoalsText: Color,
    val checkInMessageBackground: Color,
    val checkInMessageText: Color
)
