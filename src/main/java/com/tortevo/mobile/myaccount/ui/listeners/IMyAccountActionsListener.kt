package com.tortevo.mobile.myaccount.ui.listeners

/** What the member does on the My Account screen. */
interface IMyAccountActionsListener
