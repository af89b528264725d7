/*
 * Maps a String to CharSequence by returning the same instance unchanged.
 */
package com.norvorio.programenginesdk.workoutdetail

private object StringAsCharSequenceCopy : (String) -> CharSequence {
        override operator fun invoke(it: String): CharSequence = it
    }
