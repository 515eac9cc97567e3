/*
 * Builds a tab screen from the activity_tabbed layout: the pager gets the subclass's adapter and
 * the tab layout follows the pager, so the tabs come from the adapter's pages. While showLoading
 * is set, a spinner is shown as an action bar item.
 */
package com.tortevo.mobile.core.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tortevo.mobile.R;

/**
 * An activity that shows the pages of its pager adapter under tabs, with a loading indicator in
 * the action bar.
 */
public abstract class TabbedActivity<A extends PagerAdapter> extends ActivityBase2 {

    private boolean showLoading;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabbed);
        ViewPager pager = findViewById(R.id.pager);
        // getPagerAdapter runs during onCreate, after super has injected the members.
        pager.setAdapter(getPagerAdapter());
        TabLayout tabs = findViewById(R.id.tabs_container);
        tabs.setupWithViewPager(pager);
    }

    public abstract A getPagerAdapter();

    /**
     * Shows or hides the loading indicator.
     */
    public void setShowLoadingAndInvalidate(boolean showLoading) {
        this.showLoading = showLoading;
        // Rebuilding the menu makes onCreateOptionsMenu run again, and that is where the flag
        // takes effect.
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (showLoading) {
            // The item has no id. It gets a new ProgressBar each time the menu is rebuilt and is
            // always shown in the bar, never in the overflow.
            menu.add(Menu.NONE, Menu.NONE, Menu.NONE, R.string.loading)
                    .setActionView(new ProgressBar(this))
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }
}
