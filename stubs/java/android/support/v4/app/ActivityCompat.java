/*
 * Stand-in for the support library's ActivityCompat (com.android.support:support-compat; no registry that this
 * build reaches serves the support library). ARouter 1.5.2 (served, in the pom) starts every activity route through
 * these two calls; they do what androidx's ActivityCompat does.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityCompat {
    public static void startActivity(Context context, Intent intent, Bundle options) {
        androidx.core.content.ContextCompat.startActivity(context, intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
