package com.tortevo.mobile.myaccount.ui.view

/** The view of the My Account screen. */
interface IMyAccountView
