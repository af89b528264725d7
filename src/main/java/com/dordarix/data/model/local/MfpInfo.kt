/*
 * Holds a user name, a date, whole-number nutrition totals and an error message, all optional and
 * null by default.
 */
package com.dordarix.data.model.local

data class MfpInfo(
  val userName: String? = null,
  val date: String? = null,
  val calories: Int? = null,
  val carbs: Int? = null,
  val fat: Int? = null,
  val fiber: Int? = null,
  val protein: Int? = null,
  val error: String? = null,
)
