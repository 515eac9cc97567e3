/*
 * Gives typed access to the onboarding layout's pager. A subclass maps the inflated views and
 * passes the pager to the constructor, which stores it once.
 */
package com.tortevo.mobile.onboarding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding for activity_onboarding, whose root is the pager itself.
 */
public abstract class ActivityOnboardingBinding extends ViewDataBinding {

  @NonNull
  public final ViewPager2 pager;

  protected ActivityOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
  }
}
