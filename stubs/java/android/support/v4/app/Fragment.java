/*
 * Stand-in for the support library's Fragment (com.android.support:support-fragment; no registry that this build
 * reaches serves the support library). ARouter 1.5.2 (served, in the pom) tests a fragment route's instance with
 * instanceof against this class after android.app.Fragment; the app's fragments are androidx ones, never this.
 */
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {
    private Bundle arguments;

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }
}
