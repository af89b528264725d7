/*
 * Closed set of brands, each with a short string value.
 */
package com.norvorio.programenginesdk.config

sealed class Brands(val value: String) {
    data object AF : Brands("af")
    data object SU : Brands("su")
}
