/*
 * Declares the use case type and an injectable implementation that has no members.
 */
package com.tortevo.mobile.onboarding.domain.usecase

import javax.inject.Inject

interface IEmailVerificationRequestTimeUseCase

class EmailVerificationRequestTimeUseCase @Inject constructor() : IEmailVerificationRequestTimeUseCase
