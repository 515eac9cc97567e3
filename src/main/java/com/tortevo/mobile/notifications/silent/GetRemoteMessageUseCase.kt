package com.tortevo.mobile.notifications.silent

import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.flow.Flow

/** The push messages that arrive without a notification to show. */
interface GetRemoteMessageUseCase {
    val flow: Flow<RemoteMessage>
}
