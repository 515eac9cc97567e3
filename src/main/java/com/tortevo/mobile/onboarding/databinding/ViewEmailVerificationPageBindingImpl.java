/*
 * Maps the seven views of the e-mail verification page, keeps them in step with the view model and
 * routes both buttons' clicks to the actions listener. Setters mark dirty bits and ask for a
 * rebind. executeBindings reads and clears the bits under the lock, then updates only what those
 * bits cover. Flag 0x2 or 0x4 refreshes the image and all texts, while only 0x4 attaches the click
 * listeners and the link movement method. Bit 0x1 updates no view, because clicks read mListener
 * at the time they happen.
 */
package com.tortevo.mobile.onboarding.databinding;

import android.graphics.drawable.Drawable;
import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tortevo.mobile.onboarding.BR;
import com.tortevo.mobile.onboarding.email_verification.presenter.EmailVerificationPageActionsListener;
import com.tortevo.mobile.onboarding.email_verification.viewmodel.EmailVerificationPageViewModel;
import com.tortevo.mobile.onboarding.generated.callback.OnClickListener;

/**
 * Shows the view model's image, texts and button labels, makes the support line's address
 * tappable and sends the buttons' clicks to the listener. Flag 0x1 is the listener, 0x2 the view
 * model, 0x4 invalidate-all.
 */
public class ViewEmailVerificationPageBindingImpl extends ViewEmailVerificationPageBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout mboundView0;

  @Nullable
  private final View.OnClickListener mCallback1;

  @Nullable
  private final View.OnClickListener mCallback2;

  private long mDirtyFlags = -1L;

  public ViewEmailVerificationPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven views: index 0 is the root LinearLayout, 1 the image, 2 the title, 3 the description,
    // 4 the support line, and 5 and 6 the main and secondary buttons.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ViewEmailVerificationPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[3], (ImageView) bindings[1],
        (TextView) bindings[2], (Button) bindings[5], (Button) bindings[6], (TextView) bindings[4]);
    this.headerDescription.setTag(null);
    this.headerImg.setTag(null);
    this.headerTitle.setTag(null);
    this.mainButton.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.secondaryButton.setTag(null);
    this.supportCaption.setTag(null);
    setRootTag(root);
    // Ids 1 and 2 come back as sourceId in _internalCallbackOnClick, which is how the two buttons
    // are told apart.
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    // Sets flag 0x4, so the first pass fills the texts and attaches the click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including the listener's bit on its own.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for any other variable id, so the caller can tell the value was not taken; a
    // value of the wrong type fails the cast.
    boolean variableSet = true;
    if (BR.listener == variableId) {
      setListener((EmailVerificationPageActionsListener) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((EmailVerificationPageViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable EmailVerificationPageActionsListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // Example: with no other change, dirtyFlags is 0x1, which matches neither mask in
      // executeBindings, so the views stay as they are.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable EmailVerificationPageViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x2 matches the 0x6 mask, so the next pass rewrites the image and texts but leaves the
      // click listeners alone.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound (local field count 0), so no field change asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the bits in one step means a setter that runs during this pass marks
    // fresh bits for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    EmailVerificationPageViewModel viewModel = mViewModel;
    Drawable viewModelImage = null;
    String viewModelTitle = null;
    CharSequence viewModelDescription = null;
    CharSequence viewModelContactSupport = null;
    String viewModelButtonPrimary = null;
    String viewModelButtonSecondary = null;

    if ((dirtyFlags & 0x6L) != 0) {
      // A null view model leaves all six values null, which clears the image and texts.
      if (viewModel != null) {
        viewModelImage = viewModel.getImage();
        viewModelTitle = viewModel.getTitle();
        viewModelDescription = viewModel.getDescription();
        viewModelContactSupport = viewModel.getContactSupport();
        viewModelButtonPrimary = viewModel.getButtonPrimary();
        viewModelButtonSecondary = viewModel.getButtonSecondary();
      }
      ImageViewBindingAdapter.setImageDrawable(this.headerImg, viewModelImage);
      TextViewBindingAdapter.setText(this.headerTitle, viewModelTitle);
      TextViewBindingAdapter.setText(this.headerDescription, viewModelDescription);
      TextViewBindingAdapter.setText(this.supportCaption, viewModelContactSupport);
      TextViewBindingAdapter.setText(this.mainButton, viewModelButtonPrimary);
      TextViewBindingAdapter.setText(this.secondaryButton, viewModelButtonSecondary);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.mainButton.setOnClickListener(mCallback1);
      this.secondaryButton.setOnClickListener(mCallback2);
      // Lets links in the support line respond to taps.
      this.supportCaption.setMovementMethod(LinkMovementMethod.getInstance());
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    EmailVerificationPageActionsListener listener = mListener;
    // Clicks that arrive before a listener is set are dropped.
    if (listener == null) {
      return;
    }
    switch(sourceId) {
      case 1: {
        listener.onPrimaryButtonClicked();
        break;
      }
      case 2: {
        listener.onSecondaryButtonClicked();
        break;
      }
    }
  }
}
