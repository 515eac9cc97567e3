package com.tortevo.mobile.my_profile

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.tortevo.mobile.core.TortevoApplication
import com.tortevo.mobile.core.model.Company
import com.tortevo.mobile.core.usecases.ActivityResultUseCase
import com.tortevo.mobile.core.util.activity_result.ShadowActivityResult

/** The photo as the member picked it: the app has no photo editor, so the picked photo is the edited one. */
class EditPhotoUseCase(private val shadowActivityResult: ShadowActivityResult, private val context: Context) :
    ActivityResultUseCase<String, String> {
    private var result: String? = null

    override fun startForResult(input: String) {
        result = input
    }

    override fun retrieveResult(callback: (String) -> Unit) {
        result?.let(callback)
        result = null
    }
}

/** The member picks a club from the chain's clubs, as last loaded, in a list dialog. */
class ClubSelectionUseCase(private val shadowActivityResult: ShadowActivityResult, private val context: Context) :
    ActivityResultUseCase<Void, Company> {
    private var result: Company? = null

    override fun startForResult(input: Void?) {
        val clubs = TortevoApplication.getComponent().companiesDao().getCompanies()
        AlertDialog.Builder(context).setItems(clubs.map { it.name }.toTypedArray()) { _, which -> result = clubs[which] }.show()
    }

    override fun retrieveResult(callback: (Company) -> Unit) {
        result?.let(callback)
        result = null
    }
}
