/*
 * Enumerates three photo angles as constants: front, back and side.
 */
package com.dordarix.ui.weeklycheckin

enum class PhotoType { FRONT, BACK, SIDE }
