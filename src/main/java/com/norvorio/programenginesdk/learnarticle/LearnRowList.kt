/*
 * Shows a horizontally paged row of fixed-width learning cards from a Hilt-injected view model,
 * with a dot indicator that follows the pager. LearnRowList observes the model's task list,
 * loading flag and error LiveData. It starts loadSchedule once and draws nothing until a list
 * arrives. An error goes to onError if one is given and is then cleared; otherwise it goes to the
 * error handler's dialog, whose retry clears it and reloads. Card width comes from screen width so
 * part of the next card shows at the edge, and PagerIndicator reads the same PagerState to move
 * and scale its dots.
 */
package com.norvorio.programenginesdk.learnarticle

import android.content.res.Configuration
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.norvorio.programenginesdk.utils.ErrorHandler
import com.norvorio.programenginesdk.utils.SdkErrorHandler

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LearnRowList(
    onOpenArticleClick: ((Int) -> Unit)? = null,
    titleStyle: TextStyle = LocalTextStyle.current,
    pillStyle: TextStyle = LocalTextStyle.current,
    pillColor: Color = Color.Unspecified,
    pillBackground: Color = Color.Unspecified,
    indicatorColor: Color = Color.Unspecified,
    selectedIndicatorColor: Color = Color.Unspecified,
    completedCopy: String? = null,
    completedStyle: TextStyle = LocalTextStyle.current,
    completedBackground: Color = Color.Unspecified,
    completeIconResource: Int? = null,
    onIsLoading: ((Boolean) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
    backAction: (() -> Unit)? = null,
    errorHandler: ErrorHandler? = SdkErrorHandler(),
) {
    val model = hiltViewModel<TodayTasksViewModel>()
    val tasks = model.taskList.observeAsState()
    val isLoading = model.isLoading.observeAsState().value
    // This runs on every recomposition while the value is non-null, so the callback can fire
    // repeatedly with an unchanged value.
    isLoading?.let { onIsLoading?.invoke(it) }
    val error = model.error.observeAsState().value
    error?.let {
        if (onError != null) {
            onError.invoke(it)
            // The error is cleared after it is handed off because it stays set otherwise, and each
            // later recomposition would pass the same throwable to onError again.
            model.clearError()
        } else {
            errorHandler?.ErrorDialog(
                title = null,
                text = null,
                onDismiss = {
                    model.clearError()
                    backAction?.invoke()
                },
                onRetry = {
                    model.clearError()
                    model.loadSchedule()
                }
            )
        }
    }
    val configuration = LocalConfiguration.current
    val margin = 16.dp
    val cardHeight = 250.dp
    val minCardWidth = 200.dp
    // For a 400dp screen, (400 - 16) / 200 = 1.92, which truncates to 1; coerceAtLeast keeps one
    // card on screens narrower than 216dp.
    val itemsPerScreen = ((configuration.screenWidthDp.dp - margin) / minCardWidth).toInt().coerceAtLeast(1)
    // Dividing by itemsPerScreen + 0.5 leaves room for half a card to peek. For 400dp, 376 / 1.5 ≈
    // 250.7dp is used; for 840dp, 816 / 4.5 ≈ 181.3dp falls below 200dp, so 200dp is used.
    val cardWidth = maxOf(minCardWidth, (configuration.screenWidthDp.dp - margin * 1.5f) / (itemsPerScreen + 0.5f))
    // The Unit key makes this run only when the composable enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { 
        model.loadSchedule()
    }
    // The early return comes after the LaunchedEffect, so loading still starts while nothing is
    // drawn for a null list.
    val list = tasks.value ?: return
    val last = list.size
    // The page count follows the list size, and an empty list gives a pager with zero pages.
    val pagerState = rememberPagerState(pageCount = { last })
    Column(
        modifier = Modifier.padding(horizontal = margin),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HorizontalPager(
            state = pagerState,
            pageSize = PageSize.Fixed(cardWidth),
            flingBehavior = PagerDefaults.flingBehavior(pagerState, pagerSnapDistance = PagerSnapDistance.atMost(10)),
        ) {
            val task = list[it]
            Row {
                LearnCard(
                    modifier = Modifier
                        .size(
                            width = cardWidth,
                            height = cardHeight
                        )
                        .padding(vertical = 4.dp, horizontal = 0.dp)
                        .padding(end = if(it < last - 1) margin / 2 else 0.dp),
                    task = task,
                    onClick = {
                        onOpenArticleClick?.invoke(task.cardId)
                    },
                    titleStyle = titleStyle,
                    pillStyle = pillStyle,
                    pillColor = pillColor,
                    pillBackground = pillBackground,
                    completedCopy = completedCopy,
                    completedStyle = completedStyle,
                    completedBackground = completedBackground,
                    completeIconResource = completeIconResource,
                )
            }
        }
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            PagerIndicator(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                pagerState = pagerState,
                activeColor = selectedIndicatorColor,
                inactiveColor = indicatorColor
            )
        }
    }
}

