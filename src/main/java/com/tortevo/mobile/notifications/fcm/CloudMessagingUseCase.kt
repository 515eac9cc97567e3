package com.tortevo.mobile.notifications.fcm

/** The device's registration for push messages. */
class CloudMessagingUseCase
