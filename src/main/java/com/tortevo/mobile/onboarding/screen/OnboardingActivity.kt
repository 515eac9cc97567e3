package com.tortevo.mobile.onboarding.screen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.tortevo.mobile.onboarding.R
import com.tortevo.mobile.onboarding.databinding.ActivityOnboardingBinding
import com.tortevo.mobile.onboarding.di.OnboardingFeatureDependencies
import com.tortevo.mobile.onboarding.screen.presenter.OnboardingPhaseProgressListener
import com.tortevo.mobile.onboarding.screen.presenter.OnboardingPresenter
import com.tortevo.mobile.onboarding.screen.view.IToolbarView
import com.tortevo.mobile.onboarding.screen.view.OnboardingView
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * The onboarding: its phases as pages of a pager, each shown until it reports that it is done.
 * The pages reach the onboarding through this activity, which hands their progress to the
 * presenter and shows the phase's title in the action bar.
 */
class OnboardingActivity : AppCompatActivity(), IToolbarView, OnboardingPhaseProgressListener,
    OnboardingFeatureDependencies {

    @Inject
    lateinit var presenter: OnboardingPresenter

    @Inject
    lateinit var view: OnboardingView

    @Inject
    lateinit var args: OnboardingArgs

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityOnboardingBinding>(this, R.layout.activity_onboarding)
        view.initViewComponents(binding.pager)
        presenter.start()
    }

    override fun setToolbarTitle(title: String) {
        this.title = title
    }

    override fun onPhaseCompleted() = presenter.onPhaseCompleted()

    override val canSkipPhotoUpload: Boolean
        get() = args.canSkipPhotoUpload

    companion object {
        internal const val EXTRA_ARGS = "onboarding_args"

        fun createIntent(context: Context, args: OnboardingArgs): Intent =
            Intent(context, OnboardingActivity::class.java).putExtra(EXTRA_ARGS, args)
    }
}
