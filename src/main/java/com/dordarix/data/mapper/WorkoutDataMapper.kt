/*
 * Copies each field of a remote WorkoutInfo into WorkoutData positionally, in constructor order,
 * with no defaults or checks applied.
 */
package com.dordarix.data.mapper

import com.dordarix.data.model.local.WorkoutData
import com.dordarix.data.model.remote.WorkoutInfo
import javax.inject.Inject

class WorkoutDataMapper @Inject constructor(): Mapper<WorkoutInfo, WorkoutData>{
    override fun map(input: WorkoutInfo): WorkoutData =
        WorkoutData(
            input.id,
            input.dailyLogId,
            input.memberId,
            input.exerciseDescription,
            input.exerciseMinutes,
            input.exerciseIntensity,
            input.workoutNotes
        )
}
