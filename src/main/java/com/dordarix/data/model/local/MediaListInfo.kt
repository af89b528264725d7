/*
 * Holds an optional list of picture media, null by default.
 */
package com.dordarix.data.model.local

data class MediaListInfo(val picMedia: List<Media>? = null)
