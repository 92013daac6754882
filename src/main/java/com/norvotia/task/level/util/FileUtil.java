/*
 * Resolves a URL or path to a file of the same name in the app's external files directory, and
 * decodes Base64 text to a UTF-8 string.
 */
package com.norvotia.task.level.util;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.io.UnsupportedEncodingException;

public class FileUtil {
    public static String getFilename(String filePath) {
        // With no slash lastIndexOf gives -1, so the whole string is kept; "a/b/c.mp4" gives index
        // 3 and returns "c.mp4".
        int index = filePath.lastIndexOf("/");
        return filePath.substring(index + 1);
    }
    public static File mediaFile(Context context, String url) {
        return new File(context.getExternalFilesDir(null).getPath() + "/" + getFilename(url));
    }

    public static boolean fileExists(Context context, String url) {
        return new File(context.getExternalFilesDir(null).getPath() + "/" + getFilename(url)).exists();
    }

    public static String filePath(Context context, String url) {
        return new File(context.getExternalFilesDir(null).getPath() + "/" + getFilename(url)).getAbsolutePath();
    }

    /* Decode Base64 to get string */
    public static String base64Decode(String base64){
        // Returned as the empty string if the UTF-8 charset is unsupported; malformed Base64 is
        // not caught here and throws IllegalArgumentException from Base64.decode.
        String retVal="";

        try
        {
            byte[] data = Base64.decode(base64, Base64.DEFAULT);
            retVal = new String(data, "UTF-8");
        }catch(UnsupportedEncodingException e)
        {

        }
        return retVal;
    }
}
