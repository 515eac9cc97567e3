/*
 * Exposes the linking form's views as final fields, together with the listener and the view model
 * that the layout's expressions read. The e-mail and password fields are included layouts, so they
 * are held as bindings of their own rather than as views. EGymLinkingActivity sets both variables
 * after inflating. It sets the view model again each time it replaces it with a copy, so the form
 * redraws from the new values.
 */
package com.tortevo.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tortevo.mobile.base.databinding.ViewFormAutocompleTextinputFieldDbBinding;
import com.tortevo.mobile.core.dynamic_branding.widget.TortevoButton;
import com.tortevo.mobile.egym.registration.view.listeners.IEGymLinkActionsListener;
import com.tortevo.mobile.egym.registration.viewmodel.EGymRegistrationViewModel;

/**
 * Binding for egym_linking: the e-mail and password fields (included layouts), the password
 * actions, the link button and the create-account and skip links.
 */
public abstract class EgymLinkingBinding extends ViewDataBinding {

  @NonNull
  public final Button btForgotPassword;

  @NonNull
  public final Button btSetPassword;

  @NonNull
  public final TextView btnAlreadyHaveAccount;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final TortevoButton egymCreateAccountBtn;

  @NonNull
  public final TextView egymTermsAndCong;

  /**
   * This is the included field's binding, so its views are reached through that binding's fields,
   * not through this one.
   */
  @NonNull
  public final ViewFormAutocompleTextinputFieldDbBinding emailContainer;

  /**
   * This is the password field's binding, whose view model holds the text the member types.
   */
  @NonNull
  public final ViewFormPasswordTextinputFieldDbBinding passwordContainer;

  @Bindable
  protected IEGymLinkActionsListener mListener;

  @Bindable
  protected EGymRegistrationViewModel mViewModel;

  /**
   * Every view and included binding is passed in already found, and the constructor stores them
   * unchanged after ViewDataBinding is set up.
   */
  protected EgymLinkingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btForgotPassword, Button btSetPassword, TextView btnAlreadyHaveAccount,
      TextView btnSkip, TortevoButton egymCreateAccountBtn, TextView egymTermsAndCong,
      ViewFormAutocompleTextinputFieldDbBinding emailContainer,
      ViewFormPasswordTextinputFieldDbBinding passwordContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btForgotPassword = btForgotPassword;
    this.btSetPassword = btSetPassword;
    this.btnAlreadyHaveAccount = btnAlreadyHaveAccount;
    this.btnSkip = btnSkip;
    this.egymCreateAccountBtn = egymCreateAccountBtn;
    this.egymTermsAndCong = egymTermsAndCong;
    this.emailContainer = emailContainer;
    this.passwordContainer = passwordContainer;
  }

  /**
   * The activity passes itself, so button presses in the layout reach its link, password, sign-up
   * and skip methods.
   */
  public abstract void setListener(@Nullable IEGymLinkActionsListener listener);

  public abstract void setViewModel(@Nullable EGymRegistrationViewModel viewModel);
}
