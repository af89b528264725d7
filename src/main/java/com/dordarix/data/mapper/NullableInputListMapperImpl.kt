/*
 * Applies the wrapped element mapper to each item, and a null input list yields an empty list.
 */
package com.dordarix.data.mapper

import javax.inject.Inject

class NullableInputListMapperImpl<I : Any, O> @Inject constructor(
    private val mapper: Mapper<I, O>
) : NullableInputListMapper<I, O> {

    override fun map(input: List<I>?) = input?.map(mapper::map).orEmpty()
}
