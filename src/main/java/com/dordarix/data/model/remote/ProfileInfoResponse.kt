/*
 * Decodes the member profile with kotlinx.serialization into one nullable object per JSON object:
 * user, and under it address, check_in, coach and settings. Snake_case keys are mapped with
 * @SerialName, and properties without it use their own name as the key. Every leaf is a String, so
 * numbers, dates and switches reach the mappers as text. A nested object that is absent or null
 * leaves only that property null, and the rest of the user still decodes.
 */
package com.dordarix.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The member profile from GET api/v1/member/profile/{id}. Every field defaults to null, so a body
 * without "user" (or with fields missing) still decodes; ProfileMapper, SettingsMapper and
 * DailyLogPreferencesMapper supply the fallbacks.
 */
@Serializable
data class ProfileInfoResponse(
    val user: User? = null
) {
    /**
     * Identifiers such as id, coachId and profileImageId are strings too, as are the show_* and
     * awaiting_* fields, so any check on them compares text. Height comes in two parts,
     * heightFirst and heightSecond, and ProfileUpdateRequest sends the same height_first,
     * height_second and starting_weight keys back.
     */
    @Serializable
    data class User(
        val id: String? = null,
        @SerialName("profile_image_id") val profileImageId: String? = null,
        @SerialName("profile_image_path") val profileImagePath: String? = null,
        @SerialName("full_name") val fullName: String? = null,
        @SerialName("first_name") val firstName: String? = null,
        @SerialName("last_name") val lastName: String? = null,
        @SerialName("start_date") val startDate: String? = null,
        @SerialName("coach_id") val coachId: String? = null,
        val email: String? = null,
        val phone: String? = null,
        @SerialName("date_of_birth") val dateOfBirth: String? = null,
        val gender: String? = null,
        @SerialName("height_first") val heightFirst: String? = null,
        @SerialName("height_second") val heightSecond: String? = null,
        @SerialName("starting_weight") val startingWeight: String? = null,
        @SerialName("current_weight") val currentWeight: String? = null,
        val country: String? = null,
        @SerialName("time_zone") val timeZone: String? = null,
        val status: String? = null,
        @SerialName("anytime_fitness") val anytimeFitness: String? = null,
        @SerialName("orange_theory_fitness") val orangeTheoryFitness: String? = null,
        val gympass: String? = null,
        @SerialName("service_level") val serviceLevel: String? = null,
        @SerialName("date_created") val dateCreated: String? = null,
        val origin: String? = null,
        @SerialName("show_video") val showVideo: String? = null,
        @SerialName("free_trial") val freeTrial: String? = null,
        @SerialName("show_home") val showHome: String? = null,
        @SerialName("show_daily_log") val showDailyLog: String? = null,
        @SerialName("show_coach") val showCoach: String? = null,
        @SerialName("awaiting_assignment") val awaitingAssignment: String? = null,
        @SerialName("awaiting_swap") val awaitingSwap: String? = null,
        @SerialName("awaiting_approval") val awaitingApproval: String? = null,
        val address: Address? = null,
        @SerialName("check_in") val checkIn: CheckIn? = null,
        val coach: Coach? = null,
        val settings: Settings? = null,
    )

    /**
     * Here the address is a nested object under user.address, while ProfileUpdateRequest sends
     * address_line1, address_line2, city and state as top-level keys, so reading and writing the
     * address use different shapes.
     */
    @Serializable
    data class Address(
        @SerialName("address_line1") val addressLine1: String? = null,
        @SerialName("address_line2") val addressLine2: String? = null,
        val city: String? = null,
        val state: String? = null,
    )

    /**
     * The current check-in window; start and end must match getCheckInDateFormatter().
     */
    @Serializable
    data class CheckIn(
        val id: String? = null,
        val start: String? = null,
        val end: String? = null,
        @SerialName("coach_submitted_date") val coachSubmittedDate: String? = null,
        @SerialName("member_submitted_date") val memberSubmittedDate: String? = null,
        @SerialName("member_submitted") val memberSubmitted: String? = null,
        @SerialName("coach_submitted") val coachSubmitted: String? = null,
        val completed: String? = null,
    )

    /**
     * The member's coach as embedded in this profile, apart from CoachProfileInfoResponse; its
     * profile_image_path, first_name and last_name reuse the member's key names but are read from
     * the coach object, so the two never clash.
     */
    @Serializable
    data class Coach(
        @SerialName("profile_image_path") val profileImagePath: String? = null,
        @SerialName("first_name") val firstName: String? = null,
        @SerialName("last_name") val lastName: String? = null,
        @SerialName("coach_title") val coachTitle: String? = null,
        val bio: String? = null,
        @SerialName("welcome_video") val welcomeVideo: String? = null,
    )

    /**
     * Switches come as "0"/"1" (read through BinaryOption.fromId / fromIdTrueDefault).
     */
    @Serializable
    data class Settings(
        @SerialName("unit_of_measurement") val unitOfMeasurement: String? = null,
        @SerialName("nutrition_tracker") val nutritionTracker: String? = null,
        @SerialName("healthkit_macros") val healthKitMacros: String? = null,
        @SerialName("healthkit_measurements") val healthKitMeasurements: String? = null,
        @SerialName("mfp_username") val mfpUsername: String? = null,
        val macros: String? = null,
        val water: String? = null,
        @SerialName("alcoholic_drinks") val alcoholicDrinks: String? = null,
        @SerialName("eat_out") val eatOut: String? = null,
        val waist: String? = null,
        val weight: String? = null,
        val sleep: String? = null,
        val steps: String? = null,
        @SerialName("energy_level") val energyLevel: String? = null,
        @SerialName("hunger_level") val hungerLevel: String? = null,
        val bowel: String? = null,
        val workout: String? = null,
        val headspace: String? = null,
        val positives: String? = null,
        @SerialName("daily_reflections") val dailyReflections: String? = null,
        val goals: String? = null,
        val calories: String? = null,
        val carbs: String? = null,
        val protein: String? = null,
        val fat: String? = null,
        val fiber: String? = null,
    )
}
