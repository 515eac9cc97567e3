/*
 * Hosts the profile editing screen, with MyProfileView and MyProfilePresenter paired by the base
 * class, while the activity also acts as that presenter's navigation and toolbar target. It
 * separately wires an embedded eGym linking widget in onCreate and forwards resume, pause and
 * destroy to the widget presenter. Presenter calls come back as setSaveVisibility, which rebuilds
 * the menu, and as requests to open the gallery, system settings, pickers or eGym screens.
 */
package com.tortevo.mobile.my_profile

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import com.tortevo.mobile.R
import com.tortevo.mobile.core.dynamic_branding.BrandingColorFactory
import com.tortevo.mobile.core.extensions.applyTopWindowInsetToRootContentContainer
import com.tortevo.mobile.core.extensions.setSystemBarsColors
import com.tortevo.mobile.core.model.egym_id.EgymIdLaunchSource
import com.tortevo.mobile.core.model.features.configs.FeatureIntentHelper
import com.tortevo.mobile.core.model.features.configs.FeaturesUtils
import com.tortevo.mobile.core.ui.MVPActivityBase2
import com.tortevo.mobile.core.util.ITortevoIntentsFactory
import com.tortevo.mobile.core.widget.weightheightpicker.WeightHeightPicker
import com.tortevo.mobile.egym.welcome.model.EGymUserInfo
import com.tortevo.mobile.my_profile.navigation.IMyProfileNavigation
import com.tortevo.mobile.my_profile.presenters.MyProfilePresenter
import com.tortevo.mobile.my_profile.view.IMyProfileToolbarView
import com.tortevo.mobile.my_profile.view.MyProfileView
import com.tortevo.mobile.my_profile.widget.egym_linking.adapter.EGymLinkingWidgetAdapter
import com.tortevo.mobile.my_profile.widget.egym_linking.navigation.IEGymLinkingWidgetNavigation
import com.tortevo.mobile.my_profile.widget.egym_linking.presenters.EGymLinkingWidgetPresenter
import com.tortevo.mobile.my_profile.widget.egym_linking.view.EGymLinkingWidgetView
import dagger.android.AndroidInjection
import javax.inject.Inject

class MyProfileActivity : MVPActivityBase2<MyProfileView, MyProfilePresenter>(),
    IMyProfileNavigation, IMyProfileToolbarView, IEGymLinkingWidgetNavigation {

    companion object {
        /**
         * Tags the app details settings request started by openSettings.
         */
        private const val OPEN_SETTINGS_REQUEST_CODE = 1001

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, MyProfileActivity::class.java)
        }
    }

    /**
     * Read each time the options menu is built, and only setSaveVisibility changes it, so the save
     * item starts hidden.
     */
    private var isSaveButtonVisible: Boolean = false

    private val egymIdLaunchSource: EgymIdLaunchSource.MyProfile = EgymIdLaunchSource.MyProfile

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the result API requires. A null uri, such as when the picker is dismissed, is ignored;
     * otherwise the uri goes to the presenter as a string.
     */
    private val selectImageFromGalleryResult =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                presenter.setPhotoFromGalleryUri(uri.toString())
            }
        }

    @Inject
    lateinit var eGymLinkingWidgetPresenter: EGymLinkingWidgetPresenter

    @Inject
    lateinit var eGymLinkingWidgetView: EGymLinkingWidgetView

    @Inject
    lateinit var eGymLinkingWidgetAdapter: EGymLinkingWidgetAdapter

    @Inject
    lateinit var intentsFactory: ITortevoIntentsFactory

    override fun injectMVPComponents() {
        AndroidInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        initEGymWidget()

        setToolbarTitle()

        setSystemBarsColors(BrandingColorFactory.getActionBarBackgroundDynamicColor(this), Color.TRANSPARENT, true)

        applyTopWindowInsetToRootContentContainer()
    }

    private fun setToolbarTitle() {
        // The intent must carry a feature, because a null from featureFrom throws here; a null
        // feature title falls back to the edit_profile string.
        val feature = FeatureIntentHelper.featureFrom(intent)!!
        val title = FeaturesUtils.getFeatureTitle(this, feature)

        supportActionBar?.title = title ?: applicationContext.getString(R.string.edit_profile)
    }

    override fun openSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)

        intent.data = Uri.parse("package:$packageName")
        startActivityForResult(intent, OPEN_SETTINGS_REQUEST_CODE)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.save, menu)

        val saveMenu = menu.findItem(R.id.menu_save)

        // The menu is rebuilt after every invalidateOptionsMenu, so the save item follows the
        // latest flag.
        saveMenu.isVisible = isSaveButtonVisible

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Saving is handed to the presenter, yet the event still goes to super, whose return value
        // is reported.
        if (item.itemId == R.id.menu_save) {
            presenter?.saveUserProfile()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun setSaveVisibility(isVisible: Boolean) {
        // The flag must be set before invalidating, because the rebuild in onCreateOptionsMenu
        // reads it.
        isSaveButtonVisible = isVisible

        invalidateOptionsMenu()
    }

    override fun goBack() {
        finish()
    }

    override fun showPicker(picker: WeightHeightPicker) {
        picker.show(supportFragmentManager, "")
    }

    override fun onResume() {
        super.onResume()
        // The widget presenter is told the view can take input only while the activity is resumed;
        // onPause reverses this.
        eGymLinkingWidgetPresenter.onViewIsAvailableForInteraction()
    }

    override fun onPause() {
        super.onPause()
        eGymLinkingWidgetPresenter.onViewIsUnavailableForInteraction()
    }

    override fun onDestroy() {
        super.onDestroy()
        eGymLinkingWidgetPresenter.unbindView()
    }

    override fun goToEGymLinking(eGymUserInfo: EGymUserInfo) {
        // Both eGym routes pass the same MyProfile launch source to the intents factory.
        startActivity(
            intentsFactory.eGymLinkingIntentOLD(
                eGymUserInfo,
                egymIdLaunchSource,
            )
        )
    }

    override fun goToEGymRegistration() {
        startActivity(
            intentsFactory.eGymRegistrationIntentOLD(
                egymIdLaunchSource = egymIdLaunchSource,
            )
        )
    }

    private fun initEGymWidget() {
        // The view binds to its layout container first, then the presenter receives its adapter
        // and view, and the view's listener is wired last so its actions reach a presenter that
        // already holds both.
        eGymLinkingWidgetView.initViewComponents(findViewById(R.id.egym_linking_widget))

        eGymLinkingWidgetPresenter.setDataAdapter(eGymLinkingWidgetAdapter)
        eGymLinkingWidgetPresenter.setView(eGymLinkingWidgetView)

        eGymLinkingWidgetView.setActionsListener(eGymLinkingWidgetPresenter)
    }

    override fun openGalleryForResult() {
        // The MIME filter limits the content picker to images, and the result arrives in
        // selectImageFromGalleryResult.
        selectImageFromGalleryResult.launch("image/*")
    }

    override fun getAnalyticsScreenName(): String = "My Profile"
}
