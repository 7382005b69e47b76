package com.wu.jxzn;

import android.os.Looper;

import com.wu.jxzn.ui.MainActivity;
import com.wu.jxzn.ui.laboratory.model.CityRegionGetModel;
import com.wu.jxzn.ui.laboratory.model.RegionGetModel;
import com.wu.jxzn.utils.SharedPreferencesUtils;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: waiting for the server stand-in's answers to reach the main thread, and signing a seeded
 * user in as the login screen does.
 */
public final class TestUtil {

    private TestUtil() {
    }

    /** Idles the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("condition not met within 10 s", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Stores the user as signed in, as a login does ("userID" in SharedPreferencesUtils). */
    public static void signIn(int userId) {
        SharedPreferencesUtils.putString(RuntimeEnvironment.getApplication(), "userID", String.valueOf(userId));
    }

    /** Hands the region screens a tree of one province without cities, where MainActivity keeps the tree it loaded. */
    public static void holdProvinceWithoutCities(String name) {
        RegionGetModel province = new RegionGetModel();
        province.setText(name);
        MainActivity.cityRegionGetModel = new CityRegionGetModel();
        MainActivity.cityRegionGetModel.setAreas(new ArrayList<>(List.of(province)));
    }
}
