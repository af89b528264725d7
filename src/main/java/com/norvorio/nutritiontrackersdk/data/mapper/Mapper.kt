package com.norvorio.nutritiontrackersdk.data.mapper

/**
 * A generic mapper interface
 */
interface Mapper<I, O> {
    /**
     * Maps the given value
     */
    fun map(input: I): O
}
