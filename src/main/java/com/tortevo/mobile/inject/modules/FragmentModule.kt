package com.tortevo.mobile.inject.modules

import androidx.fragment.app.Fragment

/** Hands the fragment that is being injected to its fragment component. */
class FragmentModule(val fragment: Fragment)
