/*
 * Robolectric tests of the lesson list against the lessons in the database: paging, search,
 * opening a lesson, and the passed count after a resume.
 */
package com.norvotia.task.level;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.norvotia.task.level.adapter.MainAdapter;
import com.norvotia.task.level.database.DatabaseIO;
import com.norvotia.task.level.database.KEYConstants;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LessonActivityTest implements KEYConstants {

    private static ActivityController<LessonActivity> open(int level) {
        Intent intent = new Intent().putExtra(KEY_EXTRAS_POS, level);
        // setup runs onCreate through onResume, so the first page is already in the adapter.
        return Robolectric.buildActivity(LessonActivity.class, intent).setup();
    }

    private static MainAdapter lessons(LessonActivity activity) {
        return (MainAdapter) ((ListView) activity.findViewById(R.id.listView)).getAdapter();
    }

    @Test
    public void showsTwentyLessonsThenTheRestAtTheEnd() throws Exception {
        ListView list = open(1).get().findViewById(R.id.listView);
        MainAdapter adapter = (MainAdapter) list.getAdapter();
        assertEquals(20, adapter.getCount());
        assertEquals("To be: am, is, are", adapter.getItem(0).getString(KEY_TITLE));
        // Lesson 1 of level 1 has three questions, none passed yet.
        assertEquals("Passed: 0/3", adapter.getItem(0).getString(KEY_PASSED));

        // Selecting row 19 brings the last row into view. Idling the main looper lets the scroll
        // callback run and append the last 3 of level 1's 23 lessons.
        list.setSelection(19);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(23, adapter.getCount());
        assertEquals(23, adapter.getItem(22).getInt(KEY_SID));
    }

    @Test
    public void searchFiltersBySubject() throws Exception {
        LessonActivity activity = open(1).get();
        EditText search = activity.findViewById(R.id.search);
        // Upper case still finds two lessons, so the match ignores case.
        search.setText("PRESENT");
        assertEquals(2, lessons(activity).getCount());
        assertEquals("Present continuous", lessons(activity).getItem(1).getString(KEY_TITLE));
        search.setText("");
        // An empty search shows all 20 loaded lessons again.
        assertEquals(20, lessons(activity).getCount());
    }

    @Test
    public void lessonOpensItsQuestions() {
        LessonActivity activity = open(2).get();
        ((ListView) activity.findViewById(R.id.listView)).performItemClick(null, 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra(KEY_ID, 0));
        assertEquals(2, intent.getIntExtra(KEY_SID, 0));
    }

    @Test
    public void passedCountIsReadAgainOnResume() throws Exception {
        ActivityController<LessonActivity> controller = open(1);
        JSONObject lesson = lessons(controller.get()).getItem(1);
        assertEquals("Passed: 0/3", lesson.getString(KEY_PASSED));
        // Marks question 1 of lesson 2 in level 1 as passed behind the activity's back; only the
        // pause and resume make the list read it.
        DatabaseIO.database(controller.get()).updatePassed(1, 2, 1, true);
        controller.pause().resume();
        assertEquals("Passed: 1/3", lessons(controller.get()).getItem(1).getString(KEY_PASSED));
    }
}
