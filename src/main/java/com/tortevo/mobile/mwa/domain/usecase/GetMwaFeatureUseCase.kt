package com.tortevo.mobile.mwa.domain.usecase

/** The club's micro web app feature. */
class GetMwaFeatureUseCase
