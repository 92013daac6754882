/*
 * Stand-in for the support library's AppCompatActivity, which no package registry here serves:
 * a plain android.app.Activity.
 */
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
