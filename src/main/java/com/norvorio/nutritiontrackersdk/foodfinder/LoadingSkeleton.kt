/*
 * Draws the shimmering placeholder layouts that stand in for food finder content while it loads.
 * LoadingSkeleton picks a layout from the TabType. Each layout stacks three section columns, and
 * each column stacks a title bar and three placeholder rows. Every bar and square paints itself
 * through shimmerEffect, which sweeps a gradient across the element using the element's own
 * measured size. The previews wrap the layouts in SdkTheme, the same theme object the shimmer
 * reads its colors from.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.norvorio.nutritiontrackersdk.data.repository.TabType
import com.norvorio.nutritiontrackersdk.theme.SdkTheme

@Composable
fun LoadingSkeleton(
    tabType: TabType,
) {
    // MyFoods rows show an image square. Recipes and MealTemplates share the layout without one.
    // MyMeals uses the taller three-line rows. Any other tab type falls to the empty else branch
    // and draws nothing.
    when (tabType) {
        TabType.All -> {
            AllLoadingSkeleton()
        }

        TabType.MyFoods -> {
            // Passing true keeps the 57dp image square in every row; false drops it, so the text
            // bars start at the row's left edge.
            FoodRecipeSkeleton(true)
        }

        TabType.Recipes -> {
            FoodRecipeSkeleton(false)
        }

        TabType.MealTemplates -> {
            FoodRecipeSkeleton(false)
        }

        TabType.MyMeals -> {
            MealSkeleton()
        }

        else -> {}
    }
}

@Composable
fun AllLoadingSkeleton() {
    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // The three sections are identical; each section adds its own 16dp padding inside the
        // full-size column.
        AllColumn()
        AllColumn()
        AllColumn()
    }
}

@Composable
fun FoodRecipeSkeleton(
    isFood : Boolean,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
    ) {
        // Header row skeleton
        Row(
            modifier = Modifier
        ) {
            // This square matches the 57dp image squares in the rows below. Because clip comes
            // before shimmerEffect, the gradient is drawn inside the rounded corners.
            Box(
                modifier = Modifier
                    .size(57.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .shimmerEffect()
            )

            // Padding is applied before width, so the 8dp gap lies outside the 120dp bar and is
            // not painted. The element is 128dp wide in total.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 8.dp)
                    .width(120.dp)
                    .height(16.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .shimmerEffect()
            )
        }

        // Separates the header from the first section. Each section then adds its own trailing
        // 16dp spacer.
        Spacer(modifier = Modifier.height(16.dp))

        FoodRecipeColumn(isFood)
        FoodRecipeColumn(isFood)
        FoodRecipeColumn(isFood)
    }
}

@Composable
fun MealSkeleton() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
    ) {
        MealColumn()
        MealColumn()
        MealColumn()
    }
}

@Composable
fun AllColumn() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        // The title bar is wider here (160dp) than in the tab-specific columns (40dp and 120dp).
        Box(
            modifier = Modifier
                .align(Alignment.Start)
                .width(160.dp)
                .height(20.dp)
                .clip(RoundedCornerShape(8.dp))
                .shimmerEffect()
        )
        Spacer(modifier = Modifier.height(16.dp))  // space between title and first row

        FoodSkeletonRow()
        Spacer(modifier = Modifier.height(16.dp))
        FoodSkeletonRow()
        Spacer(modifier = Modifier.height(16.dp))
        FoodSkeletonRow()
        Spacer(modifier = Modifier.height(16.dp))

        // This is the only centered element, a larger 140x32dp bar below the three rows that
        // closes each section.
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .width(140.dp)
                .height(32.dp)
                .clip(RoundedCornerShape(8.dp))
                .shimmerEffect()
        )
    }
}

@Composable
fun FoodRecipeColumn(
    isFood : Boolean,
) {
    Column(
    ) {
        // This column sets no padding of its own and relies on the 16dp padding of the
        // FoodRecipeSkeleton column around it.
        Box(
            modifier = Modifier
                .align(Alignment.Start)
                .width(40.dp)
                .height(20.dp)
                .clip(RoundedCornerShape(8.dp))
                .shimmerEffect()
        )
        Spacer(modifier = Modifier.height(16.dp))  // space between title and first row

        // isFood is forwarded unchanged, so all three rows either show or omit the image square
        // together.
        FoodSkeletonRow(isFood)
        Spacer(modifier = Modifier.height(16.dp))
        FoodSkeletonRow(isFood)
        Spacer(modifier = Modifier.height(16.dp))
        FoodSkeletonRow(isFood)
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
fun MealColumn() {
    Column(
    ) {
        // Same title-plus-three-rows pattern as FoodRecipeColumn, but with a 120dp title and
        // RecipeSkeletonRow entries.
        Box(
            modifier = Modifier
                .align(Alignment.Start)
                .width(120.dp)
                .height(20.dp)
                .clip(RoundedCornerShape(8.dp))
                .shimmerEffect()
        )
        Spacer(modifier = Modifier.height(16.dp))  // space between title and first row

        RecipeSkeletonRow()
        Spacer(modifier = Modifier.height(16.dp))
        RecipeSkeletonRow()
        Spacer(modifier = Modifier.height(16.dp))
        RecipeSkeletonRow()
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * The default of true is what AllColumn relies on, since it calls this without an argument. The
 * row runs left to right: optional image, a weighted text column that takes the leftover width,
 * then a 28dp trailing square.
 */
