/*
 * Three singleton kinds, Workout, Instruction and Tip, with no data or parsing.
 */
package com.norvorio.programenginesdk.data.model.local

sealed class KindType {
    data object Workout : KindType()
    data object Instruction: KindType()
    data object Tip: KindType()
}
