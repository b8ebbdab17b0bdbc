/*
 * Checks Utils' preference-backed helpers under Robolectric: stored longs, the view counter, the
 * time-gated show_ads check, the counter-driven display_ads check and category list storage. Each
 * test gets a fresh activity as its Context, and Robolectric clears application state between
 * tests, so every counter and timestamp starts unset. Ad loading is seen as entries under the
 * InterstitialAd log tag.
 */
package com.jalnodex.wallpapers.freehdimages.pineapplecute.photo.bestpicture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.example.item.ItemCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /**
     * Setup runs onCreate, so MainActivity.mInterstitial exists before any Utils call.
     */
    private final Context context = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void numbersKeptInPreferences() {
        Utils.saveLong(context, "k", 42L);
        assertEquals(42L, Utils.getLong(context, "k"));
        // An unwritten key reads back as 1, not 0, while the view counter starts at 0.
        assertEquals(1L, Utils.getLong(context, "never"));
        assertEquals(0, Utils.getImageViewCount(context, Utils.image_view_count));
    }

    @Test
    public void showAdsOpensAfterFifteenWholeMinutes() {
        assertTrue(Utils.show_ads(context));
        // Fifteen minutes and 59 seconds ago is still short of the gate, so no ad.
        Utils.saveLong(context, Utils.time, System.currentTimeMillis() - (15 * 60 + 59) * 1000L);
        assertFalse(Utils.show_ads(context));
        long before = System.currentTimeMillis();
        Utils.saveLong(context, Utils.time, before - 16 * 60 * 1000L);
        assertTrue(Utils.show_ads(context));
        // A passing check stamps the saved time with the current time.
        assertTrue(Utils.getLong(context, Utils.time) >= before);
    }

    @Test
    public void displayAdsCountsViewsThenShows() {
        for (int i = 1; i <= 4; i++) {
            assertFalse(Utils.display_ads(context));
            assertEquals(i, Utils.getImageViewCount(context, Utils.image_view_count));
            // the call at a count of 3 loads the interstitial
            assertEquals(i == 4 ? 1 : 0, ShadowLog.getLogsForTag("InterstitialAd").size());
        }
        // The fifth call, made at a count of 4, shows the ad and resets the counter.
        assertTrue(Utils.display_ads(context));
        assertEquals(0, Utils.getImageViewCount(context, Utils.image_view_count));
        Utils.addImageViewCount(context, Utils.image_view_count, 4);
        assertFalse(Utils.display_ads(context));
        assertEquals(4, Utils.getImageViewCount(context, Utils.image_view_count));
    }

    @Test
    public void categoriesRoundTripAsJson() {
        Utils.storeArray(context, "cats", Arrays.asList(new ItemCategory("1", "Fruit"), new ItemCategory("2", "Sky")));
        List<ItemCategory> cats = Utils.getArray(context, "cats");
        assertEquals(2, cats.size());
        assertEquals("1", cats.get(0).getId());
        assertEquals("Fruit", cats.get(0).getName());
        assertEquals("Sky", cats.get(1).getName());
        // An unknown key yields an empty list, not null.
        assertTrue(Utils.getArray(context, "none").isEmpty());
    }
}
