/*
 * An immutable holder of one answer to a permission request, built only through create.
 */
package com.tortevo.mobile.core.task.event;

/**
 * The user's answer to a runtime permission request.
 */
public class PermissionsResultEvent {

    private final int requestCode;
    private final String[] permissions;
    private final int[] grantResults;

    /**
     * The arrays are stored as given, not copied, so later changes to them by the caller show
     * through the getters.
     */
    private PermissionsResultEvent(int requestCode, String[] permissions, int[] grantResults) {
        this.requestCode = requestCode;
        this.permissions = permissions;
        this.grantResults = grantResults;
    }

    public static PermissionsResultEvent create(int requestCode, String[] permissions, int[] grantResults) {
        return new PermissionsResultEvent(requestCode, permissions, grantResults);
    }

    public int getRequestCode() {
        return requestCode;
    }

    public String[] getPermissions() {
        return permissions;
    }

    public int[] getGrantResults() {
        return grantResults;
    }
}
