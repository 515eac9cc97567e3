package com.tortevo.mobile.mwa.data.repository

/** The data of the micro web apps. */
class MicroWebAppRepository
