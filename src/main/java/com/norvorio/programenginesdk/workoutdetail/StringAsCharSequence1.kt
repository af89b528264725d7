/*
 * Function object that returns its String argument unchanged, typed as CharSequence.
 */
package com.norvorio.programenginesdk.workoutdetail

internal object StringAsCharSequence1 : (String) -> CharSequence {
    override fun invoke(it: String): CharSequence {
        return it
    }
}
