/*
 * Holds app-wide static settings: the purchase key, the main menu rows and the ad unit IDs, all
 * filled by the static initializer when the class first loads.
 */
package com.norvotia.task.level.common;

import java.util.ArrayList;

public class Config {
    /**
     * ADSActivity uses this as the storage key of a boolean; once it reads true, no new ads are
     * created or shown.
     */
    public static final String ITEM_SKU = "com.arm.edu.practice.listening";
    /**
     * Menu rows in display order, with each SectionItem header followed by the EntryItem rows
     * under it.
     */
    public static ArrayList<Item> items = new ArrayList<>();

    public static String ADMOB_BANNER_ADS_ID;
    public static String ADMOB_INTER_ADS_ID;
    public static String FACEBOOK_BANNER_ADS_ID;
    public static String FACEBOOK_INTER_ADS_ID;

    static{
        //Set App Item
        items.add(new SectionItem("English for You"));
        items.add(new EntryItem("Level A","299 Levels, 1750+ Questions."));
        items.add(new EntryItem("Level B","300 Levels, 1850+ Questions."));
        items.add(new EntryItem("Level C","900 Levels, 5200+ Questions"));
        items.add(new SectionItem("Abouts"));
        items.add(new EntryItem("Rate app","Please rate my app if you like."));
        items.add(new EntryItem("More app","More app from Example Studio. Enjoy!"));
        items.add(new EntryItem("Feedback","Send feedback to Example Studio"));


        //config keys
        ADMOB_BANNER_ADS_ID = "ca-app-pub-0000000000000000/0000000000";
        ADMOB_INTER_ADS_ID = "ca-app-pub-0000000000000000/0000000000";
        FACEBOOK_BANNER_ADS_ID = "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
        FACEBOOK_INTER_ADS_ID = "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";
    }
}
