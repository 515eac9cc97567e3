/*
 * Draws a fixed-size game-day challenge card for one MachineChallenge and reports taps as Intent
 * values through the supplied intentsHandler. ChallengeComponent stacks a background and an
 * optional machine image, then places ContentSection at the top and BottomSection at the bottom.
 * ContentSection gets its headline from getLeaderboardTitle. The share button, the show-details
 * button and the completed badge all depend on the same check: the user has joined and the profile
 * is public. Challenge_Preview renders three cards that cover these states.
 */
package com.evtalor.gameday.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.evtalor.gameday.R
import com.evtalor.gameday.domain.model.MachineChallenge
import com.evtalor.gameday.widget.mvi.GamedayStore
import com.evtalor.gameday.widget.mvi.GamedayStore.Gender
import com.evtalor.gameday.widget.mvi.GamedayStore.Intent
import com.evtalor.gameday.widget.mvi.GamedayStore.Intent.OnShareClick
import com.evtalor.gameday.widget.mvi.GamedayStore.Intent.OnShowDetailsBrowserClick
import com.evtalor.ui.components.EgymButton
import com.evtalor.ui.components.HorizontalSpacer
import com.evtalor.ui.components.VerticalSpacer
import com.evtalor.ui.theme.EgymTheme
import com.evtalor.ui.theme.black0
import com.evtalor.ui.theme.black100
import com.evtalor.ui.theme.black5
import com.evtalor.ui.theme.darkGrey
import com.tortevo.mobile.utils.toOrdinal
import java.util.Locale

@Composable
fun ChallengeComponent(
    modifier: Modifier = Modifier,
    challenge: MachineChallenge,
    isPublicProfile: Boolean,
    gender: Gender?,
    locale: Locale,
    intentsHandler: (Intent) -> Unit
) {
    // The content section is 2dp taller than the point where the bottom band starts, so the two
    // meet over one border width.
    val borderWidth = 2.dp
    val contentSectionHeight = 276.dp + borderWidth
    // The card is fixed at 335 by 340dp, so every height below is measured against those 340dp.
    Card(
        modifier = modifier.size(335.dp, 340.dp),
        shape = RoundedCornerShape(10.dp)
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            Box(
               modifier = Modifier
                   .fillMaxSize()
                   .paint(painterResource(if (challenge.userJoined) R.drawable.gameday_completed_visual_bg else R.drawable.gameday_default_visual_bg))
            ) {
                // The image id depends on both the machine type and the gender, and gender may be
                // null. When no id comes back, no image is drawn and the background stays bare.
                MachineTypesImageFactory.getImageResId(challenge.machineType, gender)?.let {
                    Image(
                        painter = painterResource(it),
                        contentDescription = null,
                        contentScale = ContentScale.FillWidth,
                        modifier = Modifier.align(Alignment.CenterEnd).width(245.dp)
                    )
                }
                // This is drawn after the machine image, so the texts and click area sit on top of
                // it.
                ContentSection(
                    modifier = Modifier.align(Alignment.TopCenter).height(contentSectionHeight),
                    challenge,
                    isPublicProfile,
                    locale,
                    intentsHandler
                )
            }

            // The top padding of 278 − 2 = 276dp leaves the bottom band at most 340 − 276 = 64dp
            // for its own content. Because the padding comes before the background in
            // BottomSection's modifier chain, the black fill covers only that content area.
            BottomSection(
                modifier = Modifier.align(Alignment.BottomCenter).padding(top = contentSectionHeight - borderWidth),
                challenge,
                intentsHandler,
                isPublicProfile = isPublicProfile
            )

            // This badge is drawn last, so it sits above both sections in the top-end corner.
            if (challenge.userJoined && isPublicProfile) {
                Image(
                    painter = painterResource(id = R.drawable.completed),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.TopEnd).padding(2.dp)
                )
            }
        }
    }
}

@Composable
fun ContentSection(
    modifier: Modifier,
    challenge: MachineChallenge,
    isPublicProfile: Boolean,
    locale: Locale,
    intentsHandler: (Intent) -> Unit
) {
    val textColor = black0
    val leaderboardTitle = getLeaderboardTitle(challenge, isPublicProfile, locale)
    // The clickable is applied before the padding, so taps on the padded margin also open the
    // details browser.
    Box(
        modifier = modifier
            .clickable { intentsHandler(OnShowDetailsBrowserClick(challenge)) }
            .padding(16.dp, 12.dp, 16.dp, 16.dp)
            .fillMaxWidth(),
    ) {
        Box(modifier = Modifier.align(Alignment.TopStart).fillMaxWidth()) {
            // The 20dp end padding keeps a long label from running under the 12dp-wide chevron at
            // the top end.
            Text(
                modifier = Modifier.align(Alignment.TopStart).padding(end = 20.dp),
                text = challenge.machineLabel,
                color = textColor,
                maxLines = 3,
                style = EgymTheme.typography.h1Bold
            )

            Image(
                painter = painterResource(id = com.tortevo.mobile.base.R.drawable.ic_egym_chevron_right_non_rounded),
                contentDescription = null,
                modifier = Modifier.align(Alignment.TopEnd).size(12.dp, 20.dp).padding(top = 8.dp),
                colorFilter = ColorFilter.tint(textColor),
            )
        }

        Column(modifier = Modifier.align(Alignment.BottomStart).fillMaxWidth()) {
            // This is the same joined-and-public check that shows the badge in ChallengeComponent
            // and the button in BottomSection.
            val showButton = challenge.userJoined && isPublicProfile
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    modifier = Modifier.padding(end = if (showButton) 40.dp else 0.dp),
                    text = leaderboardTitle,
                    color = textColor,
                    style = EgymTheme.typography.h1Bold
                )

                if (showButton) {
                    val borderRadius = 6.dp
                    // The button sends OnShareClick carrying the whole challenge. Its elevation
                    // and padding are zeroed, so it keeps its exact 40dp square.
                    Button(
                        onClick = { intentsHandler(OnShareClick(challenge)) },
                        modifier = Modifier.size(40.dp),
                        shape = RoundedCornerShape(borderRadius),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Unspecified),
                        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
                        contentPadding = PaddingValues(0.dp),
                        ) {

                    }
                }
            }
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    painter = painterResource(id = com.tortevo.mobile.base.R.drawable.ic_egym_members_icon),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(textColor),
                    modifier = Modifier.align(Alignment.CenterVertically)
                )
                HorizontalSpacer(5.dp)
                Text(
                    text = stringResource(R.string.with_D_others, challenge.totalParticipants),
                    color = textColor,
                    maxLines = 1,
                    style = EgymTheme.typography.body2Regular,
                )
            }
        }
    }
}

