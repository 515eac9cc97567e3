/*
 * Gives each bindable property name used by this module a fixed integer id, with _all as 0.
 * setVariable dispatch, notifyPropertyChanged and the mapper's id-to-name table all rely on these
 * ids.
 */
package com.tortevo.mobile.onboarding;

public class BR {
  public static final int _all = 0;

  public static final int brandConfig = 1;

  public static final int email = 2;

  public static final int introViewModel = 3;

  public static final int label = 4;

  public static final int listener = 5;

  public static final int onClick = 6;

  public static final int onCloseClick = 7;

  public static final int onRequestClick = 8;

  public static final int profileViewModel = 9;

  public static final int schedule = 10;

  public static final int setupViewModel = 11;

  public static final int statsViewModel = 12;

  public static final int text = 13;

  public static final int title = 14;

  public static final int viewModel = 15;

  public static final int welcomeTitle = 16;
}
