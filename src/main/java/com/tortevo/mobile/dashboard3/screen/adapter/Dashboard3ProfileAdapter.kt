package com.tortevo.mobile.dashboard3.screen.adapter

/** Shows the member's profile on the home screen. */
class Dashboard3ProfileAdapter {
    /** The profile to show. */
    class Args
}
