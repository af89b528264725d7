/*
 * Converts one search response section into its local form. A null name becomes an empty string,
 * results go through an injected Result-to-FinderResult list mapper, and displayNumber passes
 * through unchanged.
 */
package com.norvorio.nutritiontrackersdk.data.mapper

import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.local.FoodFinderData
import com.norvorio.nutritiontrackersdk.data.model.remote.Result
import com.norvorio.nutritiontrackersdk.data.model.remote.SearchResponse

import javax.inject.Inject

internal class SectionMapper @Inject constructor(
    private val resultListMapper: NullableInputListMapper<Result, FinderResult>
) : Mapper<SearchResponse.Section, FoodFinderData.Section> {

    override fun map(input: SearchResponse.Section): FoodFinderData.Section {
        return FoodFinderData.Section(
            name = input.name.orEmpty(),
            items = resultListMapper.map(input.results),
            displayNumber = input.displayNumber
        )
    }
}
