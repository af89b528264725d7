/*
 * Renders the header of a workout detail screen from one Workout value. A shared info header shows
 * the title, creator, recommender, badge, completion and like state, and passes the two optional
 * callbacks through unchanged. Below it, a row holds up to three attribute cells for duration,
 * intensity and location, each drawn only when its field is non-null. An equipment label and a
 * horizontally scrolling row of chips follow only when the equipment list has entries. Every
 * attribute cell gets the same large-scale flag, computed once from the current density.
 */
package com.norvorio.programenginesdk.workoutdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import com.norvorio.programenginesdk.R
import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.data.model.local.Workout
import com.norvorio.programenginesdk.theme.BrandNeutralBlack
import com.norvorio.programenginesdk.theme.BrandRed
import com.norvorio.programenginesdk.theme.CustomDarkestGrey
import com.norvorio.programenginesdk.theme.GreyscalePureBlack
import com.norvorio.programenginesdk.theme.defaultBoldFootnote
import com.norvorio.programenginesdk.theme.getColor
import com.norvorio.programenginesdk.theme.getString
import com.norvorio.programenginesdk.theme.sdkColors
import com.norvorio.programenginesdk.theme.sdkStrings
import com.norvorio.programenginesdk.uicomponents.headers.InfoHeaderLegacy
import com.norvorio.programenginesdk.uicomponents.headers.TaskAttributeCell
import com.norvorio.programenginesdk.uicomponents.misc.EquipmentChip

import java.util.Locale

@Composable
fun WorkoutHeaderLegacy(
    modifier: Modifier = Modifier,
    workout: Workout,
    onComplete: (() -> Unit)? = null,
    onFavoriteClick: (() -> Unit)? = null
) {
    val density = LocalDensity.current

    // True when the user's font scale is above 1.15 or the screen density is above 3.0; for
    // example, fontScale 1.3 at density 2.75 gives true, and 1.0 at 3.0 gives false. The flag is
    // passed as useColumn to each attribute cell.
    val isLargeScale = density.fontScale > 1.15f || density.density > 3.0f

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Null avatar URLs are replaced with an empty string before they reach the header, while a
        // null onComplete or onFavoriteClick is forwarded as null.
        InfoHeaderLegacy(
            title = workout.title,
            creator = workout.creator,
            creatorAvatarUrl = workout.creatorAvatarUrl ?: "",
            badge = workout.badge,
            recommender = workout.recommender,
            recommenderAvatarUrl = workout.recommenderAvatarUrl ?: "",
            complete = workout.isComplete,
            onComplete = onComplete,
            isLiked = workout.isLiked,
            onFavoriteClick = onFavoriteClick
        )

        // The row takes 80% of the available width, and SpaceBetween spreads out whichever of the
        // three cells are present.
        Row(
            modifier = Modifier
                .padding(vertical = 4.dp)
                .fillMaxWidth(0.8f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The accessibility text is the localized duration label, a space, then the raw
            // duration string.
            workout.duration?.let { duration ->
                TaskAttributeCell(
                    label = duration,
                    icon = R.drawable.icon_stopwatch,
                    iconColor = BrandNeutralBlack,
                    textColor = CustomDarkestGrey,
                    contentDescription = getString(sdkStrings, LocalizationKey.WorkoutDuration) + " " + workout.duration,
                    useColumn = isLargeScale
                )
            }

            // Intensity is matched on its uppercased form in the default locale, so "Easy" and
            // "easy" both map to the low meter. Any value other than the four listed, such as
            // "Moderate", falls to the medium meter.
            workout.intensity?.let { intensity ->
                        
                val icon = when (intensity.uppercase(Locale.getDefault())) {
                    "VERY EASY" -> R.drawable.icon_meter_low
                    "EASY" -> R.drawable.icon_meter_low
                    "HARD" -> R.drawable.icon_meter_high
                    "VERY HARD" -> R.drawable.icon_meter_high
                    else -> R.drawable.icon_meter_medium
                }

                // The same four-way split picks the tint passed as iconColor: aqua for the easy
                // levels, BrandRed for the hard levels and orange for everything else.
                val backgroundColor = when (intensity.uppercase(Locale.getDefault())) {
                    "VERY EASY" -> getColor(sdkColors, "aqua")
                    "EASY" -> getColor(sdkColors, "aqua")
                    "HARD" -> BrandRed
                    "VERY HARD" -> BrandRed
                    else -> getColor(sdkColors, "orange")
                }

                TaskAttributeCell(
                    label = intensity,
                    icon = icon,
                    iconColor = backgroundColor,
                    textColor = CustomDarkestGrey,
                    contentDescription = getString(sdkStrings, LocalizationKey.WorkoutIntensity) + " " + workout.intensity,
                    useColumn = isLargeScale
                )
            }

            workout.location?.let { location ->
                TaskAttributeCell(
                    label = location,
                    icon = R.drawable.icon_gym,
                    iconColor = BrandNeutralBlack,
                    textColor = CustomDarkestGrey,
                    contentDescription = getString(sdkStrings, LocalizationKey.WorkoutLocation) + " " + workout.location,
                    useColumn = isLargeScale
                )
            }

        }

        // isNullOrEmpty treats a null list and an empty list alike, so neither the label nor the
        // chip row appears. Inside the branch the list is smart-cast to non-null for items.
        if (!workout.equipment.isNullOrEmpty()) {
            Text(
                text = getString(sdkStrings, LocalizationKey.Equipment),
                modifier = Modifier.padding(vertical = 8.dp),
                style = MaterialTheme.typography.defaultBoldFootnote,
                color = GreyscalePureBlack
            )

            // Chips are spaced 12dp apart, and the row scrolls horizontally when they overflow its
            // width.
            LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                items(workout.equipment) { equipment ->
                    EquipmentChip(equipment)
                }
            }
        }
    }
}
