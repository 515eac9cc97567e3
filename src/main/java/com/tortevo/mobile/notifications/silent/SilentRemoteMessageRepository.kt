/*
 * Relays silent Firebase messages to collectors. emit launches on the injected scope so callers
 * never suspend, and flow exposes the same stream read-only.
 */
package com.tortevo.mobile.notifications.silent

import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class SilentRemoteMessageRepository(private val scope: CoroutineScope) : GetRemoteMessageUseCase {
    /**
     * Default shared flow keeps no replay, so a message emitted while nothing collects is lost.
     */
    private val mutableSharedFlow = MutableSharedFlow<RemoteMessage>()
    override val flow: Flow<RemoteMessage> = mutableSharedFlow

    fun emit(remoteMessage: RemoteMessage) {
        scope.launch {
            mutableSharedFlow.emit(remoteMessage)
        }
    }
}
