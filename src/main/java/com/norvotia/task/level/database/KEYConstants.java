/*
 * Shared names for the database file, its tables and columns, and the JSON keys that DatabaseIO
 * builds from them.
 */
package com.norvotia.task.level.database;

public interface KEYConstants {
    /**
     * Passed with DATABASE_NAME to SQLiteAssetHelper, which opens app.db from the bundled assets.
     */
    int DATABASE_VERSION = 1;
    String DATABASE_NAME = "app.db";

    String KEY_EXTRAS_POS = "EXTRAS_POS";

    //Database key
    String KEY_TABLE_LEVEL_A = "level_a";
    String KEY_TABLE_LEVEL_B = "level_b";
    String KEY_TABLE_LEVEL_C = "level_c";
    String KEY_TABLE_LEVELS = "Levels";

    //apps key
    String KEY_ID = "Level";
    String KEY_SID = "SubLevel";

    //levels
    String KEY_TQUESTION = "TQuestion";
    String KEY_TITLE ="Subject";
    String KEY_PASSED = "Passed";

    //levels questions
    String KEY_QNUMBER = "QNumber";
    String KEY_QUESTION = "QContent";
    String KEY_ANSWERA = "AnswerA";
    String KEY_ANSWERB = "AnswerB";
    String KEY_ANSWERC = "AnswerC";
    String KEY_ANSWERD = "AnswerD";
    String KEY_CORRECT = "CorrectAnswer";
    /**
     * Used only as a JSON key: getQuestions puts the answer array under it, and it names no table
     * column.
     */
    String KEY_ANSWERS = "answers";
    String KEY_PUB = "Example+Studio";

}
