package com.tortevo.mobile.core.util

/** The member's privacy choices. */
interface IPrivacyUseCase
