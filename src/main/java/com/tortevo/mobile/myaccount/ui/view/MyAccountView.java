/*
 * Supplies the my-account screen view, built on the single-fragment activity layout and injected
 * as one instance per screen-scoped component.
 */
package com.tortevo.mobile.myaccount.ui.view;

import com.tortevo.mobile.core.presentation.view.BaseView;
import com.tortevo.mobile.inject.scopes.ScreenScope;
import com.tortevo.mobile.lsesu.R;
import com.tortevo.mobile.myaccount.ui.listeners.IMyAccountActionsListener;

import javax.inject.Inject;

@ScreenScope
public class MyAccountView extends BaseView<IMyAccountActionsListener> implements  IMyAccountView
{
	@Inject
	public MyAccountView()
	{
		super(R.layout.activity_single_fragment);
	}
}
