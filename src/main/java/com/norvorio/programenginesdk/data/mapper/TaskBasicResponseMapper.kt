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
        // videoCdnType and coachSlug are always empty, and taskLabel repeats description. A null
        // isToday or isCompleted counts as false. startStr, duration and location stay nullable
        // here, unlike in the full mapper. courseId comes from programId. The CTA texts,
        // assignmentId, and the document and link fields are not set, so they keep Task's
        // defaults.
        return Task(
            id = input.id,
            pillar = pillarBadgeMapper.map(input.pillar),
            videoUrl = input.videoUrl,
            posterUrl = input.posterUrl,
            videoCdnType = "",
            graphicUrl = input.graphicUrl,
            graphicUrlDetails = input.graphicUrlDetails,
            name = input.name.orEmpty(),
            creatorName = input.creatorName.orEmpty(),
            creatorAvatar = input.creatorAvatar,
            coachName = input.coachName.orEmpty(),
            coachAvatar = input.coachAvatar,
            coachSlug = "",
            description = input.description.orEmpty(),
            isCompleted = input.isCompleted ?: false,
            action = input.action,
            taskInt = input.taskInt,
            isToday = input.isToday == true,
            taskDate = input.taskDate.orEmpty(),
            orderText = input.orderText.orEmpty(),
            taskLabel = input.description.orEmpty(),
            startStr = input.startStr,
            duration = input.duration,
            location = input.location,
            courseId = input.programId,
            courseName = input.programName.orEmpty(),
            programType = input.programType.orEmpty(),
            contentType = input.contentType.orEmpty(),
            appointment = input.appointment,
        )
    }
}
