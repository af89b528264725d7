/*
 * Serializable record of a nutrient row's display flags, integer multiply factor, name and unit,
 * with snake_case JSON keys mapped onto three properties.
 */
package com.norvorio.nutritiontrackersdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Protein (

    @SerialName("is_bold")
  val isBold : Boolean,
    @SerialName("is_divider")
  val isDivider : Boolean,
    @SerialName("multiply_factor")
  val multiplyFactor : Int,
  val name : String,
  val unit : String
)
