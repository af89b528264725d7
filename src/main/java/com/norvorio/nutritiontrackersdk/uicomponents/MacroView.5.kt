package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norvorio.nutritiontrackersdk.config.Brand
import com.norvorio.nutritiontrackersdk.theme.SdkTheme

// Vertical dashed line, 1dp wide, filling the available height.
@Composable
fun DashedDivider() {
    val strokeWidth = 1.dp
    // Dash and gap are 10 pixels each, not dp, so the pattern looks shorter on denser screens.
    // Phase 0 starts every divider with a dash at the top.
    val dashPath = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
    val color = SdkTheme.colors.greyDarken

    Canvas(
        modifier = Modifier
            .padding(start = strokeWidth)
            .width(strokeWidth)
            .fillMaxHeight()
    ) {
        // strokeWidth sizes only the canvas and its start padding, 2dp of width in all. The line
        // itself uses drawLine's default stroke width along the canvas's left edge.
        drawLine(
            color = color,
            start = Offset(0f, 0f),
            end = Offset(0f, size.height),
            pathEffect = dashPath
        )
    }
}

@Preview(showSystemUi = false)
@Composable
fun MacroViewPreview() {
    SdkTheme(
        brand = Brand.SU
    ) {
        // Remaining equals recommended, so this shows a day with nothing logged yet.
        MacroView(
            macroViewState = MacroViewState(
                totalRecommendedCarbs = 75,
                totalRecommendedFat = 126,
                totalRecommendedProtein = 225,
                totalRemainingCarbs = 75,
                totalRemainingFat = 126,
                totalRemainingProtein = 225,
            )
        )
    }
}

@Preview(showSystemUi = false)
@Composable
fun SUMacroViewPreview() {
    SdkTheme(
        brand = Brand.SU
    ) {
        // Pairs the SU brand with isSu2 = true, so the flag is shown apart from the brand.
        MacroView(
            macroViewState = MacroViewState(
                isSu2 = true,
                enableSeparatorMacros = true,
                setMacrosAsGoals = true,
                totalRecommendedCarbs = 75,
                totalRecommendedFat = 126,
                totalRecommendedProtein = 225,
                totalRemainingCarbs = 75,
                totalRemainingFat = 126,
                totalRemainingProtein = 225,
            )
        )
    }
}

@Preview(showSystemUi = false)
@Composable
fun MacroViewSuPreview() {
    SdkTheme(
        brand = Brand.SU2
    ) {
        MacroView(
            macroViewState = MacroViewState(
                isSu2 = true,
                enableSeparatorMacros = true,
                totalRecommendedCarbs = 75,
                totalRecommendedFat = 126,
                totalRecommendedProtein = 225,
            )
        )
    }
}

@Preview(showSystemUi = false)
@Composable
fun MacroViewSuMacrosDisabledPreview() {
    SdkTheme(
        brand = Brand.SU2
    ) {
        // Leaves separator macros off and adds a kcal total, unlike the preview above.
        MacroView(
            macroViewState = MacroViewState(
                isSu2 = true,
                totalRecommendedKcal = 2565,
                totalRecommendedCarbs = 75,
                totalRecommendedFat = 126,
                totalRecommendedProtein = 225,
            )
        )
    }
}

@Preview(showSystemUi = false)
@Composable
fun MacroGoalSelectorPreview() {
    SdkTheme(
        brand = Brand.SU
    ) {
        MacroView(
            macroViewState = MacroViewState(
                macroGoalSetSelectorFlag = true,
                macroGoalSetSelectorText = "2,200 kcal",
            )
        )
    }
}
