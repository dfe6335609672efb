/*
 * Asks NotePublishPresenter for the user's default-nickname state and reacts to the first result.
 * subscribe2 subscribes to the presenter's defaultNickSuccess and defaultNickError streams, then
 * triggers fetchDefaultNick. If the nickname is the default (is_default == 1), the nickname
 * settings screen opens. Otherwise a tab-host change broadcast is sent with share_again=true. Both
 * subscriptions are disposed after a success is handled or an error arrives.
 */
package com.lorroro.mobile.utils;

import android.content.Intent;

import com.entity.DefaultNick;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.publish.note.NotePublishPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class PublishShareSubscriber {
    /**
     * Holds the success-stream subscription, disposed by onShareResult or disposeSubscription.
     */
    private Disposable subscription;
    /**
     * Holds the error-stream subscription, which subscribe2 disposes before replacing it.
     */
    private Disposable errorSubscription;

    private void onShareResult(String pre_page, ApiModel<DefaultNick> apiModel) throws Exception {
        if (apiModel.data != null && apiModel.data.is_default == 1) {
            RouteNavigator.openSettingUserNick(pre_page);
        } else {
            Intent intent = new Intent("com.zhuqu.m.TabHostChangeRecevied");
            intent.putExtra("share_again", true);
            JApplication.getInstance().getApplicationContext().sendBroadcast(intent);
        }
        if (subscription != null) subscription.dispose();
        if (errorSubscription != null) errorSubscription.dispose();
    }

    private static void onPublishError(NotePublishPresenter viewModel, Throwable it) throws Exception {
        // Failures inside the success handler go to the presenter's reportErrorTo together with
        // its defaultNickError stream.
        viewModel.reportErrorTo(it, viewModel.defaultNickError);
    }

    private void disposeSubscription(Throwable it) throws Exception {
        if (subscription != null) subscription.dispose();
        if (errorSubscription != null) errorSubscription.dispose();
    }

    public void subscribe2(String pre_page, NotePublishPresenter publishNoteViewModel) {
        // A null presenter or a null success stream returns without subscribing or fetching.
        if (publishNoteViewModel == null || publishNoteViewModel.defaultNickSuccess == null) return;
        subscription = publishNoteViewModel.defaultNickSuccess.subscribe(new SafeConsumer<>(it -> onShareResult(pre_page, it), SafeConsumer.wrapErrorConsumer(error -> onPublishError(publishNoteViewModel, error))));
        if (errorSubscription != null) errorSubscription.dispose();
        // Errors are observed on the main thread, and any error disposes both subscriptions.
        errorSubscription = publishNoteViewModel.defaultNickError.observeOn(AndroidSchedulers.mainThread()).subscribe(it -> disposeSubscription(it));
        // The fetch runs only after both subscriptions exist, so its results reach the handlers.
        publishNoteViewModel.fetchDefaultNick();
    }
}
