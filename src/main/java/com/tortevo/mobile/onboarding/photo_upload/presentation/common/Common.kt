/*
 * Holds spacing values and composables shared by the photo upload screens. ImagePlaceholder loads
 * a bitmap from a URL off the main thread and shows it cropped in a circle, falling back to a
 * drawable.
 */
package com.tortevo.mobile.onboarding.photo_upload.presentation.common

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evtalor.ui.theme.black5
import com.tortevo.mobile.onboarding.R
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Private, so other screens reach this value only through NormalVerticalSpacer.
 */
private val normalVerticalSpacing: Dp = 8.dp
val extraVerticalSpacing: Dp = 24.dp
val normalHorizontalSpacing: Dp = 16.dp
val horizontalSectionPadding: Dp = 24.dp

@Composable
fun NormalVerticalSpacer() = Spacer(Modifier.height(normalVerticalSpacing))

@Composable
fun ExtraVerticalSpacer() = Spacer(Modifier.height(extraVerticalSpacing))

/** The member's photo in a circle, loaded from [imageUrl]; until then, or without one, a placeholder. */
@Composable
fun ImagePlaceholder(modifier: Modifier = Modifier, imageUrl: String? = null) {
    // Keyed on imageUrl, so the load restarts when the URL changes. The state starts at null, so
    // the placeholder shows while loading.
    val photo by produceState<ImageBitmap?>(null, imageUrl) {
        // A null URL yields null. runCatching turns any failure, from the URL, the stream or the
        // decode, into null, as does a decode that returns null.
        value = imageUrl?.let { url ->
            withContext(Dispatchers.IO) { runCatching { URL(url).openStream().use(BitmapFactory::decodeStream)?.asImageBitmap() }.getOrNull() }
        }
    }
    // The same 120 dp circle and background are used for the photo and the placeholder, so the
    // layout does not jump when the photo arrives.
    val imageModifier = modifier.size(120.dp).clip(CircleShape).background(black5)
    val description = stringResource(R.string.profile_photo)
    // Crop fills the circle without distortion and cuts off the excess.
    photo?.let { Image(it, description, imageModifier, contentScale = ContentScale.Crop) }
        ?: Image(painterResource(R.drawable.ic_photo_upload), description, imageModifier)
}
