/*
 * Maps the serialized key show_coach to a string property, kept as text rather than converted.
 */
package com.dordarix.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShowCoachFlag(
   @SerialName("show_coach") val showCoach: String
) : Flag()
