package com.tortevo.mobile.privacy.policy_update.usecase

/** An update of the privacy policy that the member is to see. */
interface IPrivacyPolicyUpdateUseCase
