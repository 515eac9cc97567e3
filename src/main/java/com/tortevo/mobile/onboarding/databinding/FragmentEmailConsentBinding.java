/*
 * Declares the typed view fields and the single listener variable of the email-consent layout,
 * plus static factories that inflate or bind it. Overloads without a component pass
 * DataBindingUtil's default one, and every factory targets R.layout.fragment_email_consent. A
 * subclass must supply setListener and the binding logic. Here mListener is only stored by
 * subclasses and read back through getListener.
 */
package com.tortevo.mobile.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.tortevo.mobile.core.dynamic_branding.widget.TortevoButton2;
import com.tortevo.mobile.onboarding.R;
import com.tortevo.mobile.onboarding.email_consent.presenter.EmailConsentActionsListener;

/**
 * Abstract so that the view fields are fixed once, through the constructor, by a subclass that
 * also implements setListener and ViewDataBinding's abstract methods.
 */
public abstract class FragmentEmailConsentBinding extends ViewDataBinding {

  // views
  @NonNull
  public final TortevoButton2 continueBtn;

  @NonNull
  public final MaterialTextView desc;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final MaterialTextView header;

  @NonNull
  public final MaterialTextView hint;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TortevoButton2 skipBtn;

  @NonNull
  public final Guideline startGuideline;

  // variables
  @Bindable
  public EmailConsentActionsListener mListener;

  // methods
  public abstract void setListener(@Nullable EmailConsentActionsListener listener);
  /**
   * Returns the last listener set, or null before setListener has run.
   */
  @Nullable
  public EmailConsentActionsListener getListener() {
      return mListener;
  }

  /**
   * The subclass passes views in parameter order. _localFieldCount is the number of observable
   * fields the binding watches, and it is handed on to ViewDataBinding.
   */
  public FragmentEmailConsentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TortevoButton2 continueBtn, MaterialTextView desc, Guideline endGuideline,
      MaterialTextView header, MaterialTextView hint, ImageView img, TortevoButton2 skipBtn,
      Guideline startGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueBtn = continueBtn;
    this.desc = desc;
    this.endGuideline = endGuideline;
    this.header = header;
    this.hint = hint;
    this.img = img;
    this.skipBtn = skipBtn;
    this.startGuideline = startGuideline;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root, as with LayoutInflater.
   */
  @NonNull
  public static FragmentEmailConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmailConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentEmailConsentBinding>inflateInternal(inflater, R.layout.fragment_email_consent, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params are not resolved
   * against a parent.
   */
  @NonNull
  public static FragmentEmailConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmailConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentEmailConsentBinding>inflateInternal(inflater, R.layout.fragment_email_consent, null, false, bindingComponent);
  }

  /**
   * The view must be a root of this layout carrying its layout tag. The mapper throws for a
   * missing or mismatched tag.
   */
  public static FragmentEmailConsentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmailConsentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds because the lookup by this layout id yields FragmentEmailConsentBindingImpl.
    return (FragmentEmailConsentBinding)bind(bindingComponent, view, R.layout.fragment_email_consent);
  }
}
