/*
 * Lays out the daily log header and a divider under it inside a caller's ConstraintLayout scope,
 * with the header pinned to the parent top and the divider directly below. One header callback
 * sets the shared showDatePicker state to true; another moves date one day forward or back and
 * reports the result through onDateUpdated.
 */
package com.dordarix.ui.dailylog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.norvorio.nutritiontrackersdk.util.dateTimeFormatter
import com.dordarix.ui.theme.SuApplicationTheme
import java.time.LocalDate

/**
 * Header with the date selector and the divider below it, placed inside the daily log constraint layout.
 */
internal class DailyLogHeaderDividerContent(
  private val constraintLayoutScope: ConstraintLayoutScope,
  private val header: ConstrainedLayoutReference,
  private val date: String,
  private val showDatePicker: MutableState<Boolean>,
  private val onDateUpdated: Function2<String, Boolean, Unit>?,
  private val divider: ConstrainedLayoutReference,
) {
  @Composable
  operator fun invoke() {
    // constrainAs is defined on ConstraintLayoutScope, so both children must be built inside this
    // with block.
    with(constraintLayoutScope) {
      DailyLogHeader(
        Modifier.constrainAs(header) { DailyLogTopToParentConstraint(this) },
        date,
        { showDatePicker.value = true },
        null,
        { isIncrement: Boolean ->
          // Moves the selected date one day forward or back
          val currentDate: LocalDate = LocalDate.parse(date, dateTimeFormatter)
          val newDate: LocalDate = if (isIncrement) {
            currentDate.plusDays(1)
          } else {
            currentDate.minusDays(1)
          }
          // The new date goes out as LocalDate.toString(), the ISO yyyy-MM-dd form, with false as
          // the flag; month and year rollover come from LocalDate, and a null onDateUpdated drops
          // the step.
          onDateUpdated?.invoke(newDate.toString(), false)
        },
      )
      Divider(
        Modifier.fillMaxWidth().width(1.dp).constrainAs(divider) {
          top.linkTo(header.bottom)
        },
        color = SuApplicationTheme.colors.gray3,
      )
    }
  }
}
