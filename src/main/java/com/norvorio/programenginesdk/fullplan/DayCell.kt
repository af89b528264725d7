package com.norvorio.programenginesdk.fullplan

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.data.model.local.CalendarDay
import com.norvorio.programenginesdk.theme.calendarDate
import com.norvorio.programenginesdk.theme.calendarDayOfWeek
import com.norvorio.programenginesdk.theme.getColor
import com.norvorio.programenginesdk.theme.getFont
import com.norvorio.programenginesdk.theme.getString
import com.norvorio.programenginesdk.theme.sdkColors
import com.norvorio.programenginesdk.theme.sdkFonts
import com.norvorio.programenginesdk.theme.sdkStrings

import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Single day cell of the calendar row: short date, short weekday and, optionally,
 * up to four pillar dots placed in the corners of a small box.
 *
 * The cell width is a 7.5th of [containerWidth], capped at 50 density units.
 * A selected cell gets the selected background and a black border and is not clickable;
 * an unselected cell calls [onCardClick] with the day's ident when tapped.
 */
@Composable
fun DayCell(
  day: CalendarDay,
  isSelected: Boolean,
  onCardClick: ((String) -> Unit)? = null,
  containerWidth: Float,
  paintToday: Boolean = false,
  showDayPillars: Boolean = true,
) {
  val days = 7.5f
  val density = LocalDensity.current

  // The width is computed in pixels and rounded before converting back, so each cell is a whole
  // number of pixels wide. containerWidth is multiplied by density, so it is taken in density
  // units. Example at density 2 with containerWidth 360: 720 / 7.5 = 96 px against a cap of 100
  // px, giving 96 px or 48 dp. Seven cells fill 7/7.5 of the container.
  val width = with(density) { min(50f * density.density, (density.density * containerWidth) / days).roundToInt().toDp() }


  val adaSelectedDate = getString(sdkStrings, LocalizationKey.AdaSelectedDateIs).plus(" ").plus(day.shortDate).plus(day.fullDayOfWeek)

  // If onCardClick is null, an unselected cell still takes taps and announces the choose label,
  // but a tap does nothing.
  Column(
    modifier = Modifier
      .width(width)
      .clip(RoundedCornerShape(8.dp))
      .background(if (isSelected) getColor(sdkColors, "calendar_selected_cell_background") else Color.Transparent)
      .border(BorderStroke(1.dp, if (isSelected) Color.Black else Color.Transparent), RoundedCornerShape(8.dp))
      .then(
        if (!isSelected) Modifier.clickable(
          onClickLabel = getString(sdkStrings, LocalizationKey.AdaChoose) + " " + day.shortDate,
          onClick = { onCardClick?.invoke(day.ident)}
        ) else Modifier
      )
      // Custom accessibility: the date + weekday merge into one announcement;
      // contentDescription features the spelled-out long-form day of week.
      .clearAndSetSemantics {
        // Only the selected cell is read with the localized prefix. It has no click action, so it
        // has no click label either.
        contentDescription = if (isSelected) {
          adaSelectedDate
        } else {
          day.shortDate + day.fullDayOfWeek
        }
      },
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    Column(
      modifier = Modifier.padding(vertical = 12.dp).align(alignment = Alignment.CenterHorizontally),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Text(
        text = day.shortDate,
        // Today uses the selected colour too when paintToday is set.
        color = if (isSelected || (day.isToday && paintToday)) getColor(sdkColors, "calendar_shortdate_text_selected") else getColor(sdkColors, "calendar_shortdate_text_unselected")  ,
        // Font size is divided by the font scale so the cell ignores system text scaling.
        fontSize = MaterialTheme.typography.calendarDate.fontSize.div(LocalDensity.current.fontScale),
        maxLines = 1,
        style = getFont(sdkFonts, "calendar_short_date")
      )
      // Unlike the date, the weekday colour ignores paintToday, so today's weekday only changes
      // colour when selected.
      Text(
        text = day.shortDayOfWeek,
        color =
          if (isSelected) getColor(sdkColors, "calendar_weekday_text_selected") else getColor(sdkColors, "calendar_weekday_text_unselected")
        ,
        fontSize = MaterialTheme.typography.calendarDayOfWeek.fontSize.div(LocalDensity.current.fontScale),
        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Medium,
        maxLines = 1,
        style = getFont(sdkFonts, "calendar_week_day")
      )
      if (showDayPillars) {
        // After 4 dp vertical padding this leaves a 16 by 16 area, so two 6 dp dots leave a 4 dp
        // gap on each axis.
        Box(
          modifier = Modifier
            .width(16.dp)
            .height(24.dp)
            .padding(vertical = 4.dp),
        ) {
          // Any pillar after the fourth also falls to BottomEnd, so a fifth or later dot is drawn
          // over the fourth. An empty list leaves the box blank but keeps its size.
          day.pillars.forEachIndexed { index, pillar ->
            // Pillars fill the corners in order: top-start, top-end, bottom-start, bottom-end.
            val posAlignment = when (index) {
              0 // Top start
              -> Alignment.TopStart

              1 // Top end
              -> Alignment.TopEnd

              2 // Bottom start
              -> Alignment.BottomStart

              else -> Alignment.BottomEnd
            }
            Box(
              modifier = Modifier
                .size(6.dp)
                .clip(CircleShape)
                .background(getColor(sdkColors, pillar))
                .align(alignment = posAlignment),
            )
          }
        }
      }

    }


  }
}
