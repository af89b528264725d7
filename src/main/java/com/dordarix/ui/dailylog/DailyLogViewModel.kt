package com.dordarix.ui.dailylog

/**
 * Top-level and public, so every file in this package reads the same value.
 */
const val DEBOUNCE_TIME = 2500L
