/*
 * Binds the EGym linking form to an EGymRegistrationViewModel and an IEGymLinkActionsListener, and
 * hosts two included child bindings, emailContainer and passwordContainer, which receive the view
 * model's email and password field models. Setters OR bits into mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under a lock, reapplies colours, visibilities and
 * child view models when the view-model bit 0x8 or the invalidate-all bit 0x10 is set, and then
 * runs both child bindings on every pass. invalidateAll, hasPendingBindings and setLifecycleOwner
 * each pass through to both children, and all five click handlers route by source id into
 * _internalCallbackOnClick.
 */
package com.tortevo.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortevo.mobile.lsesu.R;
import com.tortevo.mobile.onboarding.BR;

public class EgymLinkingBindingImpl extends EgymLinkingBinding implements com.tortevo.mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots. The two included layouts sit inside the view at slot 2
        // (mboundView2) and fill slots 10 and 11, which the private constructor casts to the email
        // and password child bindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(2, 
            new String[] {"view_form_autocomple_textinput_field_db", "view_form_password_textinput_field_db"},
            new int[] {10, 11},
            new int[] {R.layout.view_form_autocomple_textinput_field_db,
                com.tortevo.mobile.R.layout.view_form_password_textinput_field_db});
        // No view is looked up by resource id, so every slot comes from this layout's own bound
        // views or the includes above.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback99;
    /**
     * Each callback pairs this binding with a source id; the id given to its constructor, not the
     * field name, decides the action in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback96;
    @Nullable
    private final android.view.View.OnClickListener mCallback98;
    @Nullable
    private final android.view.View.OnClickListener mCallback97;
    @Nullable
    private final android.view.View.OnClickListener mCallback95;

    /**
     * mapBindings returns 12 slots, indices 0 to 11, the same count given to IncludedLayouts.
     */
    public EgymLinkingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private EgymLinkingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two local field ids, 0 and 1, which onFieldChange maps to
        // passwordContainer and emailContainer. Slots 3, 4, 8, 9, 7, 5, 10 and 11 go to the parent
        // type in its declared order.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.tortevo.mobile.core.dynamic_branding.widget.TortevoButton) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.tortevo.mobile.base.databinding.ViewFormAutocompleTextinputFieldDbBinding) bindings[10]
            , (ViewFormPasswordTextinputFieldDbBinding) bindings[11]
            );
        this.btForgotPassword.setTag(null);
        this.btSetPassword.setTag(null);
        this.btnAlreadyHaveAccount.setTag(null);
        this.btnSkip.setTag(null);
        this.egymCreateAccountBtn.setTag(null);
        this.egymTermsAndCong.setTag(null);
        // Marks emailContainer as contained by this binding; its bindings are then run from this
        // binding's executeBindings through executeBindingsOn.
        setContainedBinding(this.emailContainer);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setContainedBinding(this.passwordContainer);
        setRootTag(root);
        // listeners
        mCallback99 = new com.tortevo.mobile.generated.callback.OnClickListener(this, 5);
        // Source ids: 1 btForgotPassword calls forgotPassword, 2 btSetPassword calls setPassword,
        // 3 egymCreateAccountBtn calls link, 4 btnAlreadyHaveAccount calls
        // createNewAccountSelected, 5 btnSkip calls skipRegistration.
        mCallback96 = new com.tortevo.mobile.generated.callback.OnClickListener(this, 2);
        mCallback98 = new com.tortevo.mobile.generated.callback.OnClickListener(this, 4);
        mCallback97 = new com.tortevo.mobile.generated.callback.OnClickListener(this, 3);
        mCallback95 = new com.tortevo.mobile.generated.callback.OnClickListener(this, 1);
        // Runs last so all views, children and callbacks exist before the first pass uses them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with just 0x10, a bit that both the 0x18 and
                // 0x10 masks in executeBindings contain.
                mDirtyFlags = 0x10L;
        }
        // Children are invalidated too, so a full refresh also redraws the email and password
        // fields.
        emailContainer.invalidateAll();
        passwordContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked only when this binding's own flags are zero; either child with
        // pending work makes the whole form pending.
        if (emailContainer.hasPendingBindings()) {
            return true;
        }
        if (passwordContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than listener or viewModel, so the caller knows the
        // variable is not part of this layout.
        if (BR.listener == variableId) {
            setListener((com.tortevo.mobile.egym.registration.view.listeners.IEGymLinkActionsListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.tortevo.mobile.egym.registration.viewmodel.EGymRegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.tortevo.mobile.egym.registration.view.listeners.IEGymLinkActionsListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4 is in neither mask of executeBindings; clicks read mListener at click time,
            // so a new listener works without a rebind pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.tortevo.mobile.egym.registration.viewmodel.EGymRegistrationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 falls in the 0x18 mask, so the next pass rereads colours, visibilities and
            // both field view models from this view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on so the included email and password bindings use the same lifecycle
        // as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.emailContainer.setLifecycleOwner(lifecycleOwner);
        this.passwordContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local ids 0 and 1 are known; any other id returns false, meaning no rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangePasswordContainer((ViewFormPasswordTextinputFieldDbBinding) object, fieldId);
            case 1 :
                return onChangeEmailContainer((com.tortevo.mobile.base.databinding.ViewFormAutocompleTextinputFieldDbBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePasswordContainer(ViewFormPasswordTextinputFieldDbBinding PasswordContainer, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the password container dirty with 0x1; other ids return false.
            // Neither 0x1 nor the email bit 0x2 is tested in executeBindings, but either keeps
            // hasPendingBindings true until the next pass clears the flags.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEmailContainer(com.tortevo.mobile.base.databinding.ViewFormAutocompleTextinputFieldDbBinding EmailContainer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock keeps a setter that runs during this
            // pass from having its bit wiped; it is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read of mViewModel, so the pass uses a single view model even if setViewModel runs
        // meanwhile.
        com.tortevo.mobile.egym.registration.viewmodel.EGymRegistrationViewModel viewModel = mViewModel;
        com.tortevo.mobile.register.view.fieldsmodels.InputFieldViewModel viewModelPasswordViewModel = null;
        int viewModelTextColor = 0;
        boolean viewModelShowSetPassword = false;
        boolean viewModelShowForgotPassword = false;
        com.tortevo.mobile.register.view.fieldsmodels.InputFieldViewModel viewModelEmailViewModel = null;
        int viewModelLinkPressedColor = 0;
        int viewModelShowForgotPasswordViewBoolViewVISIBLEViewGONE = 0;
        int viewModelShowSetPasswordViewBoolViewVISIBLEViewGONE = 0;
        boolean viewModelShowSkipButton = false;
        int viewModelShowSkipButtonViewBoolViewVISIBLEViewGONE = 0;

        // Example: setViewModel alone leaves 0x8 and 0x8 & 0x18 = 0x8, so this block runs;
        // setListener alone leaves 0x4 and 0x4 & 0x18 = 0, so nothing here is recomputed.
        if ((dirtyFlags & 0x18L) != 0) {


                // With a null view model the colours stay 0, all three flags stay false so forgot
                // password, set password and skip become GONE, and both children receive null
                // field models.
                if (viewModel != null) {
                    // read viewModel.textColor
                    viewModelTextColor = viewModel.getTextColor();
                    // read viewModel.showSetPassword
                    viewModelShowSetPassword = viewModel.getShowSetPassword();
                    // read viewModel.passwordViewModel
                    viewModelPasswordViewModel = viewModel.getPasswordViewModel();
                    // read viewModel.emailViewModel
                    viewModelEmailViewModel = viewModel.getEmailViewModel();
                    // read viewModel.showSkipButton
                    viewModelShowSkipButton = viewModel.getShowSkipButton();
                    // read viewModel.linkPressedColor
                    viewModelLinkPressedColor = viewModel.getLinkPressedColor();
                    // read viewModel.showForgotPassword
                    viewModelShowForgotPassword = viewModel.getShowForgotPassword();
                }


                // read viewModel.showForgotPassword ? View.VISIBLE : View.GONE
                viewModelShowForgotPasswordViewBoolViewVISIBLEViewGONE = ((viewModelShowForgotPassword) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.showSetPassword ? View.VISIBLE : View.GONE
                viewModelShowSetPasswordViewBoolViewVISIBLEViewGONE = ((viewModelShowSetPassword) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.showSkipButton ? View.VISIBLE : View.GONE
                viewModelShowSkipButtonViewBoolViewVISIBLEViewGONE = ((viewModelShowSkipButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.btForgotPassword.setVisibility(viewModelShowForgotPasswordViewBoolViewVISIBLEViewGONE);
            // Each link button gets the normal and the pressed colour through
            // CustomBindingsAdapter.textColorPressed; btnAlreadyHaveAccount gets colours too, but
            // its visibility is never set here.
            com.tortevo.mobile.core.databinding.CustomBindingsAdapter.textColorPressed(this.btForgotPassword, viewModelTextColor, viewModelLinkPressedColor);
            this.btSetPassword.setVisibility(viewModelShowSetPasswordViewBoolViewVISIBLEViewGONE);
            com.tortevo.mobile.core.databinding.CustomBindingsAdapter.textColorPressed(this.btSetPassword, viewModelTextColor, viewModelLinkPressedColor);
            com.tortevo.mobile.core.databinding.CustomBindingsAdapter.textColorPressed(this.btnAlreadyHaveAccount, viewModelTextColor, viewModelLinkPressedColor);
            this.btnSkip.setVisibility(viewModelShowSkipButtonViewBoolViewVISIBLEViewGONE);
            com.tortevo.mobile.core.databinding.CustomBindingsAdapter.textColorPressed(this.btnSkip, viewModelTextColor, viewModelLinkPressedColor);
            this.egymTermsAndCong.setTextColor(viewModelTextColor);
            // The children apply these field models when executeBindingsOn runs them at the end of
            // this pass.
            this.emailContainer.setViewModel(viewModelEmailViewModel);
            this.mboundView1.setTextColor(viewModelTextColor);
            this.mboundView6.setTextColor(viewModelTextColor);
            this.passwordContainer.setViewModel(viewModelPasswordViewModel);
        }
        // One-off work for the 0x10 bit: click handlers, underlines on btnAlreadyHaveAccount and
        // btnSkip, and the branded background on the scroll view.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btForgotPassword.setOnClickListener(mCallback95);
            this.btSetPassword.setOnClickListener(mCallback96);
            com.tortevo.mobile.core.databinding.CustomBindingsAdapter.underLineSpan(this.btnAlreadyHaveAccount, true);
            this.btnAlreadyHaveAccount.setOnClickListener(mCallback98);
            com.tortevo.mobile.core.databinding.CustomBindingsAdapter.underLineSpan(this.btnSkip, true);
            this.btnSkip.setOnClickListener(mCallback99);
            this.egymCreateAccountBtn.setOnClickListener(mCallback97);
            // The drawable comes from BrandingDrawableFactory with the root view's context and is
            // set through the library's ViewBindingAdapter.setBackground.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, com.tortevo.mobile.core.dynamic_branding.BrandingDrawableFactory.getDashboardBackgroundImageDrawable(getRoot().getContext()));
        }
        // Not inside any mask, so both children apply whatever they have pending on every pass of
        // this binding.
        executeBindingsOn(emailContainer);
        executeBindingsOn(passwordContainer);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // An unknown id matches no case and does nothing; each case copies mListener into a local
        // and skips the call if it is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                com.tortevo.mobile.egym.registration.view.listeners.IEGymLinkActionsListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {






                    listener.forgotPassword();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                com.tortevo.mobile.egym.registration.view.listeners.IEGymLinkActionsListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {






                    listener.setPassword();
                }
                break;
            }
            // Id 3 is the handler on egymCreateAccountBtn, and it calls link.
            case 3: {
                // localize variables for thread safety
                // listener
                com.tortevo.mobile.egym.registration.view.listeners.IEGymLinkActionsListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {






                    listener.link();
                }
                break;
            }
            // Id 4 is the handler on btnAlreadyHaveAccount, and it calls createNewAccountSelected.
            case 4: {
                // localize variables for thread safety
                // listener
                com.tortevo.mobile.egym.registration.view.listeners.IEGymLinkActionsListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {






                    listener.createNewAccountSelected();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // listener
                com.tortevo.mobile.egym.registration.view.listeners.IEGymLinkActionsListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {






                    listener.skipRegistration();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): passwordContainer
        flag 1 (0x2L): emailContainer
        flag 2 (0x4L): listener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
