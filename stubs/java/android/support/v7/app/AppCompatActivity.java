/*
 * Stand-in for the support library's AppCompatActivity (com.android.support:appcompat-v7; no registry that this
 * build reaches serves the support library). JiaoZiVideoPlayer 6.2.12 (served, in the pom) tests the player's
 * context against this class before falling back to the plain Activity; the app's activities are androidx ones,
 * never this, so only the members it names are here.
 */
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
    public ActionBar getSupportActionBar() {
        return null;
    }
}
