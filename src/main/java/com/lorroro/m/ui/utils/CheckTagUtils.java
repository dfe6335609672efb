/*
 * Looks up a tag keyword on the server and opens one of two search screens depending on the
 * answer. It first finds an Activity from the context in the Statistical info, and if none is
 * found it does nothing. While the request runs it shows a cancellable loading dialog. If the tag
 * comes back as valid it opens the aggregation screen, otherwise the tag search result screen with
 * the remaining fields of info.
 */
package com.lorroro.m.ui.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;

import com.lorroro.m.ui.acitivty.searchTag.base.AggregationActivity;
import com.lorroro.m.ui.acitivty.taglist.TagSearchResultActivity;
import com.lorroro.m.ui.bean.Statistical;
import com.lorroro.m.ui.net.Api;
import com.lorroro.m.ui.net.RetrofitFactory;
import com.orhanobut.logger.Logger;

import rx.schedulers.Schedulers;

public class CheckTagUtils {
    public static void checkKeyWord(Statistical info) {
        Activity activity = null;
        if (info.ctx instanceof Activity)
            activity = (Activity) info.ctx;
        else if (info.ctx instanceof ContextWrapper) {
            // Only one layer of wrapping is unwrapped. A context wrapped twice leaves activity
            // null, and no request is made.
            Context bav = ((ContextWrapper) info.ctx).getBaseContext();
            if (bav instanceof Activity) {
                activity = (Activity) bav;
            }
        }

        if (activity != null) {
            // When the activity is embedded in a parent, the dialog is shown on the parent.
            if (activity.getParent() != null) {
                activity = activity.getParent();
            }

            ProgressDialog mDialog = ProgressDialog.show(activity, "", "正在加载，请稍等...", true, true);
            Logger.t("tagcheck").e("keyowrd" + info.keyword);
            // Both subscription and callbacks run on new background threads, so the success
            // handler cancels the dialog and starts activities off the main thread.
            RetrofitFactory.createFapiClass(Api.newSearch.class).checkTag(info.keyword)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(Schedulers.newThread())
                    .subscribe(
                            apiModel -> {
                                Logger.t("tagcheck").e(apiModel.toString());
                                mDialog.cancel();
                                // Only the exact string "1" counts as valid. Any other value takes
                                // the tag-search path.
                                if (apiModel.data.isValid.equals("1")) {
                                    AggregationActivity.LanuchAggregationActivity(info.ctx, info.keyword);
                                } else {
                                    TagSearchResultActivity.LaunchActivity(info.ctx, info.hideTag, info.keyword, info.isAboutPhoto,
                                            info.from, info.search_type, info.act_from, info.act_params);
                                }
                            },
                            err -> mDialog.cancel());
        }

    }
}
