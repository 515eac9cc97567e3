package com.tortevo.mobile.terms_and_conditions.usecase

/** The member's acceptance of the terms and conditions. */
interface ITermsAndConditionsUseCase
