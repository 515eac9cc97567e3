package com.tortevo.mobile.mwa.ui.fullscreen

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tortevo.mobile.core.TortevoApplication
import com.tortevo.mobile.inject.mwaFullscreenViewModel

/** The micro web app on the whole screen, with the view model of the app's wiring. */
class MwaFullscreenActivity : AppCompatActivity() {

    lateinit var viewModel: MwaFullscreenViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = TortevoApplication.getComponent().mwaFullscreenViewModel()
    }
}
