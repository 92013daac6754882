/*
 * Reads lessons and questions from an SQLite database that SQLiteAssetHelper opens from the app's
 * bundled assets, and records which questions were passed. getLessons pages through the Levels
 * table and, for each row, calls getCountPassed on that level's question table to build a progress
 * string. getQuestions loads all questions of one sub level, and updatePassed writes the "1"/"0"
 * flag that getCountPassed counts. Each query method catches its own exceptions, logs them and
 * returns what it has, so callers get empty or partial results instead of errors.
 */
package com.norvotia.task.level.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.text.TextUtils;

import com.norvotia.task.level.util.FileUtil;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DatabaseIO extends SQLiteAssetHelper implements KEYConstants {
    private static DatabaseIO databaseIO;

    /**
     * The instance is created on the first call and reused afterwards, so the context passed to
     * any later call is ignored.
     */
    public static DatabaseIO database(Context context) {
        if (databaseIO == null)
            databaseIO = new DatabaseIO(context);
        return databaseIO;
    }

    public DatabaseIO(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public ArrayList<JSONObject> getLessons(int level, int offset){
        ArrayList<JSONObject> jsonObjects = new ArrayList<>();
        try{
            SQLiteDatabase db = getReadableDatabase();
            SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
            // Column order sets the cursor indexes used below: 0 is SubLevel, 1 is Subject, 2 is
            // TQuestion.
            String[] SQLSelect = {KEY_SID, KEY_TITLE,KEY_TQUESTION};
            builder.setTables(KEY_TABLE_LEVELS);
            String where = "Level="+level;
            // The limit "offset,20" skips offset rows and returns the next 20.
            Cursor cursor = builder.query(db, SQLSelect, where, null, null, null, KEY_ID, offset+",20");

            if (cursor.moveToFirst()) {
                do {
                    // Each lesson also runs one count query; with 3 passed rows and a TQuestion of
                    // 7, the row reads "Passed: 3/7".
                    JSONObject jsonObject = new JSONObject().put(KEY_ID,level)
                            .put(KEY_SID, cursor.getInt(0))
                            .put(KEY_TITLE, cursor.getString(1))
                            .put(KEY_PASSED,"Passed: "+(getCountPassed(level,cursor.getInt(0)) + "/" + cursor.getInt(2)));
                    jsonObjects.add(jsonObject);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception ex){
            ex.printStackTrace();
        }
        // Empty when no rows match; after an exception it holds the rows read before the failure.
        return jsonObjects;
    }
    public ArrayList<JSONObject> getQuestions(int level, int slevel){
        ArrayList<JSONObject> jsonObjects = new ArrayList<>();
        try{
            SQLiteDatabase db = getReadableDatabase();
            String[] SQLSelect = {KEY_QNUMBER, KEY_QUESTION,KEY_ANSWERA ,KEY_ANSWERB ,KEY_ANSWERC ,KEY_ANSWERD , KEY_CORRECT, KEY_PASSED};
            // Level 1 maps to level_a, 2 to level_b, and any other value to level_c;
            // getCountPassed and updatePassed repeat the same mapping.
            String table = (level==1)?KEY_TABLE_LEVEL_A:((level==2)?KEY_TABLE_LEVEL_B:KEY_TABLE_LEVEL_C);
            String where = KEY_SID+"="+slevel;
            // Rows are sorted by QNumber, and there is no limit, so the whole sub level is
            // returned.
            Cursor cursor = db.query(table, SQLSelect, where, null, null, null, KEY_QNUMBER, null);

            if (cursor.moveToFirst()) {
                do {
                    // The question text is passed through FileUtil.base64Decode, while the correct
                    // answer and the Passed flag are copied as stored strings.
                    JSONObject jsonObject = new JSONObject().put(KEY_ID,level)
                            .put(KEY_SID, slevel)
                            .put(KEY_QNUMBER, cursor.getInt(0))
                            .put(KEY_QUESTION, FileUtil.base64Decode(cursor.getString(1)))
                            .put(KEY_CORRECT, cursor.getString(6))
                            .put(KEY_PASSED,cursor.getString(7));

                    // Answers A to D are kept in order, skipping null, empty or "-" cells, so
                    // A="go", B="went", C="-" and an empty D give ["go","went"].
                    JSONArray jAnswers = new JSONArray();
                    if(!TextUtils.isEmpty(cursor.getString(2)) && !cursor.getString(2).equals("-"))
                        jAnswers.put(cursor.getString(2));
                    if(!TextUtils.isEmpty(cursor.getString(3)) && !cursor.getString(3).equals("-"))
                        jAnswers.put(cursor.getString(3));
                    if(!TextUtils.isEmpty(cursor.getString(4)) && !cursor.getString(4).equals("-"))
                        jAnswers.put(cursor.getString(4));
                    if(!TextUtils.isEmpty(cursor.getString(5)) && !cursor.getString(5).equals("-"))
                        jAnswers.put(cursor.getString(5));

                    jsonObject.put(KEY_ANSWERS, jAnswers);
                    jsonObjects.add(jsonObject);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return jsonObjects;
    }

    /**
     * Counts the rows of this sub level whose Passed column is the string '1'; when there are
     * none, moveToFirst fails and the count stays 0.
     */
    public int getCountPassed(int level,int slevel){
        int count = 0;
        Cursor cursor = null;
        try{
            SQLiteDatabase db = getReadableDatabase();
            String table = (level==1)?KEY_TABLE_LEVEL_A:((level==2)?KEY_TABLE_LEVEL_B:KEY_TABLE_LEVEL_C);
            String SQL_COUNT = "SELECT " + KEY_SID + " FROM "+table+" WHERE " +KEY_SID+"="+slevel+ " AND "+KEY_PASSED+"='1'";
            cursor = db.rawQuery(SQL_COUNT, null);
            if(cursor != null && cursor.moveToFirst()){
                count = cursor.getCount();
            }
            cursor.close();
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return count;
    }

    /**
     * Sets Passed to "1" or "0" on the rows that match both sub level and QNumber, which is the
     * value getCountPassed counts; if no row matches, nothing changes.
     */
    public void updatePassed(int level, int slevel, int qnumber, boolean isPassed){
        try{
            SQLiteDatabase db = getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(KEY_PASSED, isPassed?"1":"0");
            String table = (level==1)?KEY_TABLE_LEVEL_A:((level==2)?KEY_TABLE_LEVEL_B:KEY_TABLE_LEVEL_C);
            String where = KEY_SID+"="+slevel+" AND "+KEY_QNUMBER+"="+qnumber;
            db.update(table, values,where, null);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
