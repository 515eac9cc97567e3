/*
 * Builds the email verification screen's view model from the page arguments, choosing between a
 * page that asks the user to send a verification email and one that tells them to check their
 * inbox. getViewModel dispatches on the page type; each branch resolves an image, localized
 * strings and styled spannable text from the injected Context. The confirm branch also picks its
 * description by flow.
 */
package com.tortevo.mobile.onboarding.email_verification.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.tortevo.mobile.core.dynamic_branding.BrandingColorFactory
import com.tortevo.mobile.core.model.UserProfile
import com.tortevo.mobile.core.presentation.adapter.Adapter
import com.tortevo.mobile.core.qlt.QltSupportEmail
import com.tortevo.mobile.core.util.spannableString
import com.tortevo.mobile.inject.scopes.ScreenScope
import com.tortevo.mobile.onboarding.R
import com.tortevo.mobile.onboarding.email_verification.EmailVerificationPageArgs
import com.tortevo.mobile.onboarding.email_verification.EmailVerificationPageType
import com.tortevo.mobile.onboarding.email_verification.Flow
import com.tortevo.mobile.onboarding.email_verification.presenter.EmailVerificationPageActionsListener
import com.tortevo.mobile.onboarding.email_verification.view.EmailVerificationPageView
import com.tortevo.mobile.onboarding.email_verification.viewmodel.EmailVerificationPageViewModel
import javax.inject.Inject
import javax.inject.Provider

@ScreenScope
class EmailVerificationPageAdapter @Inject constructor(
    view: EmailVerificationPageView,
    private val context: Context,
    private val actionListenerProvider: Provider<EmailVerificationPageActionsListener>,
    @QltSupportEmail private val qltSupportEmail: String?,
    private val userProfile: UserProfile?
) : Adapter<EmailVerificationPageArgs, EmailVerificationPageViewModel>(view),
    IEmailVerificationPageDataAdapter {
    /**
     * The when is used as an expression, so every page type must have a branch; adding a type
     * fails to compile until it is handled here.
     */
    override fun getViewModel(args: EmailVerificationPageArgs): EmailVerificationPageViewModel {
        return when (args.pageType) {
            EmailVerificationPageType.Request ->
                getForRequest()
            EmailVerificationPageType.Confirm -> {
                getForConfirm(args.flow)
            }
        }
    }

    private fun getForRequest(): EmailVerificationPageViewModel {
        val image = ContextCompat.getDrawable(context, com.tortevo.mobile.base.R.drawable.ic_egym_mail)
        val title = context.getString(R.string.confirm_your_email_address)
        // The user's email is inserted into the format string and set in bold.
        val description = context.spannableString(R.string.request_verification_email_S_and_follow_instructions) {
            // With no profile or no email, an empty string is inserted, so the sentence renders
            // with a gap instead of failing.
            stringPart(userProfile?.email ?: "") {
                bold()
            }
        }
        val contactSupport = context.spannableString(
            R.string.reach_support_to_change_email_at_S
        ) {
            // The support address becomes a tappable, underlined link in the brand colour; a null
            // address yields an empty, zero-length link.
            stringPart(qltSupportEmail ?: "") {
                // The click forwards the same empty-string fallback, so the listener receives ""
                // when no support email was injected.
                onClick { actionListenerProvider.get().onSupportEmailClicked(qltSupportEmail ?: "") }
                // The colour is read once while the text is built, not when it is drawn.
                color(BrandingColorFactory.getMainDynamicColor(context))
                underline()
            }
        }
        val buttonPrimary = context.getString(R.string.send_verification_email)
        val buttonSecondary = context.getString(R.string.skip)
        return EmailVerificationPageViewModel(
            image = image,
            title = title,
            description = description,
            contactSupport = contactSupport,
            buttonPrimary = buttonPrimary,
            buttonSecondary = buttonSecondary
        )
    }

    private fun getForConfirm(flow: Flow): EmailVerificationPageViewModel {
        val image = ContextCompat.getDrawable(context, com.tortevo.mobile.base.R.drawable.ic_egym_mail_open)
        val title = context.getString(R.string.check_your_inbox)
        // Only the description depends on the flow; the image, title, support text and buttons are
        // the same for every confirm page.
        val description = getConfirmationDescription(flow)
        val contactSupport = context.spannableString(
            R.string.did_not_get_email_contact_support_S
        ) {
            stringPart(qltSupportEmail ?: "") {
                onClick { actionListenerProvider.get().onSupportEmailClicked(qltSupportEmail ?: "") }
                color(BrandingColorFactory.getMainDynamicColor(context))
                underline()
            }
        }
        val buttonPrimary = context.getString(R.string.open_mail_app)
        val buttonSecondary = context.getString(R.string.done)
        return EmailVerificationPageViewModel(
            image = image,
            title = title,
            description = description,
            contactSupport = contactSupport,
            buttonPrimary = buttonPrimary,
            buttonSecondary = buttonSecondary
        )
    }

    private fun getConfirmationDescription(flow: Flow): String {
        return when (flow) {
            // Onboarding and Reminder share one message; only MembershipConfirmation gets its own
            // text.
            Flow.Onboarding, Flow.Reminder -> context.getString(R.string.email_sent_click_link_inside_to_confirm_email_address)
            Flow.MembershipConfirmation -> context.getString(R.string.check_email_for_membership_confirmation)
        }
    }
}
