/*
 * Robolectric tests of the menu: the rows it shows, what each tap starts, and how the banner in
 * adsView is chosen or left out. Ads are judged by the views placed in the container. Two tests
 * change shared settings, a static id and a stored purchase flag, to reach the other cases.
 */
package com.norvotia.task.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norvotia.task.level.common.Config;
import com.norvotia.task.level.database.KEYConstants;
import com.norvotia.task.level.util.StorageUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity start() {
        // setup runs the whole start-up, so the banner is already placed when a test looks.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void menuShowsSectionsAndEntries() {
        ListView list = start().findViewById(R.id.listView);
        // Eight rows: sections at 0 and 4, entries at the other positions.
        assertEquals(8, list.getAdapter().getCount());
        assertEquals("English for You", text(list.getAdapter().getView(0, null, list), R.id.title));
        // Headers are disabled, so they can't be tapped.
        assertFalse(list.getAdapter().isEnabled(4));
        assertEquals("Abouts", text(list.getAdapter().getView(4, null, list), R.id.title));
        View level = list.getAdapter().getView(1, null, list);
        assertEquals("Level A", text(level, R.id.title));
        assertEquals("299 Levels, 1750+ Questions.", text(level, R.id.stitle));
        assertEquals("Feedback", text(list.getAdapter().getView(7, null, list), R.id.title));
    }

    @Test
    public void entriesOpenTheirScreens() {
        MainActivity activity = start();
        ListView list = activity.findViewById(R.id.listView);
        list.performItemClick(null, 0, 0);
        // A header's position starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        list.performItemClick(null, 3, 3);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LessonActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra(KEYConstants.KEY_EXTRAS_POS, 0));

        list.performItemClick(null, 5, 5);
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The store link is built from the app's package name.
        assertEquals("market://details?id=com.norvotia.task.level", intent.getDataString());
        list.performItemClick(null, 6, 6);
        assertEquals("market://search?q=pub:Example+Studio", shadowOf(activity).getNextStartedActivity().getDataString());
        list.performItemClick(null, 7, 7);
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        assertEquals("mailto:", intent.getDataString());
    }

    @Test
    public void bannerFallsBackToTheOtherNetwork() {
        LinearLayout ads = start().findViewById(R.id.adsView);
        assertEquals(View.VISIBLE, ads.getVisibility());
        // By default the AdMob banner fills the container.
        assertTrue(ads.getChildAt(0) instanceof com.google.android.gms.ads.AdView);

        String admobId = Config.ADMOB_BANNER_ADS_ID;
        // An empty AdMob id makes that banner fail, and the container then holds just the Facebook
        // banner.
        Config.ADMOB_BANNER_ADS_ID = "";
        try {
            ads = start().findViewById(R.id.adsView);
            assertEquals(1, ads.getChildCount());
            assertTrue(ads.getChildAt(0) instanceof com.facebook.ads.AdView);
        } finally {
            // Config.ADMOB_BANNER_ADS_ID is static, so it is put back even when an assertion
            // fails, keeping it intact for later tests.
            Config.ADMOB_BANNER_ADS_ID = admobId;
        }
    }

    @Test
    public void noAdWhenBoughtOrOffline() {
        Context context = RuntimeEnvironment.getApplication();
        // A stored true under Config.ITEM_SKU marks the item as bought; the container is then
        // hidden and left empty.
        StorageUtil.storeBool(context, Config.ITEM_SKU, true);
        LinearLayout ads = start().findViewById(R.id.adsView);
        assertEquals(View.GONE, ads.getVisibility());
        assertEquals(0, ads.getChildCount());

        // The flag is cleared first so that only the lack of a network hides the banner in the
        // second case. A null active network is what NetworkUtil.isOnline treats as offline.
        StorageUtil.storeBool(context, Config.ITEM_SKU, false);
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ads = start().findViewById(R.id.adsView);
        assertEquals(View.GONE, ads.getVisibility());
        assertEquals(0, ads.getChildCount());
    }
}
