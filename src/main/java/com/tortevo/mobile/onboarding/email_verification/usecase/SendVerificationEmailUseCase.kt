/*
 * Sends the verification e-mail inside the screen's coroutine scope, with the observer passed to
 * runWithCoroutine. The network is checked first, then the API call runs through runAsyncAwait,
 * and Unit goes to the observer last.
 */
package com.tortevo.mobile.onboarding.email_verification.usecase

import com.tortevo.mobile.core.usecases.INetworkInfoUseCase
import com.tortevo.mobile.core.usecases.observable.UseCaseObserver
import com.tortevo.mobile.core.usecases.runAsyncAwait
import com.tortevo.mobile.core.usecases.runWithCoroutine
import com.tortevo.mobile.inject.scopes.ScreenScope
import com.tortevo.mobile.network.exception.connection.NoInternetConnectionException
import com.tortevo.mobile.onboarding.email_verification.api.EmailVerificationApi
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

@ScreenScope
class SendVerificationEmailUseCase @Inject constructor(
    private val coroutineScope: CoroutineScope,
    private val networkInfoUseCase: INetworkInfoUseCase,
    private val api: EmailVerificationApi,
) : ISendVerificationEmailUseCase {

    override fun sendVerificationEmail(observer: UseCaseObserver<Unit>) {
        runWithCoroutine(coroutineScope, observer) {
            // An offline device fails here, before any request is made, with
            // NoInternetConnectionException.
            if (!networkInfoUseCase.isNetworkAvailable()) throw NoInternetConnectionException()
            runAsyncAwait { api.sendVerificationEmail() }
            // This is reached only when the API call returned without throwing.
            observer.onData(Unit)
        }
    }
}
