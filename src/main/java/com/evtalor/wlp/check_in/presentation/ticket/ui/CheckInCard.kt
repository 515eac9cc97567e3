/*
 * Draws the check-in ticket as a card from the ticket state. The top row holds the member's round
 * picture, name and a green check-in status. Below it come the club's name and address, then date
 * and time side by side. The state's texts are shown as given; this code only lays them out. The
 * picture loads a photo from a URL off the main thread and falls back to initials or a generic
 * person icon.
 */
package com.evtalor.wlp.check_in.presentation.ticket.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import android.graphics.BitmapFactory
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evtalor.ui.components.DividerLine
import com.evtalor.ui.components.HorizontalSpacer
import com.evtalor.ui.theme.EgymTheme
import com.evtalor.ui.theme.black0
import com.evtalor.ui.theme.black60
import com.evtalor.ui.theme.green50
import com.evtalor.wlp.check_in.presentation.ticket.mvi.CheckInTicketStore
import com.evtalor.wlp_check_in.R

/** The ticket: the member with picture and status, the club, and the check-in's date and time. */
@Composable
internal fun CheckInCard(state: CheckInTicketStore.State) {
    // The card has a white background whatever the surrounding theme is.
    Card(modifier = Modifier.fillMaxWidth(), backgroundColor = black0) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Picture(state.picture)
                HorizontalSpacer(16.dp)
                Column {
                    Label(stringResource(R.string.wlp_member))
                    Text(state.name, style = EgymTheme.typography.h3Semibold)
                    Label(stringResource(R.string.wlp_status))
                    Text(stringResource(R.string.wlp_check_in), color = green50, style = EgymTheme.typography.body2Medium)
                }
            }
            DividerLine()
            Text(state.facilityName, style = EgymTheme.typography.h3Semibold)
            Text(state.address, style = EgymTheme.typography.body2Regular)
            DividerLine()
            Row {
                // Both columns have weight 1, so date and time split the row's width equally.
                Column(modifier = Modifier.weight(1f)) {
                    Label(stringResource(R.string.date))
                    Text(state.date, style = EgymTheme.typography.body1Regular)
                }
                Column(modifier = Modifier.weight(1f)) {
                    Label(stringResource(R.string.time))
                    Text(state.time, style = EgymTheme.typography.body1Regular)
                }
            }
        }
    }
}

/**
 * The small grey caption shown above each value on the card.
 */
@Composable
private fun Label(text: String) = Text(text, color = black60, style = EgymTheme.typography.captionBigRegular)

/** The member's photo, loaded from its address; the avatar stands while it loads or if it cannot. */
@Composable
private fun Picture(picture: CheckInTicketStore.State.PictureState) {
    // A 56 dp green circle. The photo, initials or icon are centred on it and clipped to the
    // circle.
    Box(modifier = Modifier.size(56.dp).clip(CircleShape).background(green50), contentAlignment = Alignment.Center) {
        // Keyed on picture, so a new picture state restarts the load and the photo goes back to
        // null until the load ends. Non-URL states leave it null.
        val photo by produceState<ImageBitmap?>(null, picture) {
            val url = (picture as? CheckInTicketStore.State.PictureState.Url)?.value ?: return@produceState
            value = withContext(Dispatchers.IO) {
                // Download and decode run on the IO dispatcher, and use closes the stream. Any
                // exception, or a stream that decodes to no bitmap, gives null, so the fallback
                // shows instead.
                runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) }?.asImageBitmap() }.getOrNull()
            }
        }
        when {
            // A loaded photo comes first. An Initials state shows its text in white. A URL that is
            // still loading or failed, and any other picture state, shows the person icon.
            photo != null -> Image(photo!!, contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.size(56.dp))
            picture is CheckInTicketStore.State.PictureState.Initials -> Text(picture.value, color = black0, style = EgymTheme.typography.h2Bold)
            else -> Image(painterResource(R.drawable.ic_person_wo_borders), contentDescription = null)
        }
    }
}

/** The member icon of the first-check-in banner. */
@Composable
internal fun InductMemberIcon(modifier: Modifier) {
    // Only centres the icon in the box; its size and placement come from the caller's modifier.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Image(painterResource(R.drawable.ic_person_wo_borders), contentDescription = null)
    }
}
