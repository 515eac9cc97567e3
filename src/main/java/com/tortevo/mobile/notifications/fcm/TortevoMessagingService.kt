package com.tortevo.mobile.notifications.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.tortevo.mobile.core.TortevoApplication

/** The app's push service: hands each push that the host delivers to the relay of silent pushes. */
class TortevoMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        TortevoApplication.getComponent().silentRemoteMessageRepository().emit(message)
    }
}
