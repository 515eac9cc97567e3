package com.tortevo.mobile.core.presentation.presenter;

/**
 * The presenter of a screen: it drives the view V that is bound to it, between setView and
 * unbindView.
 */
public class BasePresenter<V> {

    private V view;

    public void setView(V view) {
        this.view = view;
    }

    /**
     * The bound view, or null when none is bound.
     */
    public V getView() {
        return view;
    }

    /**
     * The view is shown and takes input (the screen is resumed).
     */
    public void onViewIsAvailableForInteraction() {
    }

    /**
     * The view stops taking input (the screen is paused).
     */
    public void onViewIsUnavailableForInteraction() {
    }

    public void unbindView() {
        view = null;
    }
}
