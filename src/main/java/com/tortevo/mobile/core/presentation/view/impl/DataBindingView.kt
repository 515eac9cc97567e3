package com.tortevo.mobile.core.presentation.view.impl

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * A view whose layout is a data-binding layout. [binding] is the binding of the root view, made
 * by the app's data-binder mapper on first use.
 */
open class DataBindingView<B : ViewDataBinding, VM, L>(layoutResId: Int) : BaseDataView2<VM, L>(layoutResId) {

    val binding: B
        get() = requireNotNull(DataBindingUtil.bind<B>(rootView))
}
