package com.tortevo.mobile.mwa.domain.usecase

/** The micro web app portal's requests to be shown. */
class GetMwaPortalDisplayEventsUseCase
