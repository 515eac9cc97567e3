/*
 * Shows the screen that follows a successful photo upload: the uploaded image, a confirmation
 * heading, instructions, an optional banner about how often the photo may be changed, and a
 * Continue button. The view-model overload reads state through composableState and hands its image
 * URL and two limits to the stateless overload, which tests can call directly with plain values.
 * That overload places a scrolling content column above a fixed controls section. The screen's
 * only action leaves through the onContinue callback supplied by the caller.
 */
package com.tortevo.mobile.onboarding.photo_upload.presentation.success

import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.evtalor.core.mvi.utils.composableState
import com.evtalor.ui.components.BannerDefault
import com.evtalor.ui.components.ButtonsGroup
import com.evtalor.ui.components.EgymButton
import com.evtalor.ui.components.scaffold.SystemUi
import com.evtalor.ui.theme.Black5
import com.evtalor.ui.theme.Black80
import com.evtalor.ui.theme.EgymTheme
import com.tortevo.mobile.onboarding.R
import com.tortevo.mobile.onboarding.photo_upload.presentation.common.ExtraVerticalSpacer
import com.tortevo.mobile.onboarding.photo_upload.presentation.common.ImagePlaceholder
import com.tortevo.mobile.onboarding.photo_upload.presentation.common.NormalVerticalSpacer
import com.tortevo.mobile.onboarding.photo_upload.presentation.common.extraVerticalSpacing
import com.tortevo.mobile.onboarding.photo_upload.presentation.common.normalHorizontalSpacing
import com.tortevo.mobile.onboarding.photo_upload.presentation.success.mvi.PhotoUploadSuccessViewModel

@Composable
internal fun PhotoUploadSuccessScreen(
    viewModel: PhotoUploadSuccessViewModel,
    onContinue: () -> Unit,
) {
    // The three fields are forwarded unchanged, so a null limit in the state hides the banner
    // further down.
    val state = viewModel.composableState()
    PhotoUploadSuccessScreen(
        imageUrl = state.imageUrl,
        timesLimit = state.timesLimit,
        daysLimit = state.daysLimit,
        onContinue = onContinue,
    )
}

@Composable
@VisibleForTesting
internal fun PhotoUploadSuccessScreen(
    imageUrl: String?,
    timesLimit: Int?,
    daysLimit: Int?,
    onContinue: () -> Unit,
) {
    SystemUi()
    // The Scaffold padding goes on the outer Column, so both the content and the buttons sit
    // inside the insets the Scaffold reports.
    Scaffold { padding ->
        Column(modifier = Modifier.padding(padding)) {
            // weight(1f) gives the content all the height left after ControlsSection is measured,
            // and verticalScroll lets it scroll within that space, so the Continue button stays
            // visible on short screens. The padding comes after verticalScroll, so it scrolls with
            // the content instead of framing the viewport.
            ScreenContent(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .weight(1f)
                    .padding(vertical = extraVerticalSpacing, horizontal = normalHorizontalSpacing),
                imageUrl = imageUrl,
                timesLimit = timesLimit,
                daysLimit = daysLimit,
            )
            ControlsSection(onContinue = onContinue)
        }
    }
}

@Composable
private fun ScreenContent(
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    timesLimit: Int? = null,
    daysLimit: Int? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // imageUrl may be null and is passed to ImagePlaceholder as it is.
        ImagePlaceholder(imageUrl = imageUrl)
        NormalVerticalSpacer()
        Text(
            text = stringResource(R.string.upload_successful),
            style = EgymTheme.typography.h2Semibold,
        )
        NormalVerticalSpacer()
        Text(
            text = stringResource(R.string.change_profile_photo_instructions),
            textAlign = TextAlign.Center,
            style = EgymTheme.typography.body1Regular,
        )
        ExtraVerticalSpacer()
        // The test tag lets UI tests find the banner, for example to check that it is absent when
        // either limit is null.
        InfoBanner(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("info_banner"),
            timesLimit = timesLimit,
            daysLimit = daysLimit,
        )
    }
}

@Composable
private fun ControlsSection(
    modifier: Modifier = Modifier,
    onContinue: () -> Unit = {},
) {
    // navigationBarsPadding keeps the button group above the system navigation bar.
    ButtonsGroup(modifier.navigationBarsPadding()) {
        // enabled is fixed to true, so Continue can be pressed at once, whatever the state holds.
        EgymButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.continue_btn),
            enabled = true,
            onClick = onContinue,
        )
    }
}

@Composable
private fun InfoBanner(
    modifier: Modifier = Modifier,
    timesLimit: Int? = null,
    daysLimit: Int? = null,
) {
    // The banner is shown only when both limits are known
    if (timesLimit == null || daysLimit == null) return
    // For example, timesLimit 2 and daysLimit 30 pick the plural forms of D_times for 2 and D_days
    // for 30, each also filled with its own number. Both strings then go into
    // limit_change_photo_desc_S_S in that order. leadingIcon is an empty lambda, so no icon
    // content is drawn.
    BannerDefault(
        modifier = modifier,
        leadingIcon = {},
        containerColor = Black5,
        borderColor = Black80,
        content = {
            val timesStr = pluralStringResource(
                R.plurals.D_times,
                timesLimit,
                timesLimit,
            )
            val daysStr = pluralStringResource(
                R.plurals.D_days,
                daysLimit,
                daysLimit,
            )
            Text(
                text = stringResource(
                    R.string.limit_change_photo_desc_S_S,
                    timesStr,
                    daysStr,
                ),
                style = EgymTheme.typography.captionBigRegular.copy(
                    color = Black80,
                ),
            )
        },
    )
}
