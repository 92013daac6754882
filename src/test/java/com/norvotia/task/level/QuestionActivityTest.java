/*
 * Robolectric test that answers a whole lesson through taps and checks the questions shown, the
 * toasts, the finish and the passed count stored.
 */
package com.norvotia.task.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norvotia.task.level.database.DatabaseIO;
import com.norvotia.task.level.database.KEYConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuestionActivityTest implements KEYConstants {

    private static String answer(ListView list, int position) {
        ListAdapter adapter = list.getAdapter();
        // Each row is the TextView that the activity's adapter fills with the answer's title.
        return ((TextView) adapter.getView(position, null, list)).getText().toString();
    }

    @Test
    public void lessonIsAnsweredToTheEnd() {
        // Lesson 6 of level 1: "Present simple", with 4, 3 and 2 answers.
        DatabaseIO.database(Robolectric.buildActivity(MainActivity.class).get()).updatePassed(1, 6, 2, true);
        Intent intent = new Intent().putExtra(KEY_ID, 1).putExtra(KEY_SID, 6);
        QuestionActivity activity = Robolectric.buildActivity(QuestionActivity.class, intent).setup().get();
        TextView question = activity.findViewById(R.id.question);
        ListView list = activity.findViewById(R.id.listView);
        // QuestionActivity puts a Facebook banner in adsView, unlike the menu.
        assertTrue(((LinearLayout) activity.findViewById(R.id.adsView)).getChildAt(0) instanceof com.facebook.ads.AdView);
        assertEquals("She ___ to school every day.", question.getText().toString());
        assertEquals(4, list.getAdapter().getCount());
        // Row 1 holds the right answer to the first question.
        assertEquals("goes", answer(list, 1));

        // A right answer moves on to the second question, which has three answers.
        list.performItemClick(null, 1, 1);
        assertEquals(activity.getString(R.string.answer_right), ShadowToast.getTextOfLatestToast());
        assertEquals("I ___ coffee in the morning.", question.getText().toString());
        assertEquals(3, list.getAdapter().getCount());

        // A wrong answer still moves on; the lesson stays open until its last question is
        // answered.
        list.performItemClick(null, 2, 2);
        assertEquals(activity.getString(R.string.answer_wrong), ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getAdapter().getCount());
        assertFalse(activity.isFinishing());

        // The last tap is right and ends the lesson.
        list.performItemClick(null, 1, 1);
        assertTrue(activity.isFinishing());
        // The first and last are right; the second, passed before, is stored as not passed.
        assertEquals(2, DatabaseIO.database(activity).getCountPassed(1, 6));
    }
}
