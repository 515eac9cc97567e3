/*
 * Declares the data adapter of the e-mail verification page, typed by the page's arguments.
 */
package com.tortevo.mobile.onboarding.email_verification.adapter

import com.tortevo.mobile.core.presentation.adapter.IDataAdapter
import com.tortevo.mobile.onboarding.email_verification.EmailVerificationPageArgs

interface IEmailVerificationPageDataAdapter : IDataAdapter<EmailVerificationPageArgs>
