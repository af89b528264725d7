/*
 * Draws one list row from optional parts: a leading image, a text column that takes the leftover
 * width, and a trailing add/checked toggle button. A part appears only when its nullable argument
 * is non-null or its flag is set. Nullable callbacks decide whether the row and the button react
 * to taps. The row never stores whether it is checked, so the caller must pass a new isChecked
 * value after handling onAddClick or onRemoveClick. The previews below render the row with
 * different argument sets under SdkTheme.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.theme.SdkTheme

/**
 * The default colors and text styles are read from MaterialTheme and SdkTheme when the function is
 * called, so it should run inside a theme, as every preview below does.
 */
@Composable
fun ItemRow(
    modifier: Modifier = Modifier.fillMaxWidth(),
    title: String,
    background: Color = MaterialTheme.colors.background,
    titleStyle: TextStyle = SdkTheme.typography.foodRowTitle,
    subTitle: String? = null,
    subTitleStyle: TextStyle = SdkTheme.typography.mealRowFoods,
    subTitleColor: Color = SdkTheme.colors.contentText,
    description: String? = null,
    imgUrl: String? = null,
    isCheckEnabled: Boolean = false,
    isChecked: Boolean = false,
    addDefaultPadding: Boolean = true,
    onAddClick: (() -> Unit)? = null,
    onRemoveClick: (() -> Unit)? = null,
    onRowClick: (() -> Unit)? = null,
) {
    // Modifier order matters here. The background comes before the padding, so the 8dp vertical
    // strips are painted too. Clickable is added after the padding, so taps on those strips are
    // not handled.
    Row(
        modifier = modifier
            .background(background)
            .padding(
                vertical = if (addDefaultPadding) 8.dp else 0.dp
            )
            .then(
                if (onRowClick != null) {
                    // The clickable modifier is added only when a callback exists, so rows without
                    // onRowClick get no ripple and no click semantics.
                    Modifier.clickable {
                        onRowClick()
                    }
                } else {
                    // The empty Modifier leaves the chain unchanged when there is no row callback.
                    Modifier
                }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The image is a fixed 57dp square, and Fit scales it down without cropping.
        imgUrl?.let { url ->
            AsyncImageView(
                imageUrl = url,
                modifier = Modifier.size(57.dp),
                contentScale = ContentScale.Fit
            )
        }
        // Weight 1f gives this column all the width left after the image and the button, which
        // pushes the button to the end. The column is centered vertically, while the Row itself
        // aligns to the top. The 12dp start padding applies even when there is no image.
        Column(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically)
                .padding(start = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = SdkTheme.colors.contentText,
                style = titleStyle
            )
            // Only null hides the subtitle, so an empty string still adds a 4dp gap.
            subTitle?.let {
                Text(
                    modifier = Modifier
                        .padding(
                            top = 4.dp
                        ),
                    text = it,
                    color = subTitleColor,
                    style = subTitleStyle
                )
            }
            // The description fills the width and always uses a fixed color and style, unlike the
            // subtitle, which the caller can restyle.
            description?.let {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = 4.dp
                        ),
                    text = it,
                    color = SdkTheme.colors.greyCustomDarker,
                    style = SdkTheme.typography.macroLabel
                )
            }
        }
        // The click is routed by isChecked: a checked row calls onRemoveClick and an unchecked row
        // calls onAddClick. If the matching callback is null, the tap does nothing.
        if (isCheckEnabled) {
            IconButton(
                modifier = Modifier
                    .align(Alignment.CenterVertically),
                onClick = {
                    if (isChecked) {
                        onRemoveClick?.invoke()
                    } else {
                        onAddClick?.invoke()
                    }
                }
            ) {
                // The icon and its content description both follow isChecked, so the checked icon
                // is read aloud as "selected" and the plus icon as the add text.
                Image(
                    modifier = Modifier
                        .size(28.dp),
                    painter = painterResource(
                        if (isChecked) SdkTheme.brandIcons.checkIcon else SdkTheme.brandIcons.plusIcon
                    ),
                    contentDescription = stringResource(
                        if (isChecked) R.string.selected else R.string.add_btn_txt
                    )
                )
            }
        }
    }
}

/**
 * Shows a checked, toggleable row with an image and a long subtitle.
 */
@Preview(showBackground = true)
@Composable
fun MealTemplateItemRowPreview() {
    SdkTheme {
        ItemRow(
            title = "POLLO AL PASILLIDO",
            subTitle = "Pollo al pastor · Ensalada de nopales · Tortillas de maíz",
            isCheckEnabled = true,
            isChecked = true,
            imgUrl = "https://cdn.example/images/sample-food.jpg"
        )
    }
}

@Preview(showBackground = true)
@Composable
fun FoodItemRowPreview() {
    SdkTheme {
        ItemRow(
            title = "San Pellegrino - Italian mineral water",
            subTitle = "188 kcal",
            isCheckEnabled = false,
            imgUrl = "https://cdn.example/images/sample-food.jpg"
        )
    }
}

/**
 * Shows header styling: it uses a custom background, and addDefaultPadding set to false removes
 * the 8dp vertical padding.
 */
@Preview(showBackground = true)
@Composable
fun HeaderItemRowPreview() {
    SdkTheme {
        ItemRow(
            title = "Food",
            subTitle = "Today, June 27",
            titleStyle = SdkTheme.typography.mealHeaderTitle,
            subTitleStyle = SdkTheme.typography.mealHeaderSubtitle,
            background = SdkTheme.colors.finderMealsPrimary,
            addDefaultPadding = false
        )
    }
}

@Preview(showBackground = true)
@Composable
fun FinderFoodItemRowPreview() {
    SdkTheme {
        ItemRow(
            title = "Strawberry premium",
            subTitle = "Huon Aquaculture · 139 g",
            imgUrl = "https://cdn.example/images/sample-food.jpg"
        )
    }
}

@Preview(showBackground = true)
@Composable
fun FinderMealItemRowPreview() {
    SdkTheme {
        ItemRow(
            title = "Sour Cream Pancakes Queso Fresco",
            subTitle = "214 kcal",
            imgUrl = "https://static.example/images/sample-meal.png"
        )
    }
}

@Preview(showBackground = true)
@Composable
fun RecipeItemRowPreview() {
    // With no image, the text column starts only after its own 12dp start padding.
    SdkTheme {
        ItemRow(
            title = "Bowl de Salmón a la plancha",
            subTitle = "52 kcal"
        )
    }
}

@Preview(showBackground = true)
@Composable
fun BasicConsumedItemRowPreview() {
    SdkTheme {
        ItemRow(
            title = "Burger with chips",
            subTitle = "70 g · 280 kcal"
        )
    }
}
