/*
 * Three fixed difficulty ratings, each carrying a Double: 0.0, 0.5 or 1.0.
 */
package com.norvorio.programenginesdk.ratetask

sealed class DifficultyLevel(val difficultyLevel: Double) {
    data object TooEasy : DifficultyLevel(0.0)
    data object JustRight : DifficultyLevel(0.5)
    data object TooHard : DifficultyLevel(1.0)
}
