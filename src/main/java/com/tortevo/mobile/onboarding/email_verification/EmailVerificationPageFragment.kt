/*
 * Shows one e-mail verification page. The injected presenter becomes the binding's actions
 * listener, and displayData puts a view model onto the binding. The presenter is started only once
 * the view exists.
 */
package com.tortevo.mobile.onboarding.email_verification

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.tortevo.mobile.core.TortevoApplication
import com.tortevo.mobile.onboarding.databinding.ViewEmailVerificationPageBinding
import com.tortevo.mobile.onboarding.email_verification.presenter.EmailVerificationPagePresenter
import com.tortevo.mobile.onboarding.email_verification.view.EmailVerificationPageView
import com.tortevo.mobile.onboarding.email_verification.viewmodel.EmailVerificationPageViewModel
import javax.inject.Inject

/** A page of the e-mail verification: it asks for the verification e-mail, or to confirm it. */
class EmailVerificationPageFragment : Fragment(), EmailVerificationPageView {

    @Inject
    lateinit var presenter: EmailVerificationPagePresenter

    /**
     * Set in onCreateView; calling displayData before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ViewEmailVerificationPageBinding

    override fun onAttach(context: Context) {
        TortevoApplication.getComponent().androidInjector().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ViewEmailVerificationPageBinding.inflate(inflater, container, false)
        binding.setListener(presenter)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs after onCreateView has set binding, so any data shown from start() finds the
        // binding ready.
        presenter.start()
    }

    override fun displayData(data: EmailVerificationPageViewModel) {
        binding.setViewModel(data)
    }

    companion object {
        /**
         * EmailVerificationPageModule reads this key to rebuild the arguments, so pages must be
         * made with newInstance for the key to be present.
         */
        internal const val ARGS = "email_verification_page_args"

        fun newInstance(args: EmailVerificationPageArgs) = EmailVerificationPageFragment().apply { arguments = bundleOf(ARGS to args) }
    }
}
