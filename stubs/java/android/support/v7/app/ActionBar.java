/*
 * Stand-in for the support library's ActionBar (com.android.support:appcompat-v7; no registry that this build
 * reaches serves the support library): the members JiaoZiVideoPlayer names on an AppCompatActivity's bar.
 */
package android.support.v7.app;

public abstract class ActionBar {
    public abstract void show();

    public abstract void hide();

    public abstract void setShowHideAnimationEnabled(boolean enabled);
}
