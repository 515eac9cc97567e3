package com.tortevo.mobile.core.presentation.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

/**
 * The view part of a screen or a list row: it inflates its layout, keeps the root view and its
 * context, and hands the user's actions to its actions listener.
 */
public class BaseView<L> {

    @LayoutRes
    private final int layoutResId;
    private View rootView;
    private Context viewContext;
    private L actionsListener;

    public BaseView(@LayoutRes int layoutResId) {
        this.layoutResId = layoutResId;
    }

    /**
     * Inflates the layout with the layout params of parent, without attaching it, and initialises
     * the view components on it.
     */
    public View createView(Context context, @Nullable ViewGroup parent) {
        View root = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        initViewComponents(root);
        return root;
    }

    /**
     * Takes rootView as this view's root. Subclasses look up their views here after calling super.
     */
    public void initViewComponents(View rootView) {
        this.rootView = rootView;
        this.viewContext = rootView.getContext();
    }

    /**
     * Releases what the view components hold; the view may be initialised or shown again later.
     */
    public void releaseViewComponents() {
    }

    public void saveState(Bundle outState) {
    }

    public void restoreState(Bundle savedInstanceState) {
    }

    public View getRootView() {
        return rootView;
    }

    public Context getViewContext() {
        return viewContext;
    }

    public L getActionsListener() {
        return actionsListener;
    }

    public void setActionsListener(L actionsListener) {
        this.actionsListener = actionsListener;
    }
}
