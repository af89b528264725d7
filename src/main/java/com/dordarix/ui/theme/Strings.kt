/*
 * Holds two text references, each an Int, in one data class.
 */
package com.dordarix.ui.theme

data class Strings(val appName: Int, val chatWelcome: Int)
