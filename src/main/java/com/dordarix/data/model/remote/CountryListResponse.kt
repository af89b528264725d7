/*
 * Wraps the countries array of a JSON response into a typed list.
 */
package com.dordarix.data.model.remote

import kotlinx.serialization.Serializable

@Serializable
data class CountryListResponse(
    val countries: List<Country>
)
