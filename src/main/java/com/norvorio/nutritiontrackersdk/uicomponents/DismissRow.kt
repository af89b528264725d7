/*
 * Wraps row content in swipe-to-dismiss rows. One row acts on an end-to-start swipe (delete) and
 * the other on a start-to-end swipe (copy), and both hand their drawing to SwipeDismissRow. Each
 * wrapper owns its own DismissState and a pending flag, so its callback fires once per dismissal.
 * The row stays swiped away until the caller changes resetCount, which resets the state and clears
 * the flag. SwipeDismissRow draws a colored background with a scaling icon behind a card that
 * lifts while it is being dragged.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.norvorio.nutritiontrackersdk.theme.SdkTheme

@Composable
fun DeleteDismissRow(
    resetCount: Int,
    onDelete: () -> Unit,
    content: @Composable () -> Unit
) {
    // Recompositions keep happening while the state stays dismissed, and this flag stops them from
    // calling onDelete again.
    var deletePending by remember { mutableStateOf(false) }
    val dismissState = rememberDismissState()

    // Restore the row whenever the caller bumps resetCount
    LaunchedEffect(resetCount) {
        // The effect also runs on first composition. Nothing else in this file resets the state,
        // so a dismissed row stays off-screen until resetCount changes.
        dismissState.reset()
        deletePending = false
    }

    // This check runs during composition. For example, when a swipe settles, isDismissed becomes
    // true while the flag is false, so onDelete runs once; later recompositions see the flag set
    // and skip it.
    if (dismissState.isDismissed(DismissDirection.EndToStart) && !deletePending) {
        deletePending = true
        onDelete()
    }

    SwipeDismissRow(
        dismissState = dismissState,
        dismissDirection = DismissDirection.EndToStart,
        content = content
    )
}

@Composable
fun CopyDismissRow(
    resetCount: Int,
    onCopy: () -> Unit,
    content: @Composable () -> Unit
) {
    var copyPending by remember { mutableStateOf(false) }
    val dismissState = rememberDismissState()

    // Restore the row whenever the caller bumps resetCount
    LaunchedEffect(resetCount) {
        dismissState.reset()
        copyPending = false
    }

    // Same one-shot guard as the delete row, but for start-to-end swipes and onCopy.
    if (dismissState.isDismissed(DismissDirection.StartToEnd) && !copyPending) {
        copyPending = true
        onCopy()
    }

    SwipeDismissRow(
        dismissState = dismissState,
        dismissDirection = DismissDirection.StartToEnd,
        content = content
    )
}

@Composable
fun SwipeDismissRow(
    dismissState: DismissState,
    dismissDirection: DismissDirection,
    content: @Composable () -> Unit
) {
    // Only the given direction is enabled, and it dismisses once the drag passes 10% of the row's
    // width. The 0.05 threshold applies only to directions outside that set.
    SwipeToDismiss(
        state = dismissState,
        modifier = Modifier.padding(vertical = 1.dp),
        directions = setOf(dismissDirection),
        dismissThresholds = { direction ->
            FractionalThreshold(if (direction == dismissDirection) 0.1f else 0.05f)
        },
        background = {
            val color by animateColorAsState(
                when (dismissState.targetValue) {
                    // The target stays Default until the drag crosses the threshold, so the
                    // background keeps the surface color until then and animates to the action
                    // color afterward.
                    DismissValue.Default -> MaterialTheme.colors.surface
                    else -> when (dismissDirection) {
                        // Both DismissDirection values are covered here, so this when needs no
                        // else branch.
                        DismissDirection.EndToStart -> Color.Red
                        DismissDirection.StartToEnd -> MaterialTheme.colors.secondary
                    }
                },
                label = ""
            )

            val icon = if (dismissDirection == DismissDirection.EndToStart) {
                Icons.Default.Delete
            } else {
                Icons.Default.ContentCopy
            }

            val scale by animateFloatAsState(
                if (dismissState.targetValue == DismissValue.Default) 0.75f else 1f,
                label = ""
            )

            Box(
                Modifier
                    .fillMaxSize()
                    .background(color)
                    .padding(horizontal = 20.dp),
                contentAlignment = if (dismissDirection == DismissDirection.StartToEnd) Alignment.CenterStart else Alignment.CenterEnd
            ) {
                // The icon sits at the start edge for copy swipes and at the end edge for delete
                // swipes, which is the side the moving card uncovers.
                Icon(
                    icon,
                    contentDescription = null,
                    modifier = Modifier.scale(scale)
                )
            }
        },
        dismissContent = {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterVertically),
                backgroundColor = SdkTheme.colors.secondarySurface,
                elevation = animateDpAsState(
                    if (dismissState.dismissDirection != null) 4.dp else 0.dp,
                    label = ""
                ).value
            ) {
                // The card's elevation animates to 4dp while dismissState.dismissDirection is
                // non-null and back to 0dp at rest.
                content()
            }
        }
    )
}
