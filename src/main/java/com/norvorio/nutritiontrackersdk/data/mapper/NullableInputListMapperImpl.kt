/*
 * Applies the element mapper to each item, in order; null input yields an empty list.
 */
package com.norvorio.nutritiontrackersdk.data.mapper

import javax.inject.Inject

internal class NullableInputListMapperImpl<I, O> @Inject constructor(
    private val mapper: Mapper<I, O>
) : NullableInputListMapper<I, O> {
    override fun map(input: List<I>?): List<O> {
        return input?.map { mapper.map(it) }.orEmpty()
    }
}
