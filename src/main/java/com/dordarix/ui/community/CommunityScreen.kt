/*
 * Renders a vertically scrolling community page: a heading with a blue Facebook word, a cropped
 * banner image, a description line and a button that opens a Facebook group through an ACTION_VIEW
 * intent. The overload that takes the view model records one screen view, then hands its event
 * tracking, as a lambda, to the stateless overload that builds the layout. Tracking in the
 * stateless overload is optional, so it can render with no view model, as the preview does.
 */
package com.dordarix.ui.community

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.dordarix.R
import com.dordarix.data.model.local.TrackingEvent
import com.dordarix.data.model.local.TrackingScreen
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.fbBlue
import com.dordarix.ui.theme.title2
import com.dordarix.ui.theme.callout
import com.dordarix.ui.uicomponents.AppButton
import com.dordarix.ui.util.weight

/**
 * The Unit key makes the effect run once when this composable enters composition, not again on
 * recomposition, so each visit tracks CommunityHome a single time.
 */
@Composable
internal fun CommunityScreen(viewModel: CommunityViewModel) {
  LaunchedEffect(Unit) { viewModel.trackScreen(TrackingScreen.CommunityHome) }
  CommunityScreen(onTrackEvent = { viewModel.trackEvent(it) })
}

/**
 * With a null callback the button still opens the link but records no event.
 */
@Composable
internal fun CommunityScreen(onTrackEvent: ((TrackingEvent) -> Unit)? = null) {
  val context = LocalContext.current
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
    modifier =
      Modifier.statusBarsPadding()
        .padding(horizontal = 16.dp)
        .verticalScroll(rememberScrollState())
  ) {
    // A space is appended here because the next resource is joined to the styled span with no
    // separator of its own.
    val our = stringResource(R.string.our) + " "
    val facebook = stringResource(R.string.facebook)
    val communityLabel = stringResource(R.string.community_label)
    // The heading semantics lets accessibility services treat this line as the page title, and
    // weight(W700) overrides the weight of the title2 style.
    Text(
      text = buildAnnotatedString {
        append(our)
        // Only this span gets fbBlue; the other parts inherit the Text color, onSurface.
        withStyle(SpanStyle(color = fbBlue)) { append(facebook) }
        append(" ")
        append(communityLabel)
      },
      style = MaterialTheme.typography.title2.weight(FontWeight.W700),
      modifier = Modifier.fillMaxWidth().padding(top = 16.dp).semantics { heading() },
      color = MaterialTheme.colors.onSurface
    )
    // Crop scales the cover to fill the full width and cuts off any overflow. The top padding sits
    // outside the clip, so only the image itself gets the 10dp rounded corners.
    Image(
      painterResource(SuApplicationTheme.images.fbCover),
      contentDescription = stringResource(R.string.community_banner),
      contentScale = ContentScale.Crop,
      modifier =
        Modifier.fillMaxWidth()
          .padding(top = 8.dp)
          .clip(RoundedCornerShape(10.dp))
    )
    val the = stringResource(R.string.the) + " "
    val dordaRixFacebook = stringResource(R.string.stronger_u_facebook)
    val communityTrailingMessage = stringResource(R.string.community_trailing_message)
    // The body text is gray7, while the group name span switches to onSurface and bold so it
    // stands out from the sentence around it.
    Text(
      text = buildAnnotatedString {
        append(the)
        withStyle(
          SpanStyle(
            color = MaterialTheme.colors.onSurface,
            fontWeight = FontWeight.W700
          )
        ) { append(dordaRixFacebook) }
        append(" ")
        append(communityTrailingMessage)
      },
      color = SuApplicationTheme.colors.gray7,
      style = MaterialTheme.typography.callout.weight(FontWeight.W400),
      modifier = Modifier.fillMaxWidth().padding(top = 8.dp)
    )
    // The tracking event is sent before startActivity is called, so it is recorded whatever the
    // launch then does.
    AppButton(
      modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
      onClick = {
        onTrackEvent?.invoke(TrackingEvent.CommunityLaunched)
        context.startActivity(
          Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://m.facebook.com/groups/100000000000000/")
          )
        )
      },
      text = stringResource(R.string.launch_su_facebook),
      backgroundColor = MaterialTheme.colors.primary,
      contentColor = MaterialTheme.colors.onPrimary
    )
    // Leaves 16dp below the button at the end of the scrolling content.
    Spacer(Modifier.height(16.dp))
  }
}

/**
 * Passing null means the preview needs no view model and sends no tracking events.
 */
@Composable
private fun DefaultPreview() {
  SuApplicationTheme { CommunityScreen(onTrackEvent = null) }
}
