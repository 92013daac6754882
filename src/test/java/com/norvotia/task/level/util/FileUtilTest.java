/*
 * Checks how FileUtil turns a media URL into a local file under the app's external files
 * directory.
 */
package com.norvotia.task.level.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileUtilTest {

    @Test
    public void urlMapsToAFileInTheExternalFilesDir() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String url = "https://example.com/audio/lesson1.mp3";
        assertEquals("lesson1.mp3", FileUtil.getFilename(url));
        // A bare name is returned unchanged.
        assertEquals("lesson1.mp3", FileUtil.getFilename("lesson1.mp3"));
        // getExternalFilesDir(null) is the app-specific external directory, where filePath and
        // mediaFile both point.
        File file = new File(context.getExternalFilesDir(null), "lesson1.mp3");
        assertEquals(file.getAbsolutePath(), FileUtil.filePath(context, url));
        assertEquals(file.getAbsolutePath(), FileUtil.mediaFile(context, url).getAbsolutePath());
        // fileExists looks at that path on disk: false until the file is created, true after.
        assertFalse(FileUtil.fileExists(context, url));
        assertTrue(file.createNewFile());
        assertTrue(FileUtil.fileExists(context, url));
    }
}
