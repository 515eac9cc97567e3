package com.tortevo.mobile.mwa.domain.usecase

/** The signed-in member's credentials, for the micro web apps. */
class GetUserCredentialsUseCase
