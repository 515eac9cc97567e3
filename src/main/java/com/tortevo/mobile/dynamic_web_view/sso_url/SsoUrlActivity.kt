package com.tortevo.mobile.dynamic_web_view.sso_url

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** The web page of a feature, opened with the member's sign-in. */
class SsoUrlActivity : AppCompatActivity() {
    companion object {
        const val EXTRA_FEATURE = "feature"

        @JvmStatic
        fun createIntent(context: Context, feature: String): Intent =
            Intent(context, SsoUrlActivity::class.java).putExtra(EXTRA_FEATURE, feature)
    }
}
