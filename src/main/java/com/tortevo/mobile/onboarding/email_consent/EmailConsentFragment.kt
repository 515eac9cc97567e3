/*
 * Shows the newsletter consent page and hands its binding the injected actions listener, which
 * receives the member's choice.
 */
package com.tortevo.mobile.onboarding.email_consent

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.tortevo.mobile.core.TortevoApplication
import com.tortevo.mobile.onboarding.databinding.FragmentEmailConsentBinding
import com.tortevo.mobile.onboarding.email_consent.presenter.EmailConsentActionsListener
import javax.inject.Inject

/** The onboarding's page that asks whether the member wants the club's newsletters. */
class EmailConsentFragment : Fragment() {

    @Inject
    lateinit var actionsListener: EmailConsentActionsListener

    override fun onAttach(context: Context) {
        // Injects before the base onAttach, and so before onCreateView reads actionsListener. The
        // field is lateinit, so using it before injection throws.
        TortevoApplication.getComponent().androidInjector().inject(this)
        super.onAttach(context)
    }

    /**
     * The binding is not kept past this call; only its root is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentEmailConsentBinding.inflate(inflater, container, false).also { it.listener = actionsListener }.root
}
