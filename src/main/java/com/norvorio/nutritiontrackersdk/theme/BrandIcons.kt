/*
 * Holds two icon values as plain Ints: a check and a plus.
 */
package com.norvorio.nutritiontrackersdk.theme

data class BrandIcons(
    val checkIcon: Int,
    val plusIcon: Int
)
