/*
 * Gives the app's locale as the JVM's default locale, read anew on each call, so a changed default
 * shows at once.
 */
package com.tortevo.mobile.register.usecases;

import java.util.Locale;

import javax.inject.Inject;

/**
 * The device's current locale.
 */
public class LocalisationUseCase implements ILocalisationUseCase {
    @Inject
    public LocalisationUseCase() {
    }

    @Override
    public Locale getLocale() {
        return Locale.getDefault();
    }
}
