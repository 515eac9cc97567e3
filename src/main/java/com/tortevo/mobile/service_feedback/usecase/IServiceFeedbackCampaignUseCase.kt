package com.tortevo.mobile.service_feedback.usecase

/** The running campaign of service feedback. */
interface IServiceFeedbackCampaignUseCase
