package com.tortevo.mobile.core.presentation.view.impl;

import androidx.annotation.LayoutRes;

import com.tortevo.mobile.core.presentation.view.BaseView;
import com.tortevo.mobile.core.presentation.view.IDataView2;

/**
 * A view that shows view models of type VM; subclasses fill their views in displayData.
 */
public class BaseDataView2<VM, L> extends BaseView<L> implements IDataView2<VM> {

    public BaseDataView2(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void displayData(VM data) {
    }
}