@Composable
fun FoodSkeletonRow(showImagePlaceholder: Boolean = true) {
    Row() {
        // Image Placeholder
        if (showImagePlaceholder) {
            Box(
                modifier = Modifier
                    .size(57.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .shimmerEffect()
            )
        }

        // Text Placeholders Column
        Column(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically)
                .padding(horizontal = 12.dp)
        ) {
            // Title placeholder
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.4f)
                    .clip(RoundedCornerShape(8.dp))
                    .height(20.dp)
                    .shimmerEffect()
            )

            // The title and subtitle widths (0.4 and 0.7) are fractions of the text column's width
            // after its 12dp horizontal padding on each side.
            Spacer(modifier = Modifier.height(8.dp))

            // Subtitle placeholder
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.7f)
                    .clip(RoundedCornerShape(8.dp))
                    .height(15.dp)
                    .shimmerEffect()
            )
        }

        // Trailing placeholder
        Box(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(end = 8.dp)
                .size(28.dp)
                .clip(RoundedCornerShape(8.dp))
                .shimmerEffect()
        )
    }
}


/**
 * This row has no trailing square and holds three text bars that shrink in height (20, 14, 10dp)
 * while growing in width fraction (0.4, 0.5, 0.7).
 */
@Composable
fun RecipeSkeletonRow() {
    Row {
        // Image Placeholder
        Box(
            modifier = Modifier
                .size(57.dp)
                .clip(RoundedCornerShape(8.dp))
                .shimmerEffect()
        )

        // Text Placeholders Column
        Column(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically)
                .padding(horizontal = 12.dp)
        ) {
            // Title placeholder
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.4f)
                    .clip(RoundedCornerShape(8.dp))
                    .height(20.dp)
                    .shimmerEffect()
            )

            // The 6dp gaps are smaller than FoodSkeletonRow's 8dp so that three lines sit beside
            // the 57dp image.
            Spacer(modifier = Modifier.height(6.dp))

            // Second line placeholder
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .clip(RoundedCornerShape(8.dp))
                    .height(14.dp)
                    .shimmerEffect()
            )

            Spacer(modifier = Modifier.height(6.dp))

            // Third line placeholder
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.7f)
                    .clip(RoundedCornerShape(8.dp))
                    .height(10.dp)
                    .shimmerEffect()
            )
        }
    }
}



/**
 * composed gives each element that uses this modifier its own remembered size state and its own
 * infinite transition, so elements of different widths sweep at their own scale.
 */
fun Modifier.shimmerEffect(): Modifier = composed {
    // Holds the measured size in pixels. It starts at zero, so on the first frame the animation
    // bounds and the gradient width are both 0.
    val size = remember {
        mutableStateOf(IntSize.Zero)
    }

    // Shimmer animation
    val transition = rememberInfiniteTransition(label = "")
    // After layout writes the real size, the state change recomposes and the bounds become plus or
    // minus twice the width. For a 200px bar, translate runs from -400 to 400 over 1000ms and then
    // restarts.
    val translate = transition.animateFloat(
        initialValue = -2 * size.value.width.toFloat(),
        targetValue = 2 * size.value.width.toFloat(),
        animationSpec = infiniteRepeatable(
            animation = tween(1000)
        ), label = ""
    )

    // The gradient runs from (translate, 0) to (translate + width, height), a diagonal band one
    // element-width wide. With the default clamp tile mode, pixels beyond either end take the
    // nearest end color, so at -400 the whole 200px bar shows the last color and at 400 it shows
    // the first.
    background(
        brush = Brush.linearGradient(
            colors = listOf(
                SdkTheme.colors.greyLighten,
                SdkTheme.colors.greyCustomDarker,
                SdkTheme.elementColors.loadingSkeletonShimmer,
            ),
            start = Offset(translate.value, 0f),
            end = Offset(
                translate.value + size.value.width,
                size.value.height.toFloat()
            )
        )
    ).onGloballyPositioned { layoutCoordinates ->
        size.value = layoutCoordinates.size
    }
}

/**
 * Shows the three-section layout used for the All tab.
 */
@Preview
@Composable
fun AllSkeletonPreview() {
    SdkTheme {
        AllLoadingSkeleton()
    }
}

@Preview
@Composable
fun FoodRecipeSkeletonPreview() {
    // Shows the MyFoods variant with image squares. Calling FoodRecipeSkeleton(false) instead
    // would show the Recipes and MealTemplates layout.
    SdkTheme {
        FoodRecipeSkeleton(true)
    }
}

@Preview
@Composable
fun MealSkeletonPreview() {
    // Shows the MyMeals layout with the three-line recipe rows.
    SdkTheme {
        MealSkeleton()
    }
}
