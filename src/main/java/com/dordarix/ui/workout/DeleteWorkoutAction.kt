/*
 * When clicked, passes the shown workout's id to the delete callback, and does nothing if that id
 * is null.
 */
package com.dordarix.ui.workout

import com.dordarix.data.model.local.WorkoutData

private class DeleteWorkoutAction(
    private val info: WorkoutData,
    private val onDeleteClick: (id: Long) -> Unit
) : Function0<Unit> {
  override fun invoke() {
    info.id?.let(onDeleteClick)
  }
}
