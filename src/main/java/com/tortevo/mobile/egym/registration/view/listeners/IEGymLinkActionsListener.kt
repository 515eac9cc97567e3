package com.tortevo.mobile.egym.registration.view.listeners

interface IEGymLinkActionsListener {
    fun forgotPassword()

    fun setPassword()

    /** Links the partner account of the e-mail and password entered. */
    fun link()

    fun createNewAccountSelected()

    fun skipRegistration()
}
