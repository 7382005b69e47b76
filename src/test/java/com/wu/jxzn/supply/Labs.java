/*
 * Helpers that set what the laboratory screens read on start: a last known GPS position, with the
 * fine-location permission granted and the GPS provider enabled, and the stored province, city and
 * area. Both helpers act on the Robolectric application, so they must run before the activity is
 * built.
 */
package com.wu.jxzn.supply;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.wu.jxzn.utils.CityUtil;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** The device's position as the location stand-in reads it (no address: Robolectric's geocoder has none), and the stored city. */
final class Labs {

    /**
     * Static helpers only; the private constructor stops instances.
     */
    private Labs() {
    }

    static void locate(double lat, double lon) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        // The fix carries the current time, so it is dated to the moment of the test.
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    static void storeCity(String province, String city, String area) {
        Context app = RuntimeEnvironment.getApplication();
        // The three parts are stored separately through CityUtil; empty strings clear them.
        CityUtil.setProvince(app, province);
        CityUtil.setCity(app, city);
        CityUtil.setArea(app, area);
    }
}
