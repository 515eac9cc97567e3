package com.tortevo.mobile.register.usecases;

import java.util.Locale;

/**
 * The language and region that the app speaks to the member in.
 */
public interface ILocalisationUseCase {
    Locale getLocale();
}
