package com.norvorio.nutritiontrackersdk.meallog

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult

/**
 * State of one drag of a consumed item: where the dragged row started (root coordinates), where the
 * finger touched it, how far it moved, and the item itself until a DropTarget takes it.
 */
internal class DragTargetInfo {
    var isDragging by mutableStateOf(false)
    var itemOrigin by mutableStateOf(Offset.Zero)
    var touchPoint by mutableStateOf(Offset.Zero)
    var dragOffset by mutableStateOf(Offset.Zero)
    var draggableComposable by mutableStateOf<(@Composable () -> Unit)?>(null)
    var dataToDrop by mutableStateOf<FinderResult.Consumed?>(null)

    // Finger position in root coordinates.
    val pointer: Offset get() = itemOrigin + touchPoint + dragOffset
}

internal val LocalDragTargetInfo = compositionLocalOf { DragTargetInfo() }

/**
 * Area in which rows wrapped in DragTarget can be long-pressed and dragged onto a DropTarget. The
 * dragged row is drawn on top of the content and follows the finger.
 */
@Composable
fun LongPressDraggable(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    val state = remember { DragTargetInfo() }
    var origin by remember { mutableStateOf(Offset.Zero) }
    CompositionLocalProvider(LocalDragTargetInfo provides state) {
        Box(modifier.onGloballyPositioned { origin = it.positionInRoot() }) {
            content()
            if (state.isDragging) {
                Box(
                    Modifier.graphicsLayer {
                        val position = state.itemOrigin + state.dragOffset - origin
                        translationX = position.x
                        translationY = position.y
                        scaleX = 1.05f
                        scaleY = 1.05f
                        alpha = 0.9f
                    }
                ) {
                    state.draggableComposable?.invoke()
                }
            }
        }
        // A drop that no DropTarget took is forgotten once the drag has ended.
        LaunchedEffect(state.isDragging) {
            if (!state.isDragging) {
                state.dataToDrop = null
                state.dragOffset = Offset.Zero
            }
        }
    }
}

/**
 * Makes its content draggable after a long press; the dragged item is dataToDrop.
 */
@Composable
internal fun DragTarget(
    dataToDrop: FinderResult.Consumed,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val state = LocalDragTargetInfo.current
    var position by remember { mutableStateOf(Offset.Zero) }
    Box(
        modifier
            .onGloballyPositioned { position = it.positionInRoot() }
            .pointerInput(dataToDrop) {
                detectDragGesturesAfterLongPress(
                    onDragStart = {
                        state.dataToDrop = dataToDrop
                        state.itemOrigin = position
                        state.touchPoint = it
                        state.dragOffset = Offset.Zero
                        state.draggableComposable = content
                        state.isDragging = true
                    },
                    onDrag = { change, dragAmount ->
                        change.consume()
                        state.dragOffset += dragAmount
                    },
                    onDragEnd = { state.isDragging = false },
                    onDragCancel = {
                        state.dataToDrop = null
                        state.isDragging = false
                    },
                )
            }
    ) {
        content()
    }
}

/**
 * Area a dragged item can be dropped on. content gets whether the finger is over this area during
 * a drag, and the dropped item exactly once, in the composition right after it was released here.
 */
@Composable
fun DropTarget(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.(inBound: Boolean, data: FinderResult.Consumed?) -> Unit,
) {
    val state = LocalDragTargetInfo.current
    var bounds by remember { mutableStateOf<Rect?>(null) }
    val over = bounds?.contains(state.pointer) == true
    val dropped = if (over && !state.isDragging) state.dataToDrop else null
    if (dropped != null) {
        // Taken by this target only.
        SideEffect { state.dataToDrop = null }
    }
    Box(modifier.onGloballyPositioned { bounds = it.boundsInRoot() }) {
        content(over && (state.isDragging || dropped != null), dropped)
    }
}
