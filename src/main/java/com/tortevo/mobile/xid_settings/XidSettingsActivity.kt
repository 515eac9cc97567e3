/*
 * Opens the XID settings form. createIntent stores the XID and passcode as extras. onCreate builds
 * the view, sets it as content and hands both values to the data adapter bound to that view.
 */
package com.tortevo.mobile.xid_settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tortevo.mobile.core.TortevoApplication
import com.tortevo.mobile.inject.xidSettingsDataAdapter
import com.tortevo.mobile.xid_settings.adapter.XidSettingsDataAdapterArguments
import com.tortevo.mobile.xid_settings.view.XidSettingsView

/** The form of the member's XID and passcode, filled with the ones it is opened with. */
class XidSettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.xid_settings)
        val view = XidSettingsView()
        // The view's root is created and set before the adapter that fills it gets the view.
        setContentView(view.createView(this, null))
        TortevoApplication.getComponent().xidSettingsDataAdapter(view, this)
            .setData(XidSettingsDataAdapterArguments(intent.getStringExtra(EXTRA_XID), intent.getStringExtra(EXTRA_PASSCODE)))
    }

    companion object {
        const val EXTRA_XID = "xid"
        const val EXTRA_PASSCODE = "passcode"

        @JvmStatic
        fun createIntent(context: Context, xid: String?, passcode: String?): Intent =
            Intent(context, XidSettingsActivity::class.java).putExtra(EXTRA_XID, xid).putExtra(EXTRA_PASSCODE, passcode)
    }
}
