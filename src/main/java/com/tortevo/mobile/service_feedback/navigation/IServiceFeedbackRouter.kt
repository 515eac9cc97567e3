package com.tortevo.mobile.service_feedback.navigation

/** Opens the service feedback. */
interface IServiceFeedbackRouter
