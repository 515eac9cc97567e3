package com.tortevo.mobile.core.ui.fragment;

import com.tortevo.mobile.core.util.ITortevoIntentsFactory;

/**
 * Sets the injected fields of {@link WebViewFragment}, for the injectors of its subclasses.
 */
public final class WebViewFragment_MembersInjector {

    private WebViewFragment_MembersInjector() {
    }

    public static void injectIntentsFactory(WebViewFragment instance, ITortevoIntentsFactory intentsFactory) {
        instance.intentsFactory = intentsFactory;
    }
}
