/*
 * Shows the assistant's advice: a dirty-flag word records which variables changed, setters mark
 * bits, and executeBindings later copies the view model's message into the text view and passes
 * CustomBindingsAdapter.visible whether a view model is set, for the root.
 */
package com.tortevo.mobile.analysis.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortevo.mobile.analysis.BR;

/**
 * Binds an AssistantViewModel to the assistant widget. Dirty bits: 0x1 listener, 0x2 viewModel,
 * 0x4 full rebind.
 */
public class AssistantWidgetBindingImpl extends AssistantWidgetBinding {

    public AssistantWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds two views: index 0 is the root, whose tag is cleared, and index 1 the
        // message TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private AssistantWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        this.message.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with the full-rebind bit, which the 0x6 mask in
                // executeBindings includes.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Matches the two variable ids of this layout; an unknown id returns false.
        if (BR.listener == variableId) {
            setListener((com.tortevo.mobile.analysis.overview.presenter.IAnalysisOverviewActionListener) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((com.tortevo.mobile.analysis.overview.viewmodel.AssistantViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setListener(@Nullable com.tortevo.mobile.analysis.overview.presenter.IAnalysisOverviewActionListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Unlike setViewModel this requests no rebind, and executeBindings masks with 0x6, so bit
        // 0x1 alone changes no view.
        notifyPropertyChanged(BR.listener);
    }

    @Override
    public void setViewModel(@Nullable com.tortevo.mobile.analysis.overview.viewmodel.AssistantViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Queues executeBindings; the views change on that pass, not in this call.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock so a setter running during binding leaves its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tortevo.mobile.analysis.overview.viewmodel.AssistantViewModel viewModel = mViewModel;
        // viewModel.message
        java.lang.String viewModelMessage = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                viewModelMessage = viewModel.getMessage();
            }
            // For example, setViewModel(null) sets 0x2, which passes the 0x6 mask; the message
            // stays null and visible receives false.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessage);
            com.tortevo.mobile.core.databinding.CustomBindingsAdapter.visible(this.getRoot(), viewModelJavaLangObjectNull);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
