/*
 * Links the member's partner account. The activity builds the form's view model, binds it with
 * itself as the listener, and then asks the client for the account status to choose which password
 * action to show. Every server request goes through call, which runs it in the lifecycle scope,
 * hands the result to a success block and shows any failure through NetworkingErrorView. The view
 * model is changed by copying it and binding the copy again. The e-mail and password are read from
 * the two field view models when a button is pressed, since the bindings keep the typed text in
 * them.
 */
package com.tortevo.mobile.egym.registration

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.tortevo.mobile.core.TortevoApplication
import com.tortevo.mobile.core.dynamic_branding.BrandingColorFactory
import com.tortevo.mobile.core.presentation.view.impl.NetworkingErrorView
import com.tortevo.mobile.core.usecases.runAsyncAwait
import com.tortevo.mobile.databinding.EgymLinkingBinding
import com.tortevo.mobile.egym.registration.api.PartnerAccountClient
import com.tortevo.mobile.egym.registration.view.listeners.IEGymLinkActionsListener
import com.tortevo.mobile.egym.registration.viewmodel.EGymRegistrationViewModel
import com.tortevo.mobile.lsesu.R
import com.tortevo.mobile.register.view.fieldsmodels.InputFieldViewModel
import kotlinx.coroutines.launch

/**
 * The form that links the member's partner account: its e-mail, prefilled with the member's, and
 * its password; the password actions fit the account that exists for the member's e-mail.
 */
class EGymLinkingActivity : AppCompatActivity(), IEGymLinkActionsListener {

    private lateinit var binding: EgymLinkingBinding
    private lateinit var viewModel: EGymRegistrationViewModel

    private val component = TortevoApplication.getComponent()
    /**
     * The client is built on first use, in the status request from onCreate, not while the
     * activity is constructed.
     */
    private val client by lazy { PartnerAccountClient(component.authorizableHttpClient(), component.userCredentials(), component.objectMapper()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.egym_linking)
        // The e-mail starts from the stored profile and is empty when there is none. The skip
        // button shows only when the intent asks for it.
        viewModel = EGymRegistrationViewModel(
            textColor = BrandingColorFactory.getDynamicTextColor(this),
            linkPressedColor = BrandingColorFactory.getMainDynamicColor(this),
            emailViewModel = InputFieldViewModel(
                getString(R.string.text_field_hint_email),
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                text = component.userProfilePreference().get()?.email,
                isEnabled = true,
                isEditable = true,
            ),
            passwordViewModel = InputFieldViewModel(
                getString(R.string.password),
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD,
                isEnabled = true,
                isEditable = true,
                transformationMethod = PasswordTransformationMethod.getInstance(),
            ),
            showSkipButton = intent.getBooleanExtra(EXTRA_CAN_SKIP, false),
        )
        binding.setViewModel(viewModel)
        binding.setListener(this)
        // Until the status arrives, and after a failed status request, both password actions stay
        // at the view model's defaults.
        call({ client.getStatus() }) {
            // An account with a password shows "forgot password"; an account without one shows
            // "set password"; no account shows neither. For example, accountExists true and
            // passwordSet false shows only "set password".
            viewModel = viewModel.copy(showForgotPassword = it.accountExists && it.passwordSet, showSetPassword = it.accountExists && !it.passwordSet)
            // The copy is a new object, so it must be bound again before the form shows it.
            binding.setViewModel(viewModel)
        }
    }

    override fun link() {
        // The e-mail is read once, so the toast names the same address that was sent. If nothing
        // was typed, an empty string is sent.
        val email = viewModel.emailViewModel.text.orEmpty()
        call({ client.link(email, viewModel.passwordViewModel.text.orEmpty()) }) {
            Toast.makeText(this, getString(R.string.app_is_linked_with_egym_id_S, email), Toast.LENGTH_LONG).show()
            // The caller gets RESULT_OK only after a successful link.
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Both password actions send the same e-mail request; only the button shown to the member
     * differs.
     */
    override fun forgotPassword() = sendPasswordEmail()

    override fun setPassword() = sendPasswordEmail()

    override fun createNewAccountSelected() {
        // Opens the partner's sign-up address from resources in an app that can view it.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.partner_sign_up_url))))
    }

    /**
     * Skipping sets no result, so the caller gets the activity's default result, RESULT_CANCELED.
     */
    override fun skipRegistration() = finish()

    private fun sendPasswordEmail() {
        call({ client.sendPasswordEmail(viewModel.emailViewModel.text.orEmpty()) }) {
            Toast.makeText(this, R.string.sent_email_with_instructions, Toast.LENGTH_LONG).show()
        }
    }

    /** Runs [request] off the main thread, then [onSuccess] with its result; a failure is shown. */
    private fun <T> call(request: () -> T, onSuccess: (T) -> Unit) {
        // The coroutine belongs to the activity's lifecycle, so it is cancelled when the activity
        // is destroyed. Its blocks run on the main thread, where the toasts and rebinding happen.
        lifecycleScope.launch {
            // A failed request becomes a failed Result instead of an exception, so only one of the
            // two blocks runs.
            runCatching { runAsyncAwait(request) }
                .onSuccess(onSuccess)
                .onFailure { NetworkingErrorView(this@EGymLinkingActivity).showError(it, null) }
        }
    }

    companion object {
        /**
         * The key is private, so callers set the skip option only through createIntent; a missing
         * extra means no skip button.
         */
        private const val EXTRA_CAN_SKIP = "can_skip"

        /** The form; with [canSkip], the member may go on without linking. */
        fun createIntent(context: Context, canSkip: Boolean): Intent =
            Intent(context, EGymLinkingActivity::class.java).putExtra(EXTRA_CAN_SKIP, canSkip)
    }
}
