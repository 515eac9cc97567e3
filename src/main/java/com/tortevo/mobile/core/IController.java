package com.tortevo.mobile.core;

/**
 * A controller that watches the screens of the app.
 */
public interface IController {
}
