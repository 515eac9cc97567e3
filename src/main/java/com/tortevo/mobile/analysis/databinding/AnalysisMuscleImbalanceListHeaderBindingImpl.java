/*
 * Keeps the header title in step with its AnalysisHeaderItem through a dirty-flag word: setters
 * and invalidateAll mark bits and request a rebind, and executeBindings later takes the bits and
 * copies bodyRegion into the title.
 */
package com.tortevo.mobile.analysis.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortevo.mobile.analysis.BR;

/**
 * Binds an AnalysisHeaderItem to a header row. Dirty bits: 0x1 viewModel, 0x2 full rebind.
 */
public class AnalysisMuscleImbalanceListHeaderBindingImpl extends AnalysisMuscleImbalanceListHeaderBinding {

    public AnalysisMuscleImbalanceListHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds two views here, index 0 the root, whose tag is cleared, and index 1
        // the title handed to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private AnalysisMuscleImbalanceListHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are replaced by the full-rebind bit,
                // which the 0x3 mask in executeBindings still covers.
                mDirtyFlags = 0x2L;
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
        // Only the viewModel id belongs to this layout; any other id returns false, and a value of
        // the wrong type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.tortevo.mobile.analysis.muscle_imbalance.adapter.AnalysisHeaderItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.tortevo.mobile.analysis.muscle_imbalance.adapter.AnalysisHeaderItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step, so a setViewModel during binding
            // marks a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tortevo.mobile.analysis.muscle_imbalance.adapter.AnalysisHeaderItem viewModel = mViewModel;
        // viewModel.bodyRegion
        java.lang.String viewModelBodyRegion = null;

        // Runs on a new view model (0x1) or a full rebind (0x2); a null view model leaves
        // bodyRegion null and null is passed as the title text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelBodyRegion = viewModel.getBodyRegion();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelBodyRegion);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
