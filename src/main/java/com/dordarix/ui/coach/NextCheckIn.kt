/*
 * Sealed set of three singleton cases that callers can match exhaustively with when.
 */
package com.dordarix.ui.coach

internal sealed class NextCheckIn {
  object Completed : NextCheckIn()

  object Future : NextCheckIn()

  object Today : NextCheckIn()
}
