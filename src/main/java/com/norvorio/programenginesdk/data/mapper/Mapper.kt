/*
 * Single-method contract that converts one value type into another.
 */
package com.norvorio.programenginesdk.data.mapper

interface Mapper <T, R> {
    fun map(input: T): R
}
