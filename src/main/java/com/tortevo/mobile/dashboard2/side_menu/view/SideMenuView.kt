/*
 * Draws the side menu in two parts. displayData fills the header from a SideMenuViewModel: the
 * avatar or the initials, the greeting, and the notifications entry with its counter. setData,
 * which makes the view a data adapter of features, rebuilds the feature list. Each call looks its
 * views up again in rootView.
 */
package com.tortevo.mobile.dashboard2.side_menu.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tortevo.mobile.core.dynamic_branding.BrandingColorFactory
import com.tortevo.mobile.core.model.features.Feature
import com.tortevo.mobile.core.presentation.adapter.IDataAdapter
import com.tortevo.mobile.core.presentation.view.impl.BaseDataView2
import com.tortevo.mobile.core.util.PicassoUtils
import com.tortevo.mobile.dashboard2.side_menu.adapter.Dashboard2SideMenuDataAdapter.MAX_UNREAD_NOTIFICATIONS_COUNTER_VALUE
import com.tortevo.mobile.dashboard2.side_menu.viewmodel.SideMenuViewModel
import com.tortevo.mobile.lsesu.R

/** The dashboard's side menu: the member, the notifications entry with its unread count, the features. */
class SideMenuView : BaseDataView2<SideMenuViewModel, Any>(R.layout.view_dashboard2_side_menu), IDataAdapter<List<Feature>> {

    override fun displayData(data: SideMenuViewModel) {
        val profile = data.profile
        val avatar = rootView.findViewById<ImageView>(R.id.side_menu_avatar)
        // A null or empty URL shows the drawable straight away; otherwise Picasso loads the URL
        // and shows the drawable until the picture arrives.
        if (profile.avatarImageUrl.isNullOrEmpty()) avatar.setImageResource(profile.drawableRes)
        else PicassoUtils.with(viewContext).load(profile.avatarImageUrl).placeholder(profile.drawableRes).into(avatar)
        rootView.findViewById<TextView>(R.id.side_menu_initials).apply {
            text = profile.avatarInitials
            visibility = profile.fallbackAvatarVisibility
            // The initials sit on the brand's main colour, read from the context each time.
            setBackgroundColor(BrandingColorFactory.getMainDynamicColor(viewContext))
        }
        rootView.findViewById<TextView>(R.id.side_menu_greeting).text = profile.greetingText
        rootView.findViewById<View>(R.id.side_menu_notifications).visibility = data.notifications.visibility
        val count = data.notifications.unseenCount
        rootView.findViewById<TextView>(R.id.side_menu_notifications_counter).apply {
            // A count above the cap is shown as the cap followed by "+"; a count at or below it is
            // shown as it is.
            text = if (count > MAX_UNREAD_NOTIFICATIONS_COUNTER_VALUE) "$MAX_UNREAD_NOTIFICATIONS_COUNTER_VALUE+" else count.toString()
            // Zero hides the counter, and every other count shows it.
            visibility = if (count == 0) View.GONE else View.VISIBLE
        }
    }

    /** The features, one entry each under its title. */
    override fun setData(data: List<Feature>) {
        val list = rootView.findViewById<LinearLayout>(R.id.side_menu_features)
        // Clearing first means that calling setData again replaces the entries instead of adding
        // to them.
        list.removeAllViews()
        // Each entry shows the feature's title, or its id when the title is null, with 16 pixels
        // of padding above and below.
        data.forEach { feature ->
            list.addView(TextView(viewContext).apply { text = feature.title() ?: feature.id; setPadding(0, 16, 0, 16) })
        }
    }
}
