package com.tortevo.mobile.advanced_workouts;

/**
 * The variable ids of this module's bound layouts, in the app-wide numbering; _all, at 0, stands
 * for every property at once.
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 15;
}
