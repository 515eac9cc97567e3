package com.tortevo.mobile.core.model

/** A club of the chain. */
data class Company(val uuid: String, val name: String)
