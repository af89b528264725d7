package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.theme.SdkTheme
import com.norvorio.nutritiontrackersdk.util.withCapScaledSp

@Composable
@Preview(showBackground = true, backgroundColor = 0x0e1d2a)
private fun UnitSelectedPreviewDark() {
    // An empty unit list must still render, because the label below does not depend on the units.
    Surface{
        UnitSelector(
            units = emptyList(),
            onOptionSelected = {}
        )
    }
}

/**
 * Only the centred unit label is drawn. The caller's modifier goes on the outer Box alone.
 */
@Composable
fun UnitSelector(
    modifier: Modifier = Modifier,
    units: List<FinderResult.Food.Serving>,
    selectedUnit: FinderResult.Food.Serving? = null,
    onOptionSelected: (FinderResult.Food.Serving) -> Unit,
    onSelectionChange: () -> Unit = {}
) {

    Box(modifier = modifier.fillMaxWidth()) {
        // A fresh Modifier is used here so the caller's modifier is not applied twice.
        Surface(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(id = R.string.unit_label),
                color = SdkTheme.colors.contentText,
                textAlign = TextAlign.Center,
                style = SdkTheme.typography.foodDetail.withCapScaledSp(1f)
            )
        }
    }
}
