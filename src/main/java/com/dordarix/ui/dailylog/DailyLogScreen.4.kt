package com.dordarix.ui.dailylog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dordarix.R
import com.dordarix.data.model.local.UnitOfMeasurement
import com.dordarix.data.model.remote.UpdateMacrosRequest
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.caption2
import com.dordarix.ui.theme.footnote
import com.dordarix.ui.util.postWater
import com.dordarix.ui.util.weight

/**
 * The ColumnScope receiver is what allows the row to be centred horizontally in its parent column.
 */
@Composable
fun ColumnScope.HealthConnectView(
    state: HealthConnectSyncState,
    onInfoClick: () -> Unit
) {
    Row(
        modifier = Modifier.align(Alignment.CenterHorizontally),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // These three `when` expressions have no `else`, so a new sync state will not compile
        // until all three handle it.
        val statusText = when (state) {
            is HealthConnectSyncState.Waiting -> R.string.status_waiting
            is HealthConnectSyncState.Updating -> R.string.status_updating
            is HealthConnectSyncState.Synced -> R.string.status_synced
        }
        val statusBackground = when (state) {
            is HealthConnectSyncState.Waiting -> SuApplicationTheme.colors.errorTheme
            is HealthConnectSyncState.Updating -> SuApplicationTheme.elementColors.badgeBackground
            is HealthConnectSyncState.Synced -> SuApplicationTheme.colors.primaryVariantLightTheme
        }
        val statusTextColor = when (state) {
            is HealthConnectSyncState.Waiting -> MaterialTheme.colors.onPrimary
            is HealthConnectSyncState.Updating -> MaterialTheme.colors.onPrimary
            is HealthConnectSyncState.Synced -> SuApplicationTheme.colors.onBackgroundTheme
        }
        Text(
            modifier = Modifier.align(Alignment.CenterVertically),
            text = stringResource(R.string.health_connect_status),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.footnote.weight(FontWeight.W500)
        )
        // The padding comes before the clip, so it spaces the badge from the label rather than
        // sitting inside it. The clip comes before the background so the fill gets rounded
        // corners.
        Box(
            modifier = Modifier
                .padding(start = 8.dp)
                .align(Alignment.CenterVertically)
                .clip(shape = RoundedCornerShape(3.dp))
                .background(statusBackground),
            contentAlignment = Alignment.TopStart
        ) {
            // This align overrides the box's TopStart content alignment for this text.
            Text(
                modifier = Modifier
                    .padding(horizontal = 6.dp, vertical = 4.dp)
                    .align(Alignment.Center),
                text = stringResource(statusText),
                textAlign = TextAlign.Center,
                color = statusTextColor,
                style = MaterialTheme.typography.caption2.weight(FontWeight.W500)
            )
        }
        IconButton(
            modifier = Modifier.align(Alignment.CenterVertically),
            onClick = { onInfoClick.invoke() }
        ) {
            // With no contentDescription, the button has no spoken label.
            Icon(
                imageVector = Icons.Outlined.Info,
                contentDescription = null
            )
        }
    }
}

private fun MutableState<String>.readManualInputText(): String {
    return value
}

private fun saveManualInput(
    save: (request: UpdateMacrosRequest, autoSave: Boolean) -> Unit,
    defaultUnit: UnitOfMeasurement,
    inputCalories: MutableState<String>,
    inputProtein: MutableState<String>,
    inputCarbs: MutableState<String>,
    inputFats: MutableState<String>,
    inputWeight: MutableState<String>,
    inputWaters: MutableState<String>,
    autoSave: Boolean = false
) {
    // A blank or unparsable field becomes 0f. The request therefore always carries every field,
    // and an empty entry cannot be told apart from a typed zero.
    val request = UpdateMacrosRequest(
        calories = inputCalories.readManualInputText().toFloatOrNull() ?: 0f,
        proteins = inputProtein.readManualInputText().toFloatOrNull() ?: 0f,
        carbohydrates = inputCarbs.readManualInputText().toFloatOrNull() ?: 0f,
        fats = inputFats.readManualInputText().toFloatOrNull() ?: 0f,
        weight = inputWeight.readManualInputText().toFloatOrNull() ?: 0f,
        waters = inputWaters.readManualInputText().postWater(
            defaultUnit = defaultUnit
        ).toFloatOrNull() ?: 0f
    )
    // autoSave is passed on unchanged and is false unless the caller sets it.
    save.invoke(request, autoSave)
}