@Composable
fun BottomSection(
    modifier: Modifier,
    challenge: MachineChallenge,
    intentsHandler: (Intent) -> Unit,
    isPublicProfile: Boolean
) {
    val textPadding = 16.dp
    ConstraintLayout(
        modifier = modifier.background(black0).fillMaxWidth(),
    ) {
        // Both references are created on every composition, even when showDetails is never
        // attached because the button is hidden.
        val (showDetails, analysis) = createRefs()
        Text(
            modifier = Modifier.constrainAs(analysis) {
                start.linkTo(parent.start, margin = textPadding)
                top.linkTo(parent.top, margin = textPadding)
            },
            text = stringResource(R.string.analysis),
            color = black100,
            maxLines = 2,
            style = EgymTheme.typography.h2Bold,
        )

        // The button only appears under the same joined-and-public condition. It sends the same
        // OnShowDetailsBrowserClick as tapping the content section.
        if (challenge.userJoined && isPublicProfile) {
            EgymButton(
                modifier = Modifier.constrainAs(showDetails) {
                    end.linkTo(parent.end, margin = textPadding)
                    top.linkTo(parent.top, margin = textPadding)
                },
                text = stringResource(R.string.show_details),
                onClick = { intentsHandler(OnShowDetailsBrowserClick(challenge)) },
                textStyle = EgymTheme.typography.body2Medium,
                height = EgymButton.heightSmall,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = black5,
                    contentColor = EgymTheme.colors.main,
                    disabledBackgroundColor = Color.Transparent,
                    disabledContentColor = darkGrey
                )
            )
        }

    }
}

@Composable
fun getLeaderboardTitle(challenge: MachineChallenge, isPublicProfile: Boolean, locale: Locale): String {
    // Three cases decide the title. A non-public profile always gets unlock_leaderboard, whether
    // or not the user joined. A public profile that joined gets the ranking rendered by toOrdinal
    // with the given locale and inserted into S_place. Any other public profile gets
    // join_leaderboard.
    return if (!isPublicProfile) {
        stringResource(R.string.unlock_leaderboard)
    } else {
        if (challenge.userJoined) {
            stringResource(R.string.S_place, challenge.userRanking.toOrdinal(locale))
        } else {
            stringResource(R.string.join_leaderboard)
        }
    }
}

@Preview
@Composable
fun Challenge_Preview() {
    // A fixed English locale keeps the ordinal text steady across preview renders.
    val gamedayLocale = Locale.ENGLISH
    val competitionId = "998"
    // The two sample challenges differ only in their boolean argument, and both share one
    // competition id.
    val mockGamedayMachine = MachineChallenge(
        "Strength Endurance Challenge",
        MachineChallenge.MachineType.LAT_PULLDOWNS,
        "Tricep Press",
        false,
        2,
        100,
        competitionId
    )

    val mockGamedayMachine1 = MachineChallenge(
        "Strength Endurance Challenge",
        MachineChallenge.MachineType.LAT_PULLDOWNS,
        "Tricep Press",
        true,
        2,
        100,
        competitionId
    )

    Column {
        // The first card uses a non-public profile and no gender, so it shows the unlock title
        // with no share button or badge.
        ChallengeComponent(challenge = mockGamedayMachine,
            isPublicProfile = false,
            gender = null,
            locale = gamedayLocale,
            intentsHandler = {})
        VerticalSpacer(20.dp)
        // The same challenge on a public profile with Gender.M shows how the machine image and
        // title change while the joined-only controls stay hidden.
        ChallengeComponent(challenge = mockGamedayMachine,
            isPublicProfile = true,
            gender = Gender.M,
            locale = gamedayLocale,
            intentsHandler = {})
        VerticalSpacer(20.dp)
        // The second sample on a public profile with Gender.F shows the other value of the boolean
        // argument.
        ChallengeComponent(challenge = mockGamedayMachine1,
            isPublicProfile = true,
            gender = Gender.F,
            locale = gamedayLocale,
            intentsHandler = {})
    }
}
