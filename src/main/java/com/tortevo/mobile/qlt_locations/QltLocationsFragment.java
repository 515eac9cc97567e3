/*
 * Shows a web page of locations, loading it only after trying to get the device's position so the
 * URL can carry coordinates. On view creation the fragment checks the fine-location permission; a
 * grant leads to a location settings check, and a satisfied check starts fused location updates.
 * The first fix or a 15 second timeout calls showWebContent, which sets pageCanBeLoaded so
 * getLoadUrl stops returning an empty string. A denied permission, refused settings or an
 * unresolvable settings failure also call showWebContent, so the page loads without coordinates.
 */
package com.tortevo.mobile.qlt_locations;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.tortevo.mobile.R;
import com.tortevo.mobile.core.TortevoApplication;
import com.tortevo.mobile.core.model.Membership;
import com.tortevo.mobile.core.model.QLTCustomInfo;
import com.tortevo.mobile.core.model.features.webview.BaseWebViewFeature;
import com.tortevo.mobile.core.permissions.PermissionsManager;
import com.tortevo.mobile.core.permissions.PermissionsProvidersFactory;
import com.tortevo.mobile.core.preference.IPreference;
import com.tortevo.mobile.core.task.event.PermissionsResultEvent;
import com.tortevo.mobile.core.ui.fragment.WebViewFragment;
import com.tortevo.mobile.inject.modules.FragmentModule;
import com.tortevo.mobile.qlt_locations.manager.QltLocationPermissionManager;

