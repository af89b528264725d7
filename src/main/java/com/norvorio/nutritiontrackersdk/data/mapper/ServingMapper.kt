/*
 * Copies unit and grams from a remote food serving into the local serving type one to one, with no
 * defaults or conversion.
 */
package com.norvorio.nutritiontrackersdk.data.mapper

import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.remote.Food

import javax.inject.Inject

internal class ServingMapper @Inject constructor() : Mapper<Food.Serving, FinderResult.Food.Serving> {
    override fun map(input: Food.Serving): FinderResult.Food.Serving {
        return FinderResult.Food.Serving(
            unit = input.unit,
            grams = input.grams
        )
    }
}
