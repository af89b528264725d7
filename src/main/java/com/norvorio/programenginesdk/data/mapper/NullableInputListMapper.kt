/*
 * Mapper contract that takes a possibly null list and always returns a non-null list.
 */
package com.norvorio.programenginesdk.data.mapper

interface NullableInputListMapper<T : Any, R : Any>: Mapper<List<T>?, List<R>>
