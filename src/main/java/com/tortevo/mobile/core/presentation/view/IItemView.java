package com.tortevo.mobile.core.presentation.view;

/**
 * A list row view that shows a view model VM made from a list item of type T. The item type lets
 * {@link com.tortevo.mobile.core.presentation.adapter.Transformator.Functional} take T from its
 * view factory; the row views are {@link com.tortevo.mobile.core.presentation.view.impl.BaseDataView2}s.
 */
public interface IItemView<T, VM> extends IDataView2<VM> {
}
