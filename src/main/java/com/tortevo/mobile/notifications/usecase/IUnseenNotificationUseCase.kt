package com.tortevo.mobile.notifications.usecase

/** The notifications that the member has not seen yet. */
interface IUnseenNotificationUseCase
