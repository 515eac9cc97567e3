/*
 * Opens the dashboard's side menu from the extras that createIntent puts on the intent: the
 * feature ids, the unread count and the guest flag. onCreate builds and sets the view first, gets
 * an adapter for that view from the app's component, resolves each id through the feature
 * repository, and hands all three values to the adapter as one DashboardSideMenuData.
 */
package com.tortevo.mobile.dashboard2.side_menu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tortevo.mobile.core.TortevoApplication
import com.tortevo.mobile.dashboard2.side_menu.adapter.Dashboard2SideMenuDataAdapter
import com.tortevo.mobile.dashboard2.side_menu.model.DashboardSideMenuData
import com.tortevo.mobile.dashboard2.side_menu.view.SideMenuView
import com.tortevo.mobile.inject.dashboard2SideMenuDataAdapter

/** Shows the dashboard's side menu for the signed-in member, with the features and unread count it is opened with. */
class SideMenuActivity : AppCompatActivity() {

    lateinit var adapter: Dashboard2SideMenuDataAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = SideMenuView()
        setContentView(view.createView(this, null))
        val component = TortevoApplication.getComponent()
        adapter = component.dashboard2SideMenuDataAdapter(view, this)
        // A missing extra gives an empty list, and mapNotNull drops ids the repository does not
        // find: ids "a" and "x" with only "a" known give one feature.
        val features = intent.getStringArrayListExtra(EXTRA_FEATURE_IDS).orEmpty().mapNotNull { component.featureRepository().findFeatureById(it) }
        // Missing extras fall back to zero unread notifications and a member who is not a guest.
        adapter.setData(DashboardSideMenuData(features, intent.getIntExtra(EXTRA_UNSEEN_COUNT, 0), intent.getBooleanExtra(EXTRA_GUEST_USER, false)))
    }

    companion object {
        const val EXTRA_FEATURE_IDS = "feature_ids"
        const val EXTRA_UNSEEN_COUNT = "unseen_notifications_count"
        const val EXTRA_GUEST_USER = "guest_user"

        /**
         * The ids are copied into an ArrayList because that is the type the string-list extra
         * takes.
         */
        @JvmStatic
        fun createIntent(context: Context, featureIds: List<String>, unseenNotificationsCount: Int, isGuestUser: Boolean): Intent =
            Intent(context, SideMenuActivity::class.java)
                .putStringArrayListExtra(EXTRA_FEATURE_IDS, ArrayList(featureIds))
                .putExtra(EXTRA_UNSEEN_COUNT, unseenNotificationsCount)
                .putExtra(EXTRA_GUEST_USER, isGuestUser)
    }
}
