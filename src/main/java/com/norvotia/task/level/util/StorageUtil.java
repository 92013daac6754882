/*
 * Reads and writes string, boolean and int values in one private SharedPreferences file, opened
 * afresh on each call by the shared STORAGE name. Store methods block on commit until the write
 * finishes, and load methods return a default when the key is absent.
 */
package com.norvotia.task.level.util;

import android.content.Context;
import android.content.SharedPreferences;

public class StorageUtil {

    /**
     * Keys of every type share this one file, so reading a key with a getter of another type
     * throws ClassCastException.
     */
    public static final String STORAGE = "AOP_PREFS";

    public static void storeString(Context context, String key, String value){
        SharedPreferences settings = context.getSharedPreferences(STORAGE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.commit(); //apply() use to save in background
    }

    public static void storeBool(Context context, String key, boolean value){
        SharedPreferences settings = context.getSharedPreferences(STORAGE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void storeInt(Context context, String key, int value){
        SharedPreferences settings = context.getSharedPreferences(STORAGE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static String loadString(Context context, String key){
        SharedPreferences settings = context.getSharedPreferences(STORAGE, Context.MODE_PRIVATE);
        // Null signals a missing key.
        String value = settings.getString(key, null);
        return value;
    }

    public static int loadInt(Context context, String key){
        SharedPreferences settings = context.getSharedPreferences(STORAGE, Context.MODE_PRIVATE);
        // Missing keys yield -1, so a stored -1 cannot be told apart from an absent key.
        int value = settings.getInt(key, -1);
        return value;
    }

    public static boolean loadBool(Context context, String key, boolean val){
        SharedPreferences settings = context.getSharedPreferences(STORAGE, Context.MODE_PRIVATE);
        // The caller's val is the fallback for a missing key.
        boolean value = settings.getBoolean(key, val);
        return value;
    }

    public static void clearKey(Context context, String KEY){
        SharedPreferences settings = context.getSharedPreferences(STORAGE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(KEY);
        // apply removes the key from the in-memory preferences at once and writes to disk in the
        // background.
        editor.apply();
        editor.commit();
    }
}
