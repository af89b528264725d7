/*
 * Turns a remote Link into a local ArticleLink, using the link text for both description and uri.
 */
package com.dordarix.data.mapper

import com.dordarix.data.model.local.ArticleLink
import com.dordarix.data.model.remote.Link
import javax.inject.Inject

class ArticleLinkMapper @Inject constructor() :
    Mapper<Link, ArticleLink> {
    override fun map(input: Link): ArticleLink =
        ArticleLink(description = input.link.orEmpty(), uri = input.link.orEmpty())
}
