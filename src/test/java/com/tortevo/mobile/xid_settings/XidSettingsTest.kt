/*
 * Robolectric tests of the XID settings form. createIntent receives an XID and the current
 * passcode, each of which may be null. The tests check how the fields show those values: the
 * current passcode is read-only and visible, while the two new-passcode fields are masked. They
 * also check the length limits the fields enforce on input.
 */
package com.tortevo.mobile.xid_settings

import android.text.InputType
import android.text.method.PasswordTransformationMethod
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class XidSettingsTest {

    private fun open(xid: String?, passcode: String?) = Robolectric.buildActivity(XidSettingsActivity::class.java,
        XidSettingsActivity.createIntent(ApplicationProvider.getApplicationContext(), xid, passcode)).setup().get()

    @Test
    fun theFormShowsTheXidAndTheCurrentPasscodeAndTakesANewOneTwice() {
        val form = open("12345678", "4711")
        fun field(id: Int) = form.findViewById<TextInputLayout>(id)

        // The XID field shows its hint and the value passed in, and it takes numbers only.
        assertEquals("XID number" to "12345678", field(R.id.xid_container).let { it.hint.toString() to it.editText!!.text.toString() })
        assertEquals(InputType.TYPE_CLASS_NUMBER, field(R.id.xid_container).editText!!.inputType)
        val current = field(R.id.old_passcode_container).editText!!
        assertEquals("4711", current.text.toString())
        // With no key listener the current passcode cannot be edited, and with no transformation
        // method it is shown in plain text.
        assertNull(current.keyListener)
        assertNull(current.transformationMethod)
        listOf(R.id.new_passcode_container, R.id.confirm_passcode_container).forEach {
            val passcode = field(it).editText!!
            assertEquals("", passcode.text.toString())
            // The new passcode and its confirmation start empty and are masked as password dots.
            assertTrue(passcode.transformationMethod is PasswordTransformationMethod)
        }
        assertEquals("Confirm new passcode", field(R.id.confirm_passcode_container).hint.toString())
    }

    @Test
    fun theXidTakesFourteenDigitsAndANewPasscodeFour() {
        val form = open(null, null)
        val xid = form.findViewById<TextInputLayout>(R.id.xid_container).editText!!
        val passcode = form.findViewById<TextInputLayout>(R.id.new_passcode_container).editText!!
        xid.setText("1234567890123456")
        passcode.setText("123456")

        // Input is cut to the field's limit, keeping the leading characters: 16 digits become the
        // first 14, and 6 passcode digits become the first 4.
        assertEquals("12345678901234", xid.text.toString())
        assertEquals("1234", passcode.text.toString())
        // A null passcode leaves the current-passcode field empty.
        assertEquals("", form.findViewById<TextInputLayout>(R.id.old_passcode_container).editText!!.text.toString())
    }
}
