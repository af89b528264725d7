/*
 * Converts a basic task response into the local Task model. The pillar badge is delegated to an
 * injected mapper, and every other field is copied one for one.
 */
package com.norvorio.programenginesdk.data.mapper

import com.norvorio.programenginesdk.data.model.local.Pillar
import com.norvorio.programenginesdk.data.model.local.Task
import com.norvorio.programenginesdk.data.model.remote.PillarRemote
import com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse
import javax.inject.Inject

internal class TaskBasicResponseMapper @Inject constructor(
    private val pillarBadgeMapper: Mapper<PillarRemote, Pillar>,
) : Mapper<TaskBasicResponse, Task> {
    override fun map(input: TaskBasicResponse): Task {
        // Text fields are defaulted with orEmpty, and isCompleted defaults to false. URLs,
        // startStr, duration, location and appointment are passed through as received. isToday ==
        // true turns a null flag into false. description fills both description and content.
        // buttonText, buttonTextAlt and assignmentId are not set here, so the Task constructor's
        // own defaults apply to them.
        return Task(
            cardId = input.id,
            pillar = pillarBadgeMapper.map(input.pillar),
            videoUri = input.videoUrl,
            posterUrl = input.posterUrl,
            graphicUrl = input.graphicUrl,
            graphicUrlDetails = input.graphicUrlDetails,
            title = input.name.orEmpty(),
            creator = input.creatorName.orEmpty(),
            creatorAvatarUrl = input.creatorAvatar,
            recommender = input.coachName.orEmpty(),
            recommenderAvatarUrl = input.coachAvatar,
            description = input.description.orEmpty(),
            complete = input.isCompleted ?: false,
            action = input.action,
            startMillis = input.taskInt,
            isToday = input.isToday == true,
            taskDate = input.taskDate.orEmpty(),
            orderText = input.orderText.orEmpty(),
            content = input.description.orEmpty(),
            startTime = input.startStr,
            duration = input.duration,
            location = input.location,
            programId = input.programId,
            programName = input.programName.orEmpty(),
            programType = input.programType.orEmpty(),
            contentType = input.contentType.orEmpty(),
            appointment = input.appointment,
        )
    }
}
