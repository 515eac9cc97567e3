package com.tortevo.mobile.onboarding.screen.view

/** The bar above the onboarding's pages. */
interface IToolbarView {
    fun setToolbarTitle(title: String)
}
