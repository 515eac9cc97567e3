package com.tortevo.mobile.core.presentation.adapter;

import com.tortevo.mobile.core.presentation.view.impl.BaseDataView2;

import kotlin.jvm.functions.Function1;

/**
 * One kind of row of an {@link MVPTransformAdapter}: the items of type D that the predicate accepts
 * are shown through the transformator, as items of type T.
 */
public final class Subadapter<T, VM, L, D> {

    private final Function1<? super D, Boolean> predicate;
    private final Transformator<T, VM, L> transformator;

    private Subadapter(Function1<? super D, Boolean> predicate, Transformator<T, VM, L> transformator) {
        this.predicate = predicate;
        this.transformator = transformator;
    }

    public static <T, VM, L> Subadapter<?, ?, ?, Object> create(Function1<Object, Boolean> predicate,
                                                                Transformator<T, VM, L> transformator) {
        return new Subadapter<T, VM, L, Object>(predicate, transformator);
    }

    boolean accepts(D item) {
        return predicate.invoke(item);
    }

    BaseDataView2<Object, Object> createView() {
        return transformator.createView();
    }

    /**
     * Gives the view the item's listener first, then its view model.
     */
    @SuppressWarnings("unchecked")
    void bind(BaseDataView2<Object, Object> view, Object item, int position) {
        view.setActionsListener(transformator.toListener((T) item));
        view.displayData(transformator.toViewModel((T) item, position));
    }
}
