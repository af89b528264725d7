/*
 * Declares suspend calls that read a member's goals by id and confirm a goal update.
 */
package com.dordarix.data.service

import com.dordarix.data.model.remote.GenericResponse
import com.dordarix.data.model.remote.GoalInfoResponse
import com.dordarix.data.model.remote.GoalUpdateRequest

interface GoalService {
    suspend fun getGoals(memberId: String): GoalInfoResponse
    suspend fun confirmGoal(data: GoalUpdateRequest): GenericResponse
}
