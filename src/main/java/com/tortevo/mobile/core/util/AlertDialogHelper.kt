/*
 * Gives Java callers an AlertDialog builder with one extra shortcut: a Cancel button.
 */
package com.tortevo.mobile.core.util

import android.content.Context
import androidx.appcompat.app.AlertDialog

object AlertDialogHelper {
    @JvmStatic
    fun create(context: Context): Builder = Builder(context)

    class Builder(context: Context) : AlertDialog.Builder(context) {
        /** A "Cancel" button that only closes the dialog. */
        fun setNegativeCancelDismissButton(): Builder = apply {
            // Returning this subclass keeps the shortcut available in a call chain.
            setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
        }
    }
}
