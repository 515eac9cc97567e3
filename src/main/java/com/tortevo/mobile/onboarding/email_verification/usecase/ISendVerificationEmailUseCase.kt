/*
 * Sends the verification e-mail and reports the outcome to the given observer.
 */
package com.tortevo.mobile.onboarding.email_verification.usecase

import com.tortevo.mobile.core.usecases.observable.UseCaseObserver

interface ISendVerificationEmailUseCase {
    fun sendVerificationEmail(observer: UseCaseObserver<Unit>)
}
