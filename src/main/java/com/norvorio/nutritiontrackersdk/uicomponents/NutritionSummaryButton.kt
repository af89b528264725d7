/*
 * Shows a compact pill-shaped button in the theme's secondary color and forwards taps to onClick.
 * Its only content is a logo chosen by build flavor: the Open Food Facts logo in the openFoodFacts
 * flavor, and the SDK's mono logo otherwise. Both logos are 24dp tall so they fit inside the 26dp
 * button.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norvorio.nutritiontrackersdk.BuildConfig
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.theme.SdkTheme

/** Build flavor whose food data comes from Open Food Facts, which the button credits with their logo. */
private const val OPEN_FOOD_FACTS_FLAVOR = "openFoodFacts"

@Preview
@Composable
fun NutritionSummaryButtonPreview() {
    SdkTheme {
        NutritionSummaryButton() { }
    }
}

@Composable
fun NutritionSummaryButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The 45dp corner radius is more than half the 26dp height, so both ends are drawn fully
    // round. Zero vertical content padding leaves room for the 24dp logo.
    Button(
        onClick = { onClick() },
        modifier = modifier
            .padding(top = 32.dp)
            .height(26.dp),
        shape = RoundedCornerShape(45.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.secondary
        ),
        contentPadding =
        PaddingValues(
            horizontal = 16.dp,
            vertical = 0.dp
        )
    ) {
        // FLAVOR is fixed for each build, so a given build only ever shows one of the two logos.
        if (BuildConfig.FLAVOR == OPEN_FOOD_FACTS_FLAVOR) {
            // This logo is wider (112dp against 80dp) at the same 24dp height, so the button grows
            // to fit it.
            Image(
                painter = painterResource(R.drawable.in_open_food_facts_logo),
                contentDescription = null,
                modifier = Modifier.size(112.dp, 24.dp)
            )
        } else {
            Image(
                painter = painterResource(R.drawable.kt_nutrition_logo_mono),
                contentDescription = null,
                modifier = Modifier.size(80.dp, 24.dp)
            )
        }
    }
}
