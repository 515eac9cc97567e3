package com.tortevo.mobile.base;

/**
 * Variable ids of this module's layouts, in the app-wide numbering that the onboarding BR uses:
 * _all, at 0, stands for every property at once.
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 15;
}
