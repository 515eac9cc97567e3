/*
 * Binds the tour screen's layout to an EGymAppTourViewModel and an EGymAppTourActionsListener. It
 * turns five view-model booleans into VISIBLE or GONE on five buttons and routes their clicks to
 * listener methods. setListener and setViewModel store the value, OR a bit into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the same lock and
 * reapplies only the parts whose bits are set. Clicks carry a numeric source id into
 * _internalCallbackOnClick, which reads mListener at click time, and the 0x4 bit, set only by
 * invalidateAll, covers the one-off wiring of click handlers and text colours.
 */
package com.tortevo.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortevo.mobile.R;
import com.tortevo.mobile.onboarding.BR;

public class EgymAppTourBindingImpl extends EgymAppTourBinding implements com.tortevo.mobile.generated.callback.OnClickListener.Listener {

    /**
     * No other layout is included here, so mapBindings fills the binding array from this layout's
     * own views only.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by resource id go into fixed slots: the pager into slot 6 and the page
        // indicator into slot 7, matching the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.egym_app_tour_pager, 6);
        sViewsWithIds.put(R.id.tour_page_indicator, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.tortevo.mobile.core.dynamic_branding.widget.TortevoButton mboundView1;
    @NonNull
    private final com.tortevo.mobile.core.dynamic_branding.widget.TortevoButton mboundView2;
    @NonNull
    private final com.tortevo.mobile.core.dynamic_branding.widget.TortevoButton mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback158;
    /**
     * Each callback pairs this binding with a source id. The id passed to its constructor, not the
     * number in the field name, selects the action in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback160;
    @Nullable
    private final android.view.View.OnClickListener mCallback159;
    @Nullable
    private final android.view.View.OnClickListener mCallback157;
    @Nullable
    private final android.view.View.OnClickListener mCallback161;

    /**
     * mapBindings walks root and returns an Object array of 8 slots, indices 0 to 7, which the
     * private constructor casts into typed view fields, so every slot index here must agree with
     * the layout.
     */
    public EgymAppTourBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private EgymAppTourBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class this binding observes no fields, which is why onFieldChange
        // simply returns false. Slots 5, 4, 6 and 7 go to the parent type in its declared order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            , (com.viewpagerindicator.CirclePageIndicator) bindings[7]
            );
        // Clearing the tags that mapBindings used to find these views leaves each view's tag free
        // after setup.
        this.btnAlreadyHaveAccount.setTag(null);
        this.btnCreateNewEgymAccount.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.tortevo.mobile.core.dynamic_branding.widget.TortevoButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.tortevo.mobile.core.dynamic_branding.widget.TortevoButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.tortevo.mobile.core.dynamic_branding.widget.TortevoButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback158 = new com.tortevo.mobile.generated.callback.OnClickListener(this, 2);
        // Source ids: 1 opens EGym from mboundView1, 2 creates an account from mboundView2, 3
        // links an account from mboundView3, 4 creates an account from btnCreateNewEgymAccount and
        // 5 links an account from btnAlreadyHaveAccount, as wired in executeBindings.
        mCallback160 = new com.tortevo.mobile.generated.callback.OnClickListener(this, 4);
        mCallback159 = new com.tortevo.mobile.generated.callback.OnClickListener(this, 3);
        mCallback157 = new com.tortevo.mobile.generated.callback.OnClickListener(this, 1);
        mCallback161 = new com.tortevo.mobile.generated.callback.OnClickListener(this, 5);
        // Runs last so every view field and callback exists before the first executeBindings
        // touches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value with just 0x4, a bit
                // that both the 0x6 and 0x4 masks in executeBindings contain, so everything is
                // reapplied.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unconsumed bit, including 0x1 from setListener, counts as pending until
            // executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, meaning the variable does not belong to this layout.
        if (BR.listener == variableId) {
            setListener((com.tortevo.mobile.record_workout.egym_app_tour.view.listeners.EGymAppTourActionsListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.tortevo.mobile.record_workout.egym_app_tour.viewmodel.EGymAppTourViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.tortevo.mobile.record_workout.egym_app_tour.view.listeners.EGymAppTourActionsListener Listener) {
        // The listener is not pushed into any view; the click handlers read mListener when
        // clicked, so a new listener takes effect at once, and its 0x1 bit matches neither mask in
        // executeBindings.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.tortevo.mobile.record_workout.egym_app_tour.viewmodel.EGymAppTourViewModel ViewModel) {
        // Bit 0x2 falls inside the 0x6 mask, so the next pass recomputes all five visibilities
        // from this view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setter running during this pass
            // ORs into a fresh field, and its bit is handled by the next pass instead of being
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one view model even if setViewModel runs
        // meanwhile.
        com.tortevo.mobile.record_workout.egym_app_tour.viewmodel.EGymAppTourViewModel viewModel = mViewModel;
        int viewModelShouldShowAlreadyHaveAccountViewBoolViewVISIBLEViewGONE = 0;
        int viewModelShouldShowCreateAccountOptionViewBoolViewVISIBLEViewGONE = 0;
        int viewModelShouldShowOpenEGymBtnViewBoolViewVISIBLEViewGONE = 0;
        int viewModelShouldShowCreateAccountBtnViewBoolViewVISIBLEViewGONE = 0;
        int viewModelShouldShowLinkAccountBtnViewBoolViewVISIBLEViewGONE = 0;

        // Example: after setViewModel only, dirtyFlags is 0x2 and 0x2 & 0x6 = 0x2, so this block
        // runs; after setListener only, 0x1 & 0x6 = 0, so visibilities are left as they were.
        if ((dirtyFlags & 0x6L) != 0) {
                boolean viewModelShouldShowAlreadyHaveAccount = false;
                boolean viewModelShouldShowCreateAccountOption = false;
                boolean viewModelShouldShowOpenEGymBtn = false;
                boolean viewModelShouldShowCreateAccountBtn = false;
                boolean viewModelShouldShowLinkAccountBtn = false;

                // With a null view model every boolean keeps its false default, so all five
                // buttons become GONE.
                if (viewModel != null) {
                    // read viewModel.shouldShowAlreadyHaveAccount
                    viewModelShouldShowAlreadyHaveAccount = viewModel.getShouldShowAlreadyHaveAccount();
                    // read viewModel.shouldShowCreateAccountOption
                    viewModelShouldShowCreateAccountOption = viewModel.getShouldShowCreateAccountOption();
                    // read viewModel.shouldShowOpenEGymBtn
                    viewModelShouldShowOpenEGymBtn = viewModel.getShouldShowOpenEGymBtn();
                    // read viewModel.shouldShowCreateAccountBtn
                    viewModelShouldShowCreateAccountBtn = viewModel.getShouldShowCreateAccountBtn();
                    // read viewModel.shouldShowLinkAccountBtn
                    viewModelShouldShowLinkAccountBtn = viewModel.getShouldShowLinkAccountBtn();
                }


                // read viewModel.shouldShowAlreadyHaveAccount ? View.VISIBLE : View.GONE
                viewModelShouldShowAlreadyHaveAccountViewBoolViewVISIBLEViewGONE = ((viewModelShouldShowAlreadyHaveAccount) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.shouldShowCreateAccountOption ? View.VISIBLE : View.GONE
                viewModelShouldShowCreateAccountOptionViewBoolViewVISIBLEViewGONE = ((viewModelShouldShowCreateAccountOption) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.shouldShowOpenEGymBtn ? View.VISIBLE : View.GONE
                viewModelShouldShowOpenEGymBtnViewBoolViewVISIBLEViewGONE = ((viewModelShouldShowOpenEGymBtn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.shouldShowCreateAccountBtn ? View.VISIBLE : View.GONE
                viewModelShouldShowCreateAccountBtnViewBoolViewVISIBLEViewGONE = ((viewModelShouldShowCreateAccountBtn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.shouldShowLinkAccountBtn ? View.VISIBLE : View.GONE
                viewModelShouldShowLinkAccountBtnViewBoolViewVISIBLEViewGONE = ((viewModelShouldShowLinkAccountBtn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnAlreadyHaveAccount.setVisibility(viewModelShouldShowAlreadyHaveAccountViewBoolViewVISIBLEViewGONE);
            this.btnCreateNewEgymAccount.setVisibility(viewModelShouldShowCreateAccountOptionViewBoolViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(viewModelShouldShowOpenEGymBtnViewBoolViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewModelShouldShowCreateAccountBtnViewBoolViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewModelShouldShowLinkAccountBtnViewBoolViewVISIBLEViewGONE);
        }
        // Only invalidateAll sets 0x4, so click handlers and the gray link text colour are applied
        // on the first pass and after later invalidateAll calls, not on every setter change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnAlreadyHaveAccount.setOnClickListener(mCallback161);
            this.btnAlreadyHaveAccount.setTextColor(com.tortevo.mobile.core.dynamic_branding.BrandingColorFactory.getTextLinkGray(getRoot().getContext()));
            this.btnCreateNewEgymAccount.setOnClickListener(mCallback160);
            this.btnCreateNewEgymAccount.setTextColor(com.tortevo.mobile.core.dynamic_branding.BrandingColorFactory.getTextLinkGray(getRoot().getContext()));
            this.mboundView1.setOnClickListener(mCallback157);
            this.mboundView2.setOnClickListener(mCallback158);
            this.mboundView3.setOnClickListener(mCallback159);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 2 and 4 both call createAccount and ids 3 and 5 both call linkAccount, so two
        // buttons lead to each of those actions; an id outside 1 to 5 matches no case and does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                com.tortevo.mobile.record_workout.egym_app_tour.view.listeners.EGymAppTourActionsListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                // With no listener set, the click is dropped without any call.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {






                    listener.openEGym();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                com.tortevo.mobile.record_workout.egym_app_tour.view.listeners.EGymAppTourActionsListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {






                    listener.createAccount();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listener
                com.tortevo.mobile.record_workout.egym_app_tour.view.listeners.EGymAppTourActionsListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {






                    listener.linkAccount();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // listener
                com.tortevo.mobile.record_workout.egym_app_tour.view.listeners.EGymAppTourActionsListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {






                    listener.createAccount();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // listener
                com.tortevo.mobile.record_workout.egym_app_tour.view.listeners.EGymAppTourActionsListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {






                    listener.linkAccount();
                }
                break;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change ever marks this binding dirty.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
