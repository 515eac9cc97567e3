package com.tortevo.mobile.core.presentation.view.impl

import androidx.databinding.ViewDataBinding
import com.tortevo.mobile.base.BR
import com.tortevo.mobile.core.presentation.view.IItemView

/**
 * A list row view of items of type T, whose data-binding layout shows the row's view model
 * through its `viewModel` variable.
 */
fun <T> DataBindingView(layoutResId: Int): IItemView<T, Any?> = ItemDataBindingView(layoutResId)

private class ItemDataBindingView<T>(layoutResId: Int) :
    DataBindingView<ViewDataBinding, Any?, Any?>(layoutResId), IItemView<T, Any?> {

    override fun displayData(data: Any?) {
        binding.setVariable(BR.viewModel, data)
        binding.executePendingBindings()
    }
}
