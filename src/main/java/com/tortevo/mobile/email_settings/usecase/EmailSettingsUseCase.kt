/*
 * Runs the newsletter consent update within the injected coroutine scope and reports the outcome
 * to the observer, so the blocking server call never runs on the caller's thread.
 */
package com.tortevo.mobile.email_settings.usecase

import com.tortevo.mobile.core.usecases.observable.UseCaseObserver
import com.tortevo.mobile.core.usecases.runAsyncAwait
import com.tortevo.mobile.core.usecases.runWithCoroutine
import com.tortevo.mobile.email_settings.api.EmailSettingsClient
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

class EmailSettingsUseCase @Inject constructor(
    private val coroutineScope: CoroutineScope,
    private val client: EmailSettingsClient,
) : IEmailSettingsUseCase {

    override fun setNewsletterConsent(consent: Boolean, observer: UseCaseObserver<Unit>) {
        runWithCoroutine(coroutineScope, observer) {
            // Suspends until the blocking PUT ends. onData(Unit) below is reached only if this
            // call returns without throwing.
            runAsyncAwait { client.setNewsletterConsent(consent) }
            observer.onData(Unit)
        }
    }
}
