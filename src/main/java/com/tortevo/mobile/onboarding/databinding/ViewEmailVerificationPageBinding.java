/*
 * Declares a typed field for each view of the e-mail verification page and the two bindable
 * variables, the actions listener and the view model; the subclass supplies the setters and the
 * binding logic. inflate() builds the binding from the layout with the default binding component.
 * Fragments then set the listener and the view model to wire and fill the page.
 */
package com.tortevo.mobile.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tortevo.mobile.onboarding.R;
import com.tortevo.mobile.onboarding.email_verification.presenter.EmailVerificationPageActionsListener;
import com.tortevo.mobile.onboarding.email_verification.viewmodel.EmailVerificationPageViewModel;

/**
 * Binding for view_email_verification_page: the header image, title and description, the support
 * line and the two buttons, with the page's view model and actions listener as variables.
 */
public abstract class ViewEmailVerificationPageBinding extends ViewDataBinding {

  @NonNull
  public final TextView headerDescription;

  @NonNull
  public final ImageView headerImg;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final Button mainButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView supportCaption;

  /**
   * The subclass reads this when a click happens, so a listener set later still receives clicks.
   */
  @Bindable
  protected EmailVerificationPageActionsListener mListener;

  /**
   * Source of the header image, the texts and the button labels; null clears them on the next
   * binding pass.
   */
  @Bindable
  protected EmailVerificationPageViewModel mViewModel;

  protected ViewEmailVerificationPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView headerDescription, ImageView headerImg, TextView headerTitle,
      Button mainButton, Button secondaryButton, TextView supportCaption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerDescription = headerDescription;
    this.headerImg = headerImg;
    this.headerTitle = headerTitle;
    this.mainButton = mainButton;
    this.secondaryButton = secondaryButton;
    this.supportCaption = supportCaption;
  }

  public abstract void setListener(@Nullable EmailVerificationPageActionsListener listener);

  public abstract void setViewModel(@Nullable EmailVerificationPageViewModel viewModel);

  @NonNull
  public static ViewEmailVerificationPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the root view is not added to root; the page fragment returns it
    // from onCreateView instead.
    return ViewDataBinding.<ViewEmailVerificationPageBinding>inflateInternal(inflater,
        R.layout.view_email_verification_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
