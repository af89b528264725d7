/*
 * Maps a nullable list of inputs to a non-null output list.
 */
package com.dordarix.data.mapper

interface NullableInputListMapper<I : Any, O> : Mapper<List<I>?, List<O>>
