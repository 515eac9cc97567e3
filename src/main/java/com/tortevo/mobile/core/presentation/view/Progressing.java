package com.tortevo.mobile.core.presentation.view;

/**
 * A screen that shows that work is in progress.
 */
public interface Progressing {

    void showProgress();

    void hideProgress();
}
