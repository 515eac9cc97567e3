package com.tortevo.mobile.mwa.domain.usecase

/** The token that signs the member in to a micro web app. */
class GetMwaAuthTokenUseCase
