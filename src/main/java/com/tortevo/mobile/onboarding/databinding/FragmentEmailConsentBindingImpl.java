/*
 * Wires the email-consent layout: the continue and skip buttons report consent true or false to
 * the bound EmailConsentActionsListener, the image is tinted with the brand colour, and the root
 * applies window insets. A dirty-flag word records what changed. setListener ORs in 0x1 and
 * invalidateAll sets 0x2. executeBindings swaps the word to zero under the lock and reapplies the
 * view setup only when 0x2 is present. Clicks pass through two OnClickListener instances whose
 * source ids route into _internalCallbackOnClick. That method reads mListener at click time, so a
 * new listener needs no rebind to take effect.
 */
package com.tortevo.mobile.onboarding.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.google.android.material.textview.MaterialTextView;
import com.tortevo.mobile.core.databinding.CustomBindingsAdapterKt;
import com.tortevo.mobile.core.dynamic_branding.BrandingColorFactory;
import com.tortevo.mobile.core.dynamic_branding.widget.TortevoButton2;
import com.tortevo.mobile.onboarding.BR;
import com.tortevo.mobile.onboarding.R;
import com.tortevo.mobile.onboarding.email_consent.presenter.EmailConsentActionsListener;
import com.tortevo.mobile.onboarding.generated.callback.OnClickListener;

public class FragmentEmailConsentBindingImpl extends FragmentEmailConsentBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views that have ids but no binding get slots 4 to 8. Slot 0 is the root and slots 1 to 3 are
    // img, continueBtn and skipBtn, which makes the nine slots passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header, 4);
    sViewsWithIds.put(R.id.desc, 5);
    sViewsWithIds.put(R.id.hint, 6);
    sViewsWithIds.put(R.id.start_guideline, 7);
    sViewsWithIds.put(R.id.end_guideline, 8);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback3;
  @Nullable
  private final View.OnClickListener mCallback4;

  /**
   * Starts with every bit set. The constructor's invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public FragmentEmailConsentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentEmailConsentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the slot plan above, for example bindings[2] is continueBtn and bindings[3]
    // is skipBtn. Moving a view in the layout requires changing these indices.
    super(bindingComponent, root, 0, (TortevoButton2) bindings[2], (MaterialTextView) bindings[5],
        (Guideline) bindings[8], (MaterialTextView) bindings[4], (MaterialTextView) bindings[6],
        (ImageView) bindings[1], (TortevoButton2) bindings[3], (Guideline) bindings[7]);
    this.continueBtn.setTag(null);
    this.img.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.skipBtn.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new OnClickListener(this, 1);
    // Source id 1 (continue) and 2 (skip) select the case in _internalCallbackOnClick.
    mCallback4 = new OnClickListener(this, 2);
    // Runs after both callbacks exist, because the first executeBindings attaches them to the
    // buttons.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so a pending 0x1 is dropped. executeBindings tests only 0x2.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.listener (5) is accepted. Any other id returns false, meaning the variable is not
    // part of this layout.
    if (BR.listener == variableId) {
      setListener((EmailConsentActionsListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable EmailConsentActionsListener Listener) {
    this.mListener = Listener;
    // Sets 0x1 and notifies observers of BR.listener. A word holding only 0x1 makes
    // executeBindings do no view work.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Full setup runs only on invalidate. For example, after setListener alone the word is 0x1, so
    // this test fails and no view is touched.
    if ((dirtyFlags & 0x2L) != 0) {
      this.continueBtn.setOnClickListener(mCallback3);
      CustomBindingsAdapterKt.applySystemWindowsInsets(this.mboundView0, false, true);
      this.skipBtn.setOnClickListener(mCallback4);

      // setImageTintList needs API 21, so older devices show the image untinted.
      if (ViewDataBinding.getBuildSdkInt() >= 21) {
            this.img.setImageTintList(Converters.convertColorToColorStateList(BrandingColorFactory.getMainDynamicColor(getRoot().getContext())));
      }
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // With no listener the click does nothing. Case 1 (continue) passes true and case 2 (skip)
    // passes false.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        EmailConsentActionsListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onEmailConsent(true);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        EmailConsentActionsListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onEmailConsent(false);
        }
        break;
      }
    }
  }
  /* flag mapping
      flag 0 (0x1L): listener
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}