import java.util.Collection;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class QltLocationsFragment extends WebViewFragment {

    private static final int GPS_SETTINGS_REQUEST_CODE = 1010;
    private static final String EXTRA_SSO_URL          = "EXTRA_SSO_URL";
    private static final String FEATURE_EXTRAS         = "FEATURE_EXTRAS";
    private static final String EXTRA_TRAINING_FILTER  = "extra_training_filter";

    public static final String FRAGMENT_TAG = "QltLocationsFragment";
    private static final Handler MAIN_LOOPER_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Fifteen seconds, in milliseconds, that startLocationUpdates waits for a first fix before
     * locationTimeoutRunnable loads the page without one.
     */
    private static final long LOCATION_TIMEOUT = TimeUnit.SECONDS.toMillis(15);

    /**
     * Null until the first location update arrives; only the first fix is kept, because the
     * callback assigns it only while this is null.
     */
    private Location currentLocation;
    private BaseWebViewFeature feature;
    @Inject
    public IPreference<Membership> membershipPreference;

    private FusedLocationProviderClient mFusedLocationClient;
    // Location Request
    private LocationRequest                     mLocationRequest;
    /**
     * Built with the fragment instance; a grant moves on to the settings check, and a denial loads
     * the page at once without coordinates.
     */
    private QltLocationPermissionManager        locationPermissionManager = new QltLocationPermissionManager(PermissionsProvidersFactory.getProvider(this), new PermissionsManager.PermissionsCallback() {
        @Override
        public void onPermissionsGranted(Collection<String> permissions) {
            checkLocationSettings();
        }

        @Override
        public void onPermissionsDenied(Collection<String> permissions, boolean deniedBySystem) {
            showWebContent();
        }
    });
    /**
     * Set once location settings are satisfied, either directly or after the user accepts the
     * settings dialog; onResume then starts updates.
     */
    private boolean                             mRequestingLocationUpdates = false;
    @Nullable private String ssoUrl;
    @Nullable private String trainingFilter;

    /**
     * Gates getLoadUrl: it stays false until showWebContent runs, so any load before that gets an
     * empty URL.
     */
    private boolean pageCanBeLoaded = false;
    /**
     * True once the page has called requestCurrentLocation; it switches showWebContent from
     * reloading to calling goToLocation, and it is passed to the permission manager as the
     * forced-rationale flag.
     */
    private boolean shouldRunJavascript = false;

    /**
     * featureId selects the BaseWebViewFeature in onAttach; the SSO URL, when present, replaces
     * that feature's URL as the page base.
     */
    public static QltLocationsFragment newInstance(@Nullable String ssoUrl, String featureId, @Nullable String trainingFilter) {
        QltLocationsFragment fragment = new QltLocationsFragment();
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_SSO_URL, ssoUrl);
        args.putSerializable(FEATURE_EXTRAS, featureId);
        args.putString(EXTRA_TRAINING_FILTER, trainingFilter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Injection must run before getLoadUrl reads membershipPreference; the feature lookup
        // below needs the id stored by newInstance, and the cast assumes the id names a web view
        // feature.
        TortevoApplication.getComponent()
                .addFragmentComponent(new FragmentModule(this))
                .inject(this);

        String featureId = getArguments().getString(FEATURE_EXTRAS, "");
        ssoUrl = getArguments().getString(EXTRA_SSO_URL, null);
        feature = (BaseWebViewFeature) TortevoApplication.getComponent().featureRepository().findFeatureById(featureId);
        trainingFilter = getArguments().getString(EXTRA_TRAINING_FILTER);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity());

        // Asks for high-accuracy fixes every 10 s, no faster than every 5 s, and at most 10 of
        // them; the same request is reused for the settings check.
        mLocationRequest = LocationRequest.create()
                .setInterval(10000)
                .setFastestInterval(5000)
                .setNumUpdates(10)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        webview.addJavascriptInterface(new JavaScriptInterface(), "Android");
        checkLocationPermission();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only true after settings were satisfied; resuming restarts updates and posts a fresh
        // timeout, since onPause removed both.
        if (mRequestingLocationUpdates) {
            startLocationUpdates();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopLocationUpdates();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsResultEvent resultEvent = PermissionsResultEvent.create(requestCode, permissions, grantResults);
        // The flag is set before the event is handled, so the manager sees whether the request
        // came from the page.
        locationPermissionManager.setShowRationaleForced(shouldRunJavascript);
        locationPermissionManager.onPermissionsResultEvent(resultEvent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case GPS_SETTINGS_REQUEST_CODE:
                // Accepting the settings dialog only sets the flag; the updates themselves begin
                // in the onResume that follows.
                if (resultCode == Activity.RESULT_OK) {
                    mRequestingLocationUpdates = true;
                } else {
                    showWebContent();
                }
                break;
            // returning from the app info screen
            case 65301:
                checkLocationPermission();
                break;
            default:
                break;
        }
    }

    private void startLocationUpdates() {
        // Without the fine-location permission the method does nothing, posting neither the
        // request nor the timeout.
        if (ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {

            mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                    mLocationCallback,
                    null /* Looper */);
            // If no fix arrives within 15 s, the runnable loads the page without coordinates; a
            // fix that arrives first calls showWebContent, which removes this pending runnable.
            MAIN_LOOPER_HANDLER.postDelayed(locationTimeoutRunnable, LOCATION_TIMEOUT);
        }
    }

    private void stopLocationUpdates() {
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        MAIN_LOOPER_HANDLER.removeCallbacks(locationTimeoutRunnable);
    }

    private void checkLocationPermission() {
        locationPermissionManager.checkPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
        showProgress();
    }

    private void checkLocationSettings() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest);

        SettingsClient client = LocationServices.getSettingsClient(getContext());
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        task.addOnSuccessListener(locationSettingsResponse -> {
            // The flag makes onResume start the updates, after a pause or when the fragment is not
            // resumed yet.
            mRequestingLocationUpdates = true;
            if (isResumed()) {
                startLocationUpdates();
            }
        });

        // Only resolvable failures open the system dialog. Its result comes back in
        // onActivityResult with GPS_SETTINGS_REQUEST_CODE. Other failures load the page without a
        // location.
        task.addOnFailureListener(e -> {
            if (e instanceof ResolvableApiException) {
                try {
                    ResolvableApiException resolvable = (ResolvableApiException) e;
                    startIntentSenderForResult(resolvable.getResolution().getIntentSender(), GPS_SETTINGS_REQUEST_CODE, null, 0, 0, 0, null);
                } catch (IntentSender.SendIntentException sendEx) {
                    // Ignore the error.
                }
            } else {
                showWebContent();
            }
        });
    }

    @Override
    public boolean isControllable() {
        // feature is assigned in onAttach, so this must not run before attach; a hidden navigation
        // bar makes the fragment not controllable.
        return !feature.isNavigationBarHidden();
    }

    @Override
    public String getLoadUrl() {
        // An empty URL is returned until the location attempt has finished; after that the SSO
        // URL, if given, wins over the feature URL.
        if (!pageCanBeLoaded) {
            return "";
        }
        String baseUrl = ssoUrl == null ? feature.url() : ssoUrl;
        return createLoadUrl(currentLocation, baseUrl, membershipPreference, trainingFilter);
    }

    /**
     * Example: with a fix at 52.5, 13.4, language en and a PLUS_ONE membership, the result is the
     * base URL with lat=52.5, lng=13.4, version, lang=en and
     * membershipIncluded=QUALITRAIN_PLUS_ONE appended in that order, plus training when a filter
     * was given.
     */
    private static String createLoadUrl(@Nullable Location currentLocation, @NonNull String baseUrl, IPreference<Membership> membershipPreference, @Nullable String trainingFilter) {
        QLTCustomInfo qltUserInfo = TortevoApplication.getComponent().userCredentials().getQltCustomInfo();
        String zip = qltUserInfo != null ? qltUserInfo.getZipCode() : "";

        Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
        appendAsParams(builder, currentLocation, zip);
        builder.appendQueryParameter("version", TortevoApplication.getComponent().systemConfig().getNumericAppVersion());
        builder.appendQueryParameter("lang", Locale.getDefault().getLanguage());
        if (membershipPreference.get() != null && "PLUS_ONE".equals(membershipPreference.get().getMembershipSubtype())) {
            builder.appendQueryParameter("membershipIncluded", "QUALITRAIN_PLUS_ONE");
        }
        if (trainingFilter != null) {
            builder.appendQueryParameter("training", trainingFilter);
        }

        return builder.build().toString();
    }

    private static void appendAsParams(Uri.Builder builder, Location location, String zip) {
        // Coordinates take precedence: the zip code is sent only when there is no location and the
        // zip is non-empty, so at most one of the two forms appears.
        if (location != null) {
            builder.appendQueryParameter("lat", lat(location));
            builder.appendQueryParameter("lng", lon(location));
        } else if (!TextUtils.isEmpty(zip)) {
            builder.appendQueryParameter("zip", zip);
        }
    }

    /**
     * String.valueOf always uses a decimal point regardless of locale, so 52.5 becomes "52.5"
     * everywhere.
     */
    private static String lat(Location location) { return String.valueOf(location.getLatitude()); }
    private static String lon(Location location) { return String.valueOf(location.getLongitude()); }

    private final LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            // Only the first result is used; later updates, up to the request's limit of 10,
            // change nothing until stopLocationUpdates removes the callback.
            if (currentLocation == null) {
                currentLocation = locationResult.getLastLocation();
                showWebContent();
            }
        }

        @Override
        public void onLocationAvailability(LocationAvailability locationAvailability) {
            super.onLocationAvailability(locationAvailability);
        }
    };

    private final Runnable locationTimeoutRunnable = () -> {
        if (!pageCanBeLoaded) {
            showWebContent();
        }
    };

    private void showWebContent() {
        // Removing the timer first prevents a second load when the timeout would otherwise fire
        // after this call.
        MAIN_LOOPER_HANDLER.removeCallbacks(locationTimeoutRunnable);
        pageCanBeLoaded = true;
        showContent();
        // When the page asked for the location, the loaded page receives it through JavaScript
        // instead of being reloaded with a new URL.
        if(shouldRunJavascript) {
            executeLocationJavascript();
        } else {
            updateCurrentUrlAndReload();
        }
    }

    @Override
    public String getEmptyDataMsg() {
        return getString(R.string.general_error_message);
    }

    private void executeLocationJavascript () {
        // Example: a fix at 52.5, 13.4 produces goToLocation('52.5, 13.4'); without a fix the page
        // gets goToLocation('').
        String javascript = currentLocation == null ?
                "goToLocation('')" :
                String.format(Locale.US, "goToLocation('%s, %s')", lat(currentLocation), lon(currentLocation));

        webview.evaluateJavascript(javascript, null);
        showContent();
    }

    public class JavaScriptInterface {

        private JavaScriptInterface() {}

        @JavascriptInterface
        public void requestCurrentLocation() {
            // Bridge methods are called on a WebView background thread, so the state changes and
            // the permission flow are moved to the UI thread.
            requireActivity().runOnUiThread(() -> {
                shouldRunJavascript = true;
                // A known location is delivered at once; otherwise the permission, settings and
                // update sequence starts again.
                if (currentLocation != null) {
                    showWebContent();
                } else {
                    checkLocationPermission();
                }
            });
        }

        /**
         * Assumes the host activity is a QltLocationsActivity; any other host makes the cast fail.
         */
        @JavascriptInterface
        public void setScreenTitle(String title) {
            ((QltLocationsActivity) requireActivity()).updateScreenTitle(title);
        }
    }

}
