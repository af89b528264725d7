/*
 * Turns a goal response into the first confirmed or pending goal. It returns null when the call
 * did not succeed, when the goal list is null or empty, or when no goal has either status, and
 * missing text fields become empty strings.
 */
package com.dordarix.data.mapper

import com.dordarix.data.model.local.GoalInfo
import com.dordarix.data.model.local.GoalStatus
import com.dordarix.data.model.remote.GoalInfoResponse
import javax.inject.Inject

class GoalMapper @Inject constructor() :
    Mapper<GoalInfoResponse, GoalInfo?> {

    override fun map(input: GoalInfoResponse): GoalInfo? {
        return if (input.status == "success" && input.goals.isNullOrEmpty().not()) {
            input.goals?.find {
                // Only lowercase status text matches, and the first such goal in list order wins.
                it.status == "CONFIRMED".lowercase() || it.status == "PENDING".lowercase()
            }?.let {
                GoalInfo(
                    id = it.id ?: "",
                    title = it.goalTitle ?: "",
                    description = it.goalDescription ?: "",
                    status = GoalStatus.valueOf(it.status.uppercase()),
                    category = it.category ?: "",
                    creationDate = it.creationDate ?: "",
                    targetDate = it.targetDate ?: "",
                    closedDate = it.closedDate ?: ""
                )
            }
        } else {
            null
        }
    }

}
