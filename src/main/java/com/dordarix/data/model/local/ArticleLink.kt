/*
 * Immutable value holder pairing a human-readable description with a uri string.
 */
package com.dordarix.data.model.local

data class ArticleLink(
    val description: String,
    val uri: String,
)
