/*
 * Shows the menu built from Config.items and turns a tap on a row into the screen or outside
 * action for that row.
 */
package com.norvotia.task.level;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norvotia.task.level.adapter.ItemAdapter;
import com.norvotia.task.level.common.Config;
import com.norvotia.task.level.database.KEYConstants;
import com.norvotia.task.level.parent.ADSActivity;

/**
 * The menu: the levels, then rate, more apps and feedback.
 */
public class MainActivity extends ADSActivity implements KEYConstants, AdapterView.OnItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(new ItemAdapter(this, Config.items));
        listView.setOnItemClickListener(this);
        // loadADS and admobBanner come from ADSActivity; the banner is placed in the adsView
        // container.
        loadADS(this);
        admobBanner(this, findViewById(R.id.adsView));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position in Config.items: Level A, B and C stand at 1, 2 and 3, which are their levels.
        switch (position) {
            case 1:
            case 2:
            case 3:
                startActivity(new Intent(this, LessonActivity.class).putExtra(KEY_EXTRAS_POS, position));
                break;
            // Opens this app's page in the store, built from its package name.
            case 5:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                break;
            // Searches the store for the publisher named by KEY_PUB.
            case 6:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + KEY_PUB)));
                break;
            // Opens a mail app with no address filled in.
            case 7:
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")));
                break;
        }
    }
}
