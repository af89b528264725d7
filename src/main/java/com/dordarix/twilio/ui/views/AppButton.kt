/*
 * Draws a rounded Material button 40 dp tall with one line of bold footnote-style text. Callers
 * supply the colors, label and click handler, and the content color goes both into the button's
 * color scheme and straight onto the text.
 */
package com.dordarix.twilio.ui.views

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.dordarix.ui.theme.footnote
import com.dordarix.ui.util.weight

@Composable
public fun AppButton(
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  onClick: () -> Unit,
  backgroundColor: Color,
  contentColor: Color,
  text: String,
) {
  // A 10 dp corner radius on a 40 dp tall button rounds the corners without making the ends
  // pill-shaped.
  val shape = RoundedCornerShape(10.dp)
  Button(
    onClick = onClick,
    modifier = modifier
      .height(40.dp),
    enabled = enabled,
    shape = shape,
    colors = ButtonDefaults.buttonColors(
      backgroundColor = backgroundColor,
      contentColor = contentColor
    )
  ) {
    // Because the color is set here, the label keeps contentColor even when the button is
    // disabled, rather than taking the disabled content color from buttonColors. Labels too long
    // for the width end in an ellipsis.
    Text(
      text = text,
      color = contentColor,
      overflow = TextOverflow.Ellipsis,
      style = MaterialTheme.typography.footnote.weight(FontWeight.W700),
    )
  }
}
