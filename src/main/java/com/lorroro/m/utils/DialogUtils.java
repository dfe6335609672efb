/*
 * Forwards each call, unchanged, to one method of com.lorroro.mobile.utils.DialogUtil and keeps no
 * state of its own, so the classes behave the same whichever name a screen uses. The methods fall
 * into groups: dialogs built around a view, the bound-phone check, the collection dialog in
 * several names and argument orders, closing that dialog, and the feedback popup. Any change of
 * behaviour belongs in DialogUtil, since every method here only passes its arguments on.
 */
package com.lorroro.m.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentManager;

import com.entity.FromAnalysisInfo;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.logicwidget.collectWidget.CollectionDialog;
import com.lorroro.mobile.utils.DialogUtil;

/**
 * The dialogs of com.lorroro.mobile.utils.DialogUtil under the names the newer screens call them by.
 */
public class DialogUtils {

    /**
     * createDialog, showDialog and createBottomDialog all return the Dialog that
     * DialogUtil.showBottomDialog gives back for the view, so the caller can keep it and dismiss
     * it later.
     */
    public static Dialog createDialog(Context context, View view) {
        return DialogUtil.showBottomDialog(context, view);
    }

    public static Dialog showDialog(Context context, View view) {
        return DialogUtil.showBottomDialog(context, view);
    }

    public static Dialog createBottomDialog(Context context, View view) {
        return DialogUtil.showBottomDialog(context, view);
    }

    /**
     * The confirm and center forms call showCenteredDialog instead of showBottomDialog, and
     * otherwise match the three methods above.
     */
    public static Dialog createConfirmDialog(Context context, View view) {
        return DialogUtil.showCenteredDialog(context, view);
    }

    public static Dialog createCenterDialog(Context context, View view) {
        return DialogUtil.showCenteredDialog(context, view);
    }

    /** True when a logged-in user has no bound phone: the real-name dialog is up and the caller stops. */
    public static boolean isIntercepted(Context context) {
        return DialogUtil.checkBindPhoneRequired(context);
    }

    /**
     * shouldIntercept, isActionBlocked, checkEditLimit and showDialogIfNeeded all return the same
     * check as isIntercepted, so a true result means the caller should stop its action.
     */
    public static boolean shouldIntercept(Context context) {
        return DialogUtil.checkBindPhoneRequired(context);
    }

    public static boolean isActionBlocked(Context context) {
        return DialogUtil.checkBindPhoneRequired(context);
    }

    public static boolean checkEditLimit(Context context) {
        return DialogUtil.checkBindPhoneRequired(context);
    }

    public static boolean showDialogIfNeeded(Context context) {
        return DialogUtil.checkBindPhoneRequired(context);
    }

    /**
     * Overloads take apiModel either before or after photoId, and both reorder to DialogUtil's
     * apiModel-first order. Because the two types differ, swapping those arguments fails at
     * compile time rather than at run time.
     */
    public static void showCollectDialog(FragmentManager fragmentManager, Context context, ApiModel apiModel, String photoId, FromAnalysisInfo fromAnalysisInfo) {
        DialogUtil.showCollectionDialog(fragmentManager, context, apiModel, photoId, fromAnalysisInfo);
    }

    public static void showCollectDialog(FragmentManager fragmentManager, Context context, String photoId, ApiModel apiModel, FromAnalysisInfo fromAnalysisInfo) {
        DialogUtil.showCollectionDialog(fragmentManager, context, apiModel, photoId, fromAnalysisInfo);
    }

    /**
     * The only overload taking requestCode, ideabookId, type and a dismiss listener. It passes all
     * of them in its own order to showCollectionDialogOrSnack.
     */
    public static void showCollectDialog(FragmentManager fragmentManager, Context context, String photoId, int requestCode, String ideabookId,
                                         FromAnalysisInfo fromAnalysisInfo, int type, ApiModel apiModel, CollectionDialog.OnDismissListener onDismissListener) {
        DialogUtil.showCollectionDialogOrSnack(fragmentManager, context, photoId, requestCode, ideabookId, fromAnalysisInfo, type, apiModel, onDismissListener);
    }

    /**
     * The Favorite, FavoriteResult, Fav and plain Favorite names open the same collection dialog
     * as showCollectDialog, in both argument orders.
     */
    public static void showFavoriteDialog(FragmentManager fragmentManager, Context context, ApiModel apiModel, String photoId, FromAnalysisInfo fromAnalysisInfo) {
        DialogUtil.showCollectionDialog(fragmentManager, context, apiModel, photoId, fromAnalysisInfo);
    }

    public static void showFavoriteDialog(FragmentManager fragmentManager, Context context, String photoId, ApiModel apiModel, FromAnalysisInfo fromAnalysisInfo) {
        DialogUtil.showCollectionDialog(fragmentManager, context, apiModel, photoId, fromAnalysisInfo);
    }

    public static void showFavoriteResult(FragmentManager fragmentManager, Context context, ApiModel apiModel, String photoId, FromAnalysisInfo fromAnalysisInfo) {
        DialogUtil.showCollectionDialog(fragmentManager, context, apiModel, photoId, fromAnalysisInfo);
    }

    public static void showFavoriteResult(FragmentManager fragmentManager, Context context, String photoId, ApiModel apiModel, FromAnalysisInfo fromAnalysisInfo) {
        DialogUtil.showCollectionDialog(fragmentManager, context, apiModel, photoId, fromAnalysisInfo);
    }

    public static void showFavDialog(FragmentManager fragmentManager, Context context, ApiModel apiModel, String photoId, FromAnalysisInfo fromAnalysisInfo) {
        DialogUtil.showCollectionDialog(fragmentManager, context, apiModel, photoId, fromAnalysisInfo);
    }

    public static void showFavDialog(FragmentManager fragmentManager, Context context, String photoId, ApiModel apiModel, FromAnalysisInfo fromAnalysisInfo) {
        DialogUtil.showCollectionDialog(fragmentManager, context, apiModel, photoId, fromAnalysisInfo);
    }

    public static void showFavorite(FragmentManager fragmentManager, Context context, ApiModel apiModel, String photoId, FromAnalysisInfo fromAnalysisInfo) {
        DialogUtil.showCollectionDialog(fragmentManager, context, apiModel, photoId, fromAnalysisInfo);
    }

    public static void showFavorite(FragmentManager fragmentManager, Context context, String photoId, ApiModel apiModel, FromAnalysisInfo fromAnalysisInfo) {
        DialogUtil.showCollectionDialog(fragmentManager, context, apiModel, photoId, fromAnalysisInfo);
    }

    /**
     * closeCollectDialog and dismissCollectDialog both call emptyFragmentHook with the fragment
     * manager and nothing else.
     */
    public static void closeCollectDialog(FragmentManager fragmentManager) {
        DialogUtil.emptyFragmentHook(fragmentManager);
    }

    public static void dismissCollectDialog(FragmentManager fragmentManager) {
        DialogUtil.emptyFragmentHook(fragmentManager);
    }

    /**
     * Returns the popup that DialogUtil.showDislikePopup builds for view; listener is handed over
     * unchanged.
     */
    public static PopupWindow showFeedbackMenu(View view, View.OnClickListener listener) {
        return DialogUtil.showDislikePopup(view, listener);
    }
}
