package com.tortevo.mobile.my_profile.widget.egym_linking

import dagger.Module

/** The partner-account linking widget's part of the profile screen's module. */
@Module
class EGymLinkingWidgetModule
