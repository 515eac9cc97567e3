/*
 * Binds an injected view and presenter to the activity lifecycle. On create, the view is built and
 * set as the content, gets the presenter as its listener, restores any saved state and is then
 * bound to the presenter. Resume and pause are passed on to the presenter, and on destroy the
 * presenter lets go of the view before the view releases its components.
 */
package com.tortevo.mobile.core.ui;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortevo.mobile.core.presentation.presenter.BasePresenter;
import com.tortevo.mobile.core.presentation.view.BaseView;

import javax.inject.Inject;

/**
 * An activity that shows the layout of its view V, driven by its presenter P, which is also the
 * view's actions listener. Both are injected in injectMVPComponents.
 */
public abstract class MVPActivityBase2<V extends BaseView<?>, P extends BasePresenter<? super V>> extends ActivityBase2 {

    @Inject
    public V view;
    @Inject
    public P presenter;

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate calls injectMVPComponents first, so view and presenter are set from here
        // on.
        super.onCreate(savedInstanceState);
        ViewGroup content = findViewById(android.R.id.content);
        // content only lends its layout params; the inflater does not attach the root, and
        // setContentView does.
        setContentView(view.createView(this, content));
        ((BaseView) view).setActionsListener(presenter);
        if (savedInstanceState != null) {
            view.restoreState(savedInstanceState);
        }
        // The view is bound only after its state is restored.
        presenter.setView(view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onViewIsAvailableForInteraction();
    }

    @Override
    protected void onPause() {
        presenter.onViewIsUnavailableForInteraction();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        view.saveState(outState);
    }

    @Override
    protected void onDestroy() {
        presenter.unbindView();
        view.releaseViewComponents();
        super.onDestroy();
    }
}
