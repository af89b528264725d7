/*
 * Defines a private text callback that accepts any string and discards it.
 */
package com.dordarix.ui.weeklycheckin

private val ignoredTextCallback1: (String) -> Unit = {}
