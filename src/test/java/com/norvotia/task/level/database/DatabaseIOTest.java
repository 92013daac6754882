/*
 * Checks that DatabaseIO keeps each level's questions and passed marks apart.
 */
package com.norvotia.task.level.database;

import static org.junit.Assert.assertEquals;

import com.norvotia.task.level.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseIOTest implements KEYConstants {

    @Test
    public void eachLevelReadsAndWritesItsOwnTable() throws Exception {
        DatabaseIO db = DatabaseIO.database(Robolectric.buildActivity(MainActivity.class).get());
        // Level 2, lesson 1 and level 3, lesson 2 read different questions, the second with just
        // two answers.
        assertEquals("I ___ never been to Japan.", db.getQuestions(2, 1).get(0).getString(KEY_QUESTION));
        JSONObject question = db.getQuestions(3, 2).get(1);
        assertEquals("English ___ all over the world.", question.getString(KEY_QUESTION));
        assertEquals(2, question.getJSONArray(KEY_ANSWERS).length());

        db.updatePassed(3, 3, 2, true);
        assertEquals(1, db.getCountPassed(3, 3));
        // The mark in level 3 leaves lesson 3 of level 2 at 0. Level 3's lesson list shows it, at
        // index 2 for lesson 3.
        assertEquals(0, db.getCountPassed(2, 3));
        assertEquals("Passed: 1/3", db.getLessons(3, 0).get(2).getString(KEY_PASSED));
    }
}
