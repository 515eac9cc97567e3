package com.tortevo.mobile.egym.utils

/** The member's sign-in with their fitness account. */
interface IEGymAuthUseCase
