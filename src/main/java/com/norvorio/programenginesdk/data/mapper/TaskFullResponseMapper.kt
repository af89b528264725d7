/*
 * Converts a full task response into the same local Task model the basic mapper builds. On top of
 * that, it derives button texts from the task's action and translates the full action variants
 * into the basic ones. The action is inspected three times: once for each button text and once for
 * the action kind. All results then feed a single Task constructor call, with the pillar delegated
 * to the injected mapper.
 */
package com.norvorio.programenginesdk.data.mapper

import com.norvorio.programenginesdk.data.model.local.Pillar
import com.norvorio.programenginesdk.data.model.local.Task
import com.norvorio.programenginesdk.data.model.remote.PillarRemote
import com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse
import com.norvorio.programenginesdk.data.model.remote.TaskFullResponse
import javax.inject.Inject

internal class TaskFullResponseMapper @Inject constructor(
    private val pillarBadgeMapper: Mapper<PillarRemote, Pillar>,
) : Mapper<TaskFullResponse, Task> {
    override fun map(input: TaskFullResponse): Task {
        // Only NoneAction and BrowseAction carry call-to-action text, read from their none and
        // browserInternal payloads. The other three variants yield an empty string. A null payload
        // gives null here, and orEmpty later turns that into an empty string for buttonText.
        val ctaPendingText = when (val action = input.action) {
            is TaskFullResponse.NoneAction -> action.none?.ctaPendingText
            is TaskFullResponse.BrowseAction -> action.browserInternal?.ctaPendingText
            is TaskFullResponse.AppointmentAction,
            is TaskFullResponse.UnregisteredAction,
            is TaskFullResponse.NoCtaAction -> ""
        }
        // Uses the same variant selection as the pending text but reads ctaCompleteText, which
        // ends up in buttonTextAlt.
        val ctaCompleteText = when (val action = input.action) {
            is TaskFullResponse.NoneAction -> action.none?.ctaCompleteText
            is TaskFullResponse.BrowseAction -> action.browserInternal?.ctaCompleteText
            is TaskFullResponse.AppointmentAction,
            is TaskFullResponse.UnregisteredAction,
            is TaskFullResponse.NoCtaAction -> ""
        }
        // This expression has no else branch, so it must cover every variant. A new
        // TaskFullResponse variant will not compile until it is mapped here. Payloads are dropped
        // and only the kind of action is kept.
        val action = when (input.action) {
            is TaskFullResponse.NoneAction -> TaskBasicResponse.NoneAction
            is TaskFullResponse.BrowseAction -> TaskBasicResponse.BrowseAction
            is TaskFullResponse.AppointmentAction -> TaskBasicResponse.AppointmentAction
            is TaskFullResponse.UnregisteredAction -> TaskBasicResponse.UnregisteredAction
            is TaskFullResponse.NoCtaAction -> TaskBasicResponse.NoCtaAction
        }
        // Unlike the basic mapper, startTime, duration and location default to empty strings, and
        // a missing assignmentId becomes 0. The document and link fields are also set here.
        // description again fills both description and content.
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
            buttonText = ctaPendingText.orEmpty(),
            buttonTextAlt = ctaCompleteText.orEmpty(),
            action = action,
            startMillis = input.taskInt,
            isToday = input.isToday == true,
            taskDate = input.taskDate.orEmpty(),
            orderText = input.orderText.orEmpty(),
            content = input.description.orEmpty(),
            startTime = input.startStr.orEmpty(),
            duration = input.duration.orEmpty(),
            location = input.location.orEmpty(),
            programId = input.programId,
            programName = input.programName.orEmpty(),
            programType = input.programType.orEmpty(),
            assignmentId = input.assignmentId ?: 0,
            contentType = input.contentType.orEmpty(),
            documentUrl = input.documentUrl,
            linkUrl = input.linkUrl,
            linkText = input.linkText,
            appointment = input.appointment,
        )
    }
}
