package com.norvorio.nutritiontrackersdk.data.mapper

/**
 * Adapts an element mapper to lists that may be absent entirely.
 */
interface NullableInputListMapper<I, O> : Mapper<List<I>?, List<O>>
