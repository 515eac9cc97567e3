package com.tortevo.mobile.core.model

/** What the server reports on the member's profile photo uploads. */
class PhotoUploadStats
