/*
 * Lists one level's lessons, read from DatabaseIO a page at a time and filtered by the search
 * text. The adapter's filterList holds every lesson read so far, and each change to it is followed
 * by filter, so the rows shown are the matches among the loaded lessons. onResume reloads the
 * pages, onScroll appends the next page at the list's end, and a tap opens the lesson's questions.
 */
package com.norvotia.task.level;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.norvotia.task.level.adapter.MainAdapter;
import com.norvotia.task.level.database.DatabaseIO;
import com.norvotia.task.level.database.KEYConstants;
import com.norvotia.task.level.parent.ADSActivity;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The lessons of one level, 20 more each time the list is scrolled to its end, with a search by
 * subject.
 */
public class LessonActivity extends ADSActivity implements KEYConstants, TextWatcher,
        AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
    private int level;
    /**
     * Set once a page comes back empty; from then on onScroll makes no more queries.
     */
    private boolean allLoaded;
    private MainAdapter adapter;
    private EditText search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson);
        // The level chosen in the menu, or 1 if the extra is absent.
        level = getIntent().getIntExtra(KEY_EXTRAS_POS, 1);
        adapter = new MainAdapter(this, R.layout.fragment_main_row, new ArrayList<JSONObject>());
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);
        search = findViewById(R.id.search);
        search.addTextChangedListener(this);
        loadADS(this);
        admobBanner(this, findViewById(R.id.adsView));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the first 20 lessons, or again all those loaded so far, so that "Passed: n/total" is
        // current.
        int loaded = adapter.filterList.size();
        adapter.filterList.clear();
        int offset = 0;
        do {
            adapter.filterList.addAll(DatabaseIO.database(this).getLessons(level, offset));
            offset += 20;
        } while (offset < loaded);
        adapter.filter(search.getText().toString());
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // totalItemCount counts the filtered rows. With 20 rows, first visible 10 and 10 visible,
        // 10 + 10 is not below 20, so the next page is read. A search that matches nothing leaves
        // 0 rows and reads nothing.
        if (allLoaded || totalItemCount == 0 || firstVisibleItem + visibleItemCount < totalItemCount)
            return;
        // getLessons takes a row offset: the next 20 start after the lessons already loaded.
        ArrayList<JSONObject> lessons = DatabaseIO.database(this).getLessons(level, adapter.filterList.size());
        allLoaded = lessons.isEmpty();
        adapter.filterList.addAll(lessons);
        adapter.filter(search.getText().toString());
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the filtered rows. The lesson's KEY_ID and KEY_SID become
        // QuestionActivity's level and sublevel.
        JSONObject lesson = adapter.getItem(position);
        showAdmobInterstitialAd();
        startActivity(new Intent(this, QuestionActivity.class)
                .putExtra(KEY_ID, lesson.optInt(KEY_ID))
                .putExtra(KEY_SID, lesson.optInt(KEY_SID)));
    }

    @Override
    public void afterTextChanged(Editable text) {
        adapter.filter(text.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
