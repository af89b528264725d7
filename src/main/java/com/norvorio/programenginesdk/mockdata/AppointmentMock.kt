/*
 * Sample data for an appointment-style task: two Pillar values built from string keys and one Task
 * that uses the training pillar with the appointment action. The Pillar arguments are all
 * positional, so their order must match the Pillar constructor.
 */
package com.norvorio.programenginesdk.mockdata

import com.norvorio.programenginesdk.data.model.local.Pillar
import com.norvorio.programenginesdk.data.model.local.Task
import com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse

val trainingPillar = Pillar(
    "Training",
    "training_label_background",
    "training_label_background",
    "training_label_background",
    "training_card_background",
    "training_card_primary_text",
    "training_card_secondary_text",
    "training_label_background",
    "training_label_text",
    "training_label_background",
    "training_label_background",
    "training_label_text",
    true,
)

/**
 * Follows the same argument layout as trainingPillar, swapping only the key prefix.
 */
val appointmentPillar = Pillar(
    "Training",
    "appointment_label_background",
    "appointment_label_background",
    "appointment_label_background",
    "appointment_card_background",
    "appointment_card_primary_text",
    "appointment_card_secondary_text",
    "appointment_label_background",
    "appointment_label_text",
    "appointment_label_background",
    "appointment_label_background",
    "appointment_label_text",
    true,
)

/**
 * Creator fields and taskDate are empty strings, while startTime, duration and description are
 * preformatted display text rather than parsed values.
 */
val personalTrainingMock = Task(
    1001,
    pillar = trainingPillar,
    title = "Personal Training",
    creator = "",
    creatorAvatarUrl = "",
    recommender = "Coach Dana",
    recommenderAvatarUrl = "https://i.pravatar.cc/300",
    action = TaskBasicResponse.AppointmentAction,
    isToday = false,
    taskDate = "",
    description = "On 3/12 at Woodbury with Dana",
    startTime = "11:30 AM",
    duration = "25 min",
    programType = "Gym",
)
