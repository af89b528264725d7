/*
 * Wraps a SearchResponse into FoodFinderData by passing its possibly null sections list to the
 * injected section list mapper.
 */
package com.norvorio.nutritiontrackersdk.data.mapper

import com.norvorio.nutritiontrackersdk.data.model.local.FoodFinderData
import com.norvorio.nutritiontrackersdk.data.model.remote.SearchResponse

import javax.inject.Inject

internal class SearchResponseMapper @Inject constructor(
    private val sectionListMapper: NullableInputListMapper<SearchResponse.Section, FoodFinderData.Section>
) : Mapper<SearchResponse, FoodFinderData> {

    override fun map(input: SearchResponse): FoodFinderData {
        return FoodFinderData(
            sections = sectionListMapper.map(input.sections)
        )
    }
}
