/*
 * Shows a rounded, bordered card for picking a meal photo that switches on whether imageUrl is
 * null: a tappable camera-and-label placeholder when it is, otherwise the loaded image with an
 * edit button in the corner. Both states call the same onClick, so the caller decides what "add"
 * and "edit" do.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.theme.SdkTheme

/**
 * An empty string is not null, so it takes the image branch rather than the placeholder.
 */
@Composable
fun AddImageControl(imageUrl: String?, onClick: () -> Unit) {
    // The background and border share the 10dp shape with the clip, so the fill, the outline and
    // any child content all follow the same rounded corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface, shape = RoundedCornerShape(10.dp))
            .clip(RoundedCornerShape(10.dp))
            .border(1.dp, SdkTheme.colors.greyBorder, RoundedCornerShape(10.dp))
            // Only the empty placeholder is clickable; with an image, the edit button handles clicks
            .then(if (imageUrl == null) Modifier.clickable(onClick = onClick) else Modifier)
    ) {
        if (imageUrl != null) {
            // The image has a fixed 125dp height and is cropped to fill its bounds, and it is
            // centered in the card.
            AsyncImageView(
                imageUrl = imageUrl,
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .height(125.dp)
                    .align(Alignment.Center),
                contentScale = ContentScale.Crop,
                showPlaceholder = false
            )
            // The edit button is declared after the image, so the Box draws it on top, pinned 8dp
            // in from the top-right corner.
            IconButton(
                onClick = onClick,
                modifier = Modifier
                    .padding(top = 8.dp, end = 8.dp)
                    .align(Alignment.TopEnd)
                    .clip(CircleShape)
                    .background(MaterialTheme.colors.surface),
                content = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_edit_simple),
                        contentDescription = stringResource(id = R.string.edit),
                        modifier = Modifier.size(24.dp),
                        tint = MaterialTheme.colors.onSurface
                    )
                }
            )   // end IconButton
        } else {
            // The Box has no fixed height in this state, so the Row's 16dp padding plus the icon's
            // own 16dp padding set the card height.
            Row(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon has no content description because the text next to it already labels
                // the action.
                Icon(
                    painter = painterResource(id = R.drawable.ic_camera_photo),
                    modifier = Modifier
                        .padding(16.dp)
                        .size(28.dp),
                    tint = MaterialTheme.colors.primary,
                    contentDescription = null
                )
                // The label uses the same primary color as the icon.
                Text(
                    text = stringResource(id = R.string.add_photo),
                    color = MaterialTheme.colors.primary,
                    style = SdkTheme.typography.caption1
                )
            }
        }   // end if imageUrl != null
    }   // end Box
}   // end AddImageControl
