package com.tortevo.mobile.my_profile.widget.egym_linking.adapter

import android.content.Context
import com.tortevo.mobile.core.model.UserProfile
import com.tortevo.mobile.core.presentation.adapter.Adapter
import com.tortevo.mobile.core.presentation.view.IDataView2
import com.tortevo.mobile.lsesu.R

/** The widget's text for the member's profile: the e-mail that a partner account would be linked with. */
class EGymLinkingWidgetAdapter(view: IDataView2<String>, private val context: Context) : Adapter<UserProfile?, String>(view) {
    override fun getViewModel(data: UserProfile?): String =
        data?.email?.let { context.getString(R.string.link_your_partner_account_S, it) } ?: context.getString(R.string.link_your_partner_account)
}
