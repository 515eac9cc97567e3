package com.tortevo.mobile.xid_settings.adapter

/** The member's XID and passcode as they are now; either may not be set yet. */
data class XidSettingsDataAdapterArguments(val xid: String?, val passcode: String?)
