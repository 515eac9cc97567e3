package com.tortevo.mobile.email_settings.usecase

import com.tortevo.mobile.core.usecases.observable.UseCaseObserver

/** The e-mails that the member agreed to get. */
interface IEmailSettingsUseCase {
    /** Keeps on the server whether the member wants the newsletters; the observer gets the outcome. */
    fun setNewsletterConsent(consent: Boolean, observer: UseCaseObserver<Unit>)
}
