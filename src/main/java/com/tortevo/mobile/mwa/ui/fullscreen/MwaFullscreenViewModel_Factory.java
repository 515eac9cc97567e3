/*
 * Dagger Factory for MwaFullscreenViewModel. It holds five providers: the analytics tracker, the
 * feature use case, the config use case, and the portal display and refresh event use cases. Each
 * call to get() resolves all five once and passes them to newInstance in the constructor's order,
 * so every call gives a new view model. create and newInstance expose the same wiring as static
 * methods, with and without providers.
 */
package com.tortevo.mobile.mwa.ui.fullscreen;

import com.tortevo.mobile.core.analytics.AnalyticsTracker;
import com.tortevo.mobile.mwa.domain.usecase.GetMwaConfigUseCase;
import com.tortevo.mobile.mwa.domain.usecase.GetMwaFeatureUseCase;
import com.tortevo.mobile.mwa.domain.usecase.GetMwaPortalDisplayEventsUseCase;
import com.tortevo.mobile.mwa.domain.usecase.GetMwaPortalRefreshEventsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * With no scope recorded, the component asks get() again for every injection and does not share
 * one view model.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MwaFullscreenViewModel_Factory implements Factory<MwaFullscreenViewModel> {
    /**
     * Only the fullscreen view model takes the analytics tracker; the dashboard widget factory has
     * the other four dependencies but no tracker.
     */
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;
    private final Provider<GetMwaConfigUseCase> getMwaConfigUseCaseProvider;
    private final Provider<GetMwaFeatureUseCase> getFeatureUseCaseProvider;
    private final Provider<GetMwaPortalDisplayEventsUseCase> getMwaPortalDisplayEventsUseCaseProvider;
    private final Provider<GetMwaPortalRefreshEventsUseCase> getMwaPortalRefreshEventsUseCaseProvider;

    /**
     * Parameter order is tracker, feature, config, display events, refresh events; create, get and
     * newInstance all keep it, although the fields are declared in another order.
     */
    public MwaFullscreenViewModel_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<GetMwaFeatureUseCase> getFeatureUseCaseProvider, Provider<GetMwaConfigUseCase> getMwaConfigUseCaseProvider, Provider<GetMwaPortalDisplayEventsUseCase> getMwaPortalDisplayEventsUseCaseProvider, Provider<GetMwaPortalRefreshEventsUseCase> getMwaPortalRefreshEventsUseCaseProvider) {
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.getFeatureUseCaseProvider = getFeatureUseCaseProvider;
        this.getMwaConfigUseCaseProvider = getMwaConfigUseCaseProvider;
        this.getMwaPortalDisplayEventsUseCaseProvider = getMwaPortalDisplayEventsUseCaseProvider;
        this.getMwaPortalRefreshEventsUseCaseProvider = getMwaPortalRefreshEventsUseCaseProvider;
    }

    /**
     * Resolves the providers from left to right in the argument list, so any side effects in the
     * provider bindings happen in that order.
     */
    @Override
    public MwaFullscreenViewModel get() {
        return newInstance(this.analyticsTrackerProvider.get(), this.getFeatureUseCaseProvider.get(), this.getMwaConfigUseCaseProvider.get(), this.getMwaPortalDisplayEventsUseCaseProvider.get(), this.getMwaPortalRefreshEventsUseCaseProvider.get());
    }

    /**
     * Only stores the providers; nothing is built until get().
     */
    public static MwaFullscreenViewModel_Factory create(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<GetMwaFeatureUseCase> getFeatureUseCaseProvider, Provider<GetMwaConfigUseCase> getMwaConfigUseCaseProvider, Provider<GetMwaPortalDisplayEventsUseCase> getMwaPortalDisplayEventsUseCaseProvider, Provider<GetMwaPortalRefreshEventsUseCase> getMwaPortalRefreshEventsUseCaseProvider) {
        return new MwaFullscreenViewModel_Factory(analyticsTrackerProvider, getFeatureUseCaseProvider, getMwaConfigUseCaseProvider, getMwaPortalDisplayEventsUseCaseProvider, getMwaPortalRefreshEventsUseCaseProvider);
    }

    /**
     * Calls the constructor directly for callers that already hold the five dependencies.
     */
    public static MwaFullscreenViewModel newInstance(AnalyticsTracker analyticsTracker, GetMwaFeatureUseCase getMwaFeatureUseCase, GetMwaConfigUseCase getMwaConfigUseCase, GetMwaPortalDisplayEventsUseCase getMwaPortalDisplayEventsUseCase, GetMwaPortalRefreshEventsUseCase getMwaPortalRefreshEventsUseCase) {
        return new MwaFullscreenViewModel(analyticsTracker, getMwaFeatureUseCase, getMwaConfigUseCase, getMwaPortalDisplayEventsUseCase, getMwaPortalRefreshEventsUseCase);
    }
}
