/*
 * Stand-in for the GrowingIO auto-track agent (com.growingio.android:vds-android-agent); no registry that this
 * build reaches serves it. The code calls these hooks right after the action they report (a click, a shown
 * dialog, a changed visibility...); the agent only records, so the stand-in records nothing.
 */
package com.growingio.android.sdk.autoburry;

/**
 * Every hook here takes any argument list and ignores it, so calls are not checked against the
 * agent's own hooks, which declare fixed parameters.
 */
public class VdsAgent {

    public static void lambdaOnCheckedChangedCompoundButton(Object... args) {
    }

    public static void lambdaOnClick(Object... args) {
    }

    public static void lambdaOnDialogClick(Object... args) {
    }

    public static void loadUrl(Object... args) {
    }

    public static void onBroadcastReceiver(Object... args) {
    }

    public static void onClick(Object... args) {
    }

    public static void onFocusChange(Object... args) {
    }

    public static void onFragmentHiddenChanged(Object... args) {
    }

    public static void onFragmentPause(Object... args) {
    }

    public static void onFragmentResume(Object... args) {
    }

    public static void onFragmentShow(Object... args) {
    }

    public static void onFragmentTransactionAdd(Object... args) {
    }

    public static void onFragmentTransactionReplace(Object... args) {
    }

    public static void onNewIntent(Object... args) {
    }

    public static void onNotify(Object... args) {
    }

    public static void onPendingIntentGetActivityShortAfter(Object... args) {
    }

    public static void onPendingIntentGetActivityShortBefore(Object... args) {
    }

    public static void onProgressChangedEnd(Object... args) {
    }

    public static void onProgressChangedStart(Object... args) {
    }

    public static void onRatingChanged(Object... args) {
    }

    public static void onServiceStartCommand(Object... args) {
    }

    public static void onSetViewVisibility(Object... args) {
    }

    public static void onStopTrackingTouch(Object... args) {
    }

    public static void onXiaoMiMessageArrived(Object... args) {
    }

    public static void onXiaoMiMessageClick(Object... args) {
    }

    public static void setFragmentUserVisibleHint(Object... args) {
    }

    public static void setWebChromeClient(Object... args) {
    }

    public static void showAlertDialogBuilder(Object... args) {
    }

    public static void showAsDropDown(Object... args) {
    }

    public static void showDialog(Object... args) {
    }

    public static void showDialogFragment(Object... args) {
    }

    public static void showToast(Object... args) {
    }
}
