/*
 * Stand-in for the support library's ContextThemeWrapper (com.android.support:appcompat-v7; no registry that this
 * build reaches serves the support library). JiaoZiVideoPlayer tests a context against it while looking for its
 * activity; contexts here are never this one.
 */
package android.support.v7.view;

public class ContextThemeWrapper extends android.view.ContextThemeWrapper {
}
