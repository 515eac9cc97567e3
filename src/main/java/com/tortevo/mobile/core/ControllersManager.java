package com.tortevo.mobile.core;

/**
 * Holds the app's screen controllers.
 */
public class ControllersManager {
}
