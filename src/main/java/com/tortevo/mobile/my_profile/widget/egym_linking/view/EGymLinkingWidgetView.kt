package com.tortevo.mobile.my_profile.widget.egym_linking.view

import android.view.View
import android.widget.TextView
import com.tortevo.mobile.core.presentation.view.impl.BaseDataView2
import com.tortevo.mobile.lsesu.R

/** What the member does in the partner-account linking widget. */
interface IEGymLinkingWidgetActionsListener {
    fun onLinkClicked()

    fun onRegisterClicked()
}

/** The partner-account linking widget of the profile screen: its text and its link and register buttons. */
class EGymLinkingWidgetView : BaseDataView2<String, IEGymLinkingWidgetActionsListener>(0) {
    private lateinit var status: TextView

    override fun initViewComponents(rootView: View) {
        super.initViewComponents(rootView)
        status = rootView.findViewById(R.id.egym_linking_status)
        rootView.findViewById<View>(R.id.egym_link).setOnClickListener { actionsListener.onLinkClicked() }
        rootView.findViewById<View>(R.id.egym_register).setOnClickListener { actionsListener.onRegisterClicked() }
    }

    override fun displayData(data: String) {
        status.text = data
    }
}