/**
 * Draws one dot per page in a LazyRow sized to fit at most indicatorCount dots. With more pages
 * than that, the row is scrolled in code to keep the current dot centred, and user scrolling is
 * turned off.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PagerIndicator(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    indicatorCount: Int = 9,
    indicatorSize: Dp = 12.dp,
    space: Dp = 6.dp,
    activeColor: Color,
    inactiveColor: Color,
) {
    val indicatorListState = rememberLazyListState()

    val totalItems = pagerState.pageCount
    val visibleItems = minOf(indicatorCount, totalItems)
    // With the defaults and nine or more pages, this is 9 × 12 + 8 × 6 = 156dp.
    val indicatorWidth = (indicatorSize * visibleItems) + (space * (visibleItems - 1))
    val indicatorSizePx = with(LocalDensity.current) { indicatorSize.toPx() }
    val currentPage = remember { derivedStateOf { pagerState.currentPage } }

    LaunchedEffect(key1 = currentPage.value) {
        // The negative offset puts the centre of the current dot at the centre of the viewport.
        // Near either end the list cannot scroll past its content, so the current dot sits off
        // centre there.
        indicatorListState.animateScrollToItem(
            index = currentPage.value,
            scrollOffset = (indicatorSizePx / 2 - indicatorListState.layoutInfo.viewportSize.width / 2)
                .toInt()
        )
    }

    LazyRow(
        modifier= modifier.width(indicatorWidth),
        state = indicatorListState,
        contentPadding = PaddingValues(vertical = space),
        horizontalArrangement = Arrangement.spacedBy(space),
        userScrollEnabled = false,
    ) {
        items(totalItems) { index ->
            val isSelected = index == currentPage.value
            // With indicatorCount 9 the half is 4. Take current page 6 of 20: dots 10 through 18
            // count as next, and the dot of the last page is left out.
            val nextToSelected: Boolean = (currentPage.value < indicatorCount / 2 && index >= indicatorCount - 1) ||
                    (currentPage.value >= indicatorCount / 2 && index >= currentPage.value + indicatorCount / 2 && index < totalItems - 1)
            // In the same case, dots 0 through 2 count as previous, since each is at most 2 and
            // below 12.
            val previousToSelected: Boolean = index <= currentPage.value - indicatorCount / 2 && currentPage.value > indicatorCount / 2 &&
                    index < totalItems - indicatorCount + 1
            // Dots shrink only when the pages outnumber the visible slots.
            val isItemAtEnd = (previousToSelected || nextToSelected) && totalItems > indicatorCount
            Box(
                modifier = Modifier
                    .graphicsLayer {
                        // The selected dot is drawn at full size, edge dots at half size and the
                        // rest at 0.8. graphicsLayer scales only the drawing, so every slot keeps
                        // indicatorSize and the spacing stays even.
                        scaleX = if (isSelected) 1f else if (isItemAtEnd) .5f else .8f
                        scaleY = if (isSelected) 1f else if (isItemAtEnd) .5f else .8f
                    }
                    .clip(CircleShape)
                    .size(indicatorSize)
                    .background(
                        color = if (isSelected) activeColor else inactiveColor,
                        shape = CircleShape
                    )
            )
        }
    }
}
