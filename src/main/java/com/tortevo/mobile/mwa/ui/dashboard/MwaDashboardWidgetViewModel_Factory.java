/*
 * Dagger Factory for MwaDashboardWidgetViewModel, built from the feature use case, the config use
 * case and two portal event use cases, one for display events and one for refresh events. The
 * providers are kept as they are until get(), which resolves each one once and hands the results
 * to newInstance. The empty ScopeMetadata means the binding has no scope, so every request for the
 * view model gets a new instance.
 */
package com.tortevo.mobile.mwa.ui.dashboard;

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
 * No scope or qualifier is recorded, so the component does not cache what this factory returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MwaDashboardWidgetViewModel_Factory implements Factory<MwaDashboardWidgetViewModel> {
    private final Provider<GetMwaConfigUseCase> getMwaConfigUseCaseProvider;
    private final Provider<GetMwaFeatureUseCase> getMwaFeatureUseCaseProvider;
    private final Provider<GetMwaPortalDisplayEventsUseCase> getMwaPortalDisplayEventsUseCaseProvider;
    private final Provider<GetMwaPortalRefreshEventsUseCase> getMwaPortalRefreshEventsUseCaseProvider;

    /**
     * The constructor takes the feature provider first and the config provider second, though the
     * fields list config first; create and newInstance keep the constructor's order.
     */
    public MwaDashboardWidgetViewModel_Factory(Provider<GetMwaFeatureUseCase> getMwaFeatureUseCaseProvider, Provider<GetMwaConfigUseCase> getMwaConfigUseCaseProvider, Provider<GetMwaPortalDisplayEventsUseCase> getMwaPortalDisplayEventsUseCaseProvider, Provider<GetMwaPortalRefreshEventsUseCase> getMwaPortalRefreshEventsUseCaseProvider) {
        this.getMwaFeatureUseCaseProvider = getMwaFeatureUseCaseProvider;
        this.getMwaConfigUseCaseProvider = getMwaConfigUseCaseProvider;
        this.getMwaPortalDisplayEventsUseCaseProvider = getMwaPortalDisplayEventsUseCaseProvider;
        this.getMwaPortalRefreshEventsUseCaseProvider = getMwaPortalRefreshEventsUseCaseProvider;
    }

    /**
     * Each get() call resolves all four providers again, so the dependencies come from their own
     * bindings every time and are not held here.
     */
    @Override
    public MwaDashboardWidgetViewModel get() {
        return newInstance(this.getMwaFeatureUseCaseProvider.get(), this.getMwaConfigUseCaseProvider.get(), this.getMwaPortalDisplayEventsUseCaseProvider.get(), this.getMwaPortalRefreshEventsUseCaseProvider.get());
    }

    /**
     * Only wraps the given providers; nothing is resolved until get() is called.
     */
    public static MwaDashboardWidgetViewModel_Factory create(Provider<GetMwaFeatureUseCase> getMwaFeatureUseCaseProvider, Provider<GetMwaConfigUseCase> getMwaConfigUseCaseProvider, Provider<GetMwaPortalDisplayEventsUseCase> getMwaPortalDisplayEventsUseCaseProvider, Provider<GetMwaPortalRefreshEventsUseCase> getMwaPortalRefreshEventsUseCaseProvider) {
        return new MwaDashboardWidgetViewModel_Factory(getMwaFeatureUseCaseProvider, getMwaConfigUseCaseProvider, getMwaPortalDisplayEventsUseCaseProvider, getMwaPortalRefreshEventsUseCaseProvider);
    }

    /**
     * Calls the view model constructor directly, without providers, passing arguments in the order
     * the constructor expects.
     */
    public static MwaDashboardWidgetViewModel newInstance(GetMwaFeatureUseCase getMwaFeatureUseCase, GetMwaConfigUseCase getMwaConfigUseCase, GetMwaPortalDisplayEventsUseCase getMwaPortalDisplayEventsUseCase, GetMwaPortalRefreshEventsUseCase getMwaPortalRefreshEventsUseCase) {
        return new MwaDashboardWidgetViewModel(getMwaFeatureUseCase, getMwaConfigUseCase, getMwaPortalDisplayEventsUseCase, getMwaPortalRefreshEventsUseCase);
    }
}
