package com.tortevo.mobile.core.presentation.adapter;

import com.tortevo.mobile.core.presentation.view.IItemView;
import com.tortevo.mobile.core.presentation.view.impl.BaseDataView2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Makes the row view of list items of type T, and for each item its view model VM and actions
 * listener L.
 */
public interface Transformator<T, VM, L> {

    BaseDataView2<Object, Object> createView();

    VM toViewModel(T item, Integer position);

    L toListener(T item);

    /**
     * A transformator made of three functions. The view shows view models of type X, of which VM is
     * one; its item type gives T when the lambdas leave it out.
     */
    final class Functional<T, VM extends X, X, L> implements Transformator<T, VM, L> {

        private final Function0<? extends IItemView<? super T, ? super X>> viewFactory;
        private final Function2<? super T, ? super Integer, ? extends VM> viewModelFactory;
        private final Function1<? super T, ? extends L> listenerFactory;

        public Functional(Function0<? extends IItemView<? super T, ? super X>> viewFactory,
                          Function2<? super T, ? super Integer, ? extends VM> viewModelFactory,
                          Function1<? super T, ? extends L> listenerFactory) {
            this.viewFactory = viewFactory;
            this.viewModelFactory = viewModelFactory;
            this.listenerFactory = listenerFactory;
        }

        @SuppressWarnings("unchecked")
        @Override
        public BaseDataView2<Object, Object> createView() {
            return (BaseDataView2<Object, Object>) viewFactory.invoke();
        }

        @Override
        public VM toViewModel(T item, Integer position) {
            return viewModelFactory.invoke(item, position);
        }

        @Override
        public L toListener(T item) {
            return listenerFactory.invoke(item);
        }
    }
}
