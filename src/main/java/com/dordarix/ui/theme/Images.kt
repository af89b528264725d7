/*
 * Holds six image references, each an Int, in one data class.
 */
package com.dordarix.ui.theme

data class Images(
        val fbCover: Int,
        val loginLogo: Int,
        val homeLogo: Int,
        val noCoachProfilePic: Int,
        val noCoachLogo: Int,
        val photoAdd: Int
)
