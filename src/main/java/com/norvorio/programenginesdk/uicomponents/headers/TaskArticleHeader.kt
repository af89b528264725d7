/*
 * Wraps a Task's header in a Surface and maps the task's fields onto InfoHeaderLegacy, so the
 * caller's modifier applies to the surface rather than to the header.
 */
package com.norvorio.programenginesdk.uicomponents.headers

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

import com.norvorio.programenginesdk.data.model.local.Task

@Composable
fun TaskArticleHeader(
    modifier: Modifier = Modifier,
    article: Task,
    titleStyle: TextStyle? = null,
    subTitleStyle: TextStyle? = null
) {
    Surface(
        modifier = modifier
    ){
        // A null creator or recommender avatar URL becomes an empty string, while both style
        // parameters are passed through unchanged, null included.
        InfoHeaderLegacy(
            title = article.title,
            creator = article.creator,
            creatorAvatarUrl = article.creatorAvatarUrl ?: "",
            badge = article.pillar,
            recommender = article.recommender,
            recommenderAvatarUrl = article.recommenderAvatarUrl ?: "",
            titleStyle = titleStyle,
            subTitleStyle = subTitleStyle
        )
    }
}
