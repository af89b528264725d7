/*
 * Lists the two theme choices the app can be set to.
 */
package com.dordarix.ui.theme

enum class AppTheme {
    Jade,
    Blurple
}
