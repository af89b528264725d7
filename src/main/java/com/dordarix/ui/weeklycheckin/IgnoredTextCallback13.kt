/*
 * Supplies a private text callback whose body ignores the string it receives.
 */
package com.dordarix.ui.weeklycheckin

private val ignoredTextCallback13: (String) -> Unit = {}
