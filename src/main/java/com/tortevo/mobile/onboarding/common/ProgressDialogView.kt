package com.tortevo.mobile.onboarding.common

import android.content.Context
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.tortevo.mobile.core.presentation.view.Progressing

/** Shows that a page waits for the server: a spinner in a dialog that the member cannot close. */
class ProgressDialogView(private val context: Context) : Progressing {

    private var dialog: AlertDialog? = null

    override fun showProgress() {
        if (dialog == null) dialog = AlertDialog.Builder(context).setView(ProgressBar(context)).setCancelable(false).show()
    }

    override fun hideProgress() {
        dialog?.dismiss()
        dialog = null
    }
}
