/*
 * Hosts an e-mail verification page on its own. It reads the page's arguments from the intent that
 * createIntent builds and puts the page fragment in the content area.
 */
package com.tortevo.mobile.onboarding.email_verification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat

/** Shows the e-mail verification outside the onboarding: as a reminder, or for a membership. */
class EmailVerificationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on a first start, because after recreation the fragment manager restores the
        // page and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            val args = IntentCompat.getParcelableExtra(intent, EXTRA_ARGS, EmailVerificationPageArgs::class.java)!!
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, EmailVerificationPageFragment.newInstance(args)).commit()
        }
    }

    companion object {
        private const val EXTRA_ARGS = "email_verification_page_args"

        fun createIntent(context: Context, args: EmailVerificationPageArgs): Intent =
            Intent(context, EmailVerificationActivity::class.java).putExtra(EXTRA_ARGS, args)
    }
}
