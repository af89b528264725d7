/*
 * Applies the injected element mapper to each item in order, and returns an empty list when the
 * input list is null.
 */
package com.norvorio.programenginesdk.data.mapper

import javax.inject.Inject

internal class NullableInputListMapperImpl<T : Any, R : Any> @Inject constructor(
    private val mapper: Mapper<T, R>
): NullableInputListMapper<T, R> {

    override fun map(input: List<T>?): List<R> {
        return input?.map { mapper.map(it) } ?: emptyList()
    }

}
