package com.tortevo.mobile.dashboard3.screen

import androidx.appcompat.app.AppCompatActivity

/** The app's home screen, at the root of the screens that a notification opens. */
class Dashboard3Activity : AppCompatActivity()
