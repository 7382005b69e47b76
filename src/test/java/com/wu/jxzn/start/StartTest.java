/*
 * Checks what MainActivity does at start: it stores the start data and region tree, checks the
 * version and may force an update, and locates the device to store or offer a city. A shadow
 * Geocoder, set in @Config, answers every lookup with the address the test puts in
 * DeviceGeocoder.address. setUp clears that address and MainActivity's static region tree, because
 * both are static and would otherwise carry over between tests. shownDialog is shared with
 * PagesTest.
 */
package com.wu.jxzn.start;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.wu.jxzn.R;
import com.wu.jxzn.TestUtil;
import com.wu.jxzn.ui.MainActivity;
import com.wu.jxzn.ui.main.fragment.MsgFragment;
import com.wu.jxzn.utils.CityUtil;
import com.wu.jxzn.utils.CommonUpdateDialog;
import com.wu.jxzn.utils.SharedPreferencesHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity's start: its start data, the version check and the location, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StartTest.DeviceGeocoder.class)
public class StartTest {

    /** The device's geocoder: answers every position with the address a test sets. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Static, so a test can set it before building the activity that will query the geocoder.
         */
        static Address address;

        /**
         * Reports a geocoder as present, so the app goes on to call getFromLocation.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // The coordinates and maxResults are ignored; with no address set, the lookup finds
            // nothing.
            return address == null ? Collections.emptyList() : Collections.singletonList(address);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // MainActivity holds the region tree statically, so a tree loaded in one test would
        // otherwise skip loading in the next.
        MainActivity.cityRegionGetModel = null;
        DeviceGeocoder.address = null;
    }

    @Test
    public void opensOnTheHomePageWithTheStartData() throws IOException {
        // Counts the start records before launch; the wait below needs one more than this, which
        // shows the launch was recorded.
        int starts = StandIn.post("stand-in/starts", null).getJSONArray("data").size();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // starts() sends a fresh request on each poll, so the wait ends once appurl is stored, the
        // region tree is loaded and a new start record exists.
        TestUtil.waitFor(() -> !SharedPreferencesHttpUtils.getString(activity, "appurl").isEmpty()
                && MainActivity.cityRegionGetModel != null && starts() > starts);
        assertEquals(R.id.navigation_home, MainActivity.navigation.getSelectedItemId());
        assertTrue(SharedPreferencesHttpUtils.getString(activity, "serviceagreement").endsWith("/files/agreement.html"));
        assertFalse(MainActivity.cityRegionGetModel.getAreas().isEmpty());
        // The app is at the newest version, so no update is offered.
        assertNull(shownDialog("First release"));

        // Signed out, the messages page shows its own empty view and no refusal.
        MainActivity.navigation.findViewById(R.id.navigation_dashboard).performClick();
        // The messages page is found among the top-level fragments by type.
        View messages = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MsgFragment).findFirst().get().getView();
        TestUtil.waitFor(() -> messages.findViewById(R.id.page_empty).getVisibility() == View.VISIBLE);
        // A signed-out user must see the page's empty view, not this toast.
        assertFalse(ShadowToast.showedToast("please sign in first"));
    }

    @Test
    public void aNewerForcedVersionOffersTheDownloadAndStays() {
        // A version code of 0 makes the installed app older than the server's version, so the
        // update dialog appears.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        TestUtil.waitFor(() -> shownDialog("First release") instanceof CommonUpdateDialog);
        Dialog dialog = shownDialog("First release");
        dialog.findViewById(R.id.dialog_positive).performClick();

        DownloadManager downloads = (DownloadManager) activity.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        // Confirming queues exactly one download, for files/jxzn.apk under the base URL.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        DownloadManager.Request request = shadowOf(downloads).getRequest(0);
        assertEquals(activity.getString(R.string.http_base_url) + "files/jxzn.apk", shadowOf(request).getUri().toString());
        // The dialog must survive a back press: the update is forced.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void theLocatedCityIsStoredAndADifferentOneAsksFirst() {
        // Granting the permission, enabling GPS and setting a recent last-known fix let the app
        // locate the device without waiting for updates.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // The address's locality becomes the stored city and its subLocality the stored district.
        DeviceGeocoder.address = address("Shanghai", "Shanghai City", "Huangpu");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUtil.waitFor(() -> "Shanghai City".equals(CityUtil.getCity(activity)));
        assertEquals("Huangpu", CityUtil.getCityArea(activity));

        DeviceGeocoder.address = address("Jiangsu", "Suzhou", "Gusu");
        // A second start that geocodes to a different city keeps the stored one and asks first;
        // only the positive button replaces city and district.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUtil.waitFor(() -> shownDialog("是否切换城市") != null);
        assertEquals("Shanghai City", CityUtil.getCity(again));
        shownDialog("是否切换城市").findViewById(R.id.dialog_positive).performClick();
        assertEquals("Suzhou", CityUtil.getCity(again));
        assertEquals("Gusu", CityUtil.getCityArea(again));
    }

    /**
     * Turns an IOException into an AssertionError, so the call can be made inside a wait condition
     * that cannot throw checked exceptions.
     */
    private static int starts() {
        try {
            return StandIn.post("stand-in/starts", null).getJSONArray("data").size();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The showing CommonDialog (or CommonUpdateDialog) with this message, or null. */
    static Dialog shownDialog(String message) {
        // Shown dialogs include dismissed ones, so only showing dialogs are matched. The first
        // whose dialog_message equals the text exactly is returned.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView text = dialog.isShowing() ? dialog.findViewById(R.id.dialog_message) : null;
            if (text != null && message.equals(text.getText().toString())) {
                return dialog;
            }
        }
        return null;
    }

    private static Address address(String province, String city, String district) {
        // Builds an address with only province, city and district set, which is what the app reads
        // from a geocoder result.
        Address address = new Address(Locale.CHINA);
        address.setAdminArea(province);
        address.setLocality(city);
        address.setSubLocality(district);
        return address;
    }
}
