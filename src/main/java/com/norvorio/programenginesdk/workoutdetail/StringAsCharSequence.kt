/*
 * Function object that returns the given String unchanged, typed as CharSequence.
 */
package com.norvorio.programenginesdk.workoutdetail

private object StringAsCharSequence : (String) -> CharSequence {
    override fun invoke(it: String): CharSequence = it
}
