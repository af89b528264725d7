/*
 * Chooses which HealthConnectFailure field clearHealthConnectFailure resets to null.
 */
package com.dordarix.ui.dailylog

enum class HealthConnectFailureType { GENERAL, MACROS, MEASUREMENTS }
