/*
 * Shows the bio-age overview. onCreate injects dependencies, binds the layout with this activity
 * as listener, and calls load. load fetches today's summary and the assistant's advice for the
 * BIO_AGE page in one background block. It then puts the total bio age into the circle and sets a
 * view model that decides what shows. A failure shows a networking error whose retry reloads. The
 * click handlers open the info screen, share the age shown in the circle, and open the history of
 * the total bio age.
 */
package com.tortevo.mobile.analysis.overview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.tortevo.mobile.analysis.R
import com.tortevo.mobile.analysis.client.AnalysisClient
import com.tortevo.mobile.analysis.databinding.ViewAnalysisOverviewBinding
import com.tortevo.mobile.analysis.extensions.isMale
import com.tortevo.mobile.analysis.historical_view.details_activity.AnalysisDetailsActivity
import com.tortevo.mobile.analysis.historical_view.details_activity.AnalysisDetailsArgument
import com.tortevo.mobile.analysis.model.AgeType
import com.tortevo.mobile.analysis.model.OverviewPageType
import com.tortevo.mobile.analysis.overview.presenter.IAnalysisOverviewActionListener
import com.tortevo.mobile.analysis.overview.viewmodel.AnalysisBioAgeOverviewViewModel
import com.tortevo.mobile.analysis.overview.viewmodel.AssistantViewModel
import com.tortevo.mobile.core.extensions.toLocalDate
import com.tortevo.mobile.core.presentation.view.impl.NetworkingErrorView
import com.tortevo.mobile.core.usecases.runAsyncAwait
import com.tortevo.mobile.core.util.DateTimeUseCase
import com.tortevo.mobile.core.util.IDateTimeUseCase
import com.tortevo.mobile.core.util.ISystemUtils
import com.tortevo.mobile.core.util.ITortevoIntentsFactory
import com.tortevo.mobile.core.util.IUserProfileModularizedRepository
import com.tortevo.mobile.core.util.iso.ISO8601DateFormatter
import com.tortevo.mobile.register.usecases.ILocalisationUseCase
import dagger.android.AndroidInjection
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The member's bio age: their figure, their total bio age with its last update, which opens its
 * history, the assistant's advice, and the info and share buttons.
 */
class AnalysisOverviewActivity : AppCompatActivity(), IAnalysisOverviewActionListener {

    @Inject
    lateinit var client: AnalysisClient

    @Inject
    lateinit var systemUtils: ISystemUtils

    @Inject
    lateinit var dateTimeUseCase: IDateTimeUseCase

    @Inject
    lateinit var localisationUseCase: ILocalisationUseCase

    @Inject
    lateinit var userProfileRepository: IUserProfileModularizedRepository

    @Inject
    lateinit var tortevoIntentsFactory: ITortevoIntentsFactory

    private lateinit var binding: ViewAnalysisOverviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setTitle(R.string.bio_age)
        binding = DataBindingUtil.setContentView(this, R.layout.view_analysis_overview)
        // With a lifecycle owner set, LiveData bound in the layout is observed only while this
        // activity is active.
        binding.setLifecycleOwner(this)
        binding.setListener(this)
        load()
    }

    private fun load() {
        // Today's date, taken in the device's time zone, is passed as both of the first two
        // arguments of getSummary.
        val today = systemUtils.currentTime().toLocalDate(systemUtils.currentTimeZoneId()).toString()
        lifecycleScope.launch {
            val (summary, advice) = try {
                // Both requests run in this block in the order written. If either fails, the catch
                // takes over and nothing from the other is shown.
                runAsyncAwait { client.getSummary(today, today, true, null) to client.getAssistantAdvice(OverviewPageType.BIO_AGE.name) }
            } catch (e: Exception) {
                NetworkingErrorView(this@AnalysisOverviewActivity).showError(e) { load() }
                return@launch
            }
            // A missing current set or total leaves total null. The circle then shows an empty
            // string, and the total and the share button are hidden.
            val total = summary.currentSet?.totalBioAgeCurrent
            // The progress indicator is hidden only on success. After a failure it stays up behind
            // the retry offer.
            binding.progress.isVisible = false
            binding.bioAgeContainer.bioAge = total?.valueAsString.orEmpty()
            binding.setViewModel(AnalysisBioAgeOverviewViewModel(
                personDrawable = ContextCompat.getDrawable(this@AnalysisOverviewActivity,
                    if (userProfileRepository.isMale) R.drawable.img_person_male else R.drawable.img_person_female),
                isTotalBioAgeVisible = total?.valueAsString != null,
                totalBioAgeLastUpdateText = total?.createdAtTime?.let {
                    // The creation time is parsed as ISO 8601 and shown as a medium date. It uses
                    // the total's own time zone and the locale from localisationUseCase. A null
                    // creation time gives no last-update text.
                    getString(R.string.last_update_S, dateTimeUseCase.formatDate(ISO8601DateFormatter.parse(it),
                        TimeZone.getTimeZone(total.timeZone), DateTimeUseCase.FormattingType.DATE_MEDIUM, localisationUseCase.locale))
                },
                isShareButtonVisible = total?.valueAsString != null,
                isInfoButtonVisible = true,
                assistantViewModel = advice?.let { AssistantViewModel(it.message) },
            ))
        }
    }

    /**
     * Opens the generic info screen for the bio-age topic as a fragment under a fixed tag.
     */
    override fun onInfoClick() =
        tortevoIntentsFactory.genericInfoScreen(BIO_AGE_INFO).show(supportFragmentManager, "GenericInfoScreenFragment")

    /**
     * The shared text is read back from the circle, so it is whatever load last set there. Before
     * a successful load that is empty. The chooser has no title.
     */
    override fun onShareClick() = startActivity(Intent.createChooser(
        Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, getString(R.string.my_bio_age_S, binding.bioAgeContainer.bioAge)),
        null
    ))

    /**
     * Opens the details for the BIO_AGE page with the TOTAL_BIO_AGE age type, leaving the
     * argument's other three values null.
     */
    override fun onBioAgeClick() = startActivity(AnalysisDetailsActivity.createIntent(
        this, AnalysisDetailsArgument(OverviewPageType.BIO_AGE, null, null, AgeType.TOTAL_BIO_AGE, null)
    ))

    companion object {
        /** The info screen's topic of the bio age. */
        const val BIO_AGE_INFO = 1

        fun createIntent(context: Context): Intent = Intent(context, AnalysisOverviewActivity::class.java)
    }
}
