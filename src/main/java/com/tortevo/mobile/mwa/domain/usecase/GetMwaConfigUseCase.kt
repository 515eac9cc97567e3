package com.tortevo.mobile.mwa.domain.usecase

import android.content.Context
import com.tortevo.mobile.register.usecases.ILocalisationUseCase
import javax.inject.Inject

/** The configuration that a micro web app is opened with: the feature, the member's token and credentials, the language. */
class GetMwaConfigUseCase @Inject constructor(
    private val getFeature: GetMwaFeatureUseCase,
    private val getToken: GetMwaAuthTokenUseCase,
    private val getUserCredentials: GetUserCredentialsUseCase,
    private val localisationUseCase: ILocalisationUseCase,
    private val context: Context,
)
