/*
 * Polls a video's review status after publishing and reports the outcome to a listener.
 * startVideoCheck subscribes to the presenter's success and error streams on the main thread,
 * records the start time and triggers the first fetchNoteDetail. Each success reply reaches
 * handleStatusResponse, which reports code 1 as passed and code 0 as pending, and for any other
 * code schedules another fetch until the timeout passes. An error-stream event ends the check as
 * failed. Every final branch disposes the shared disposable, which stops both stream
 * subscriptions.
 */
package com.lorroro.mobile.utils;

import com.entity.UploadVideoStatus;
import com.lorroro.base.utils.LogUtils;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.publish.note.NotePublishPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class PublishVideoHelper {
    /**
     * Receives the outcome of a check: onPassed for code 1, or onPassResult with one of the two
     * constants below.
     */
    public interface PublishPassListener{
        int STATUS_PENDING = 1;
        int STATUS_FAILED = 2;

        void onPassed(String vid);

        /**
         * 检测结束
         * @param i
         * 1 待审核
         * 2 审核失败
         * @param vid
         */
        void onPassResult(String vid, int i);
    }

    /**
     * Wall-clock millis set when startVideoCheck begins; the retry branch measures elapsed time
     * against it.
     */
    private long startTime;

    private PublishPassListener listener;

    private NotePublishPresenter viewModel;

    /**
     * Holds both stream subscriptions from startVideoCheck; it is null until that runs, so each
     * final branch checks it before disposing.
     */
    private Disposable disposable;

    public PublishVideoHelper(NotePublishPresenter publishNoteViewModel, PublishPassListener publishPassListener) {
        this.viewModel = publishNoteViewModel;
        this.listener = publishPassListener;
    }

    private void queryStatus(String vid, Long aLong) throws Exception {
       viewModel.fetchNoteDetail(vid);
    }

    private void handleStatusResponse(String vid, ApiModel<UploadVideoStatus> uploadVideoStatusApiModel) throws Exception {
        LogUtils.error("publish_dev", uploadVideoStatusApiModel.getData().code + "返回值");
        if(uploadVideoStatusApiModel.getData().code == 1){
            listener.onPassed(vid);
            if(disposable != null){
                disposable.dispose();
            }
        }else if(uploadVideoStatusApiModel.getData().code == 0){
            listener.onPassResult(vid, PublishPassListener.STATUS_PENDING);
            if(disposable != null){
                disposable.dispose();
            }
        }else {
            // 尚无结果时每秒重新查询一次，超时则按失败处理
            if(System.currentTimeMillis() - startTime > AppConstants.videoCheckTimeoutSeconds * 1000){
                listener.onPassResult(vid, PublishPassListener.STATUS_FAILED);
                if(disposable != null){
                    disposable.dispose();
                }
            }else {
                // queryStatus only calls fetchNoteDetail again and reads no result, so the next
                // status has to come back through the success subscription.
                Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> this.queryStatus(vid, aLong));
            }
        }

    }

    /**
     * Passed as SafeConsumer's error handler for the success subscription; forwards the throwable
     * and the presenter's error stream to reportErrorTo.
     */
    private void handleError(Throwable throwable) throws Exception {
        viewModel.reportErrorTo(throwable, viewModel.videoStatusError);
    }

    public void startVideoCheck(String vid) {
        // If the listener, the presenter or either stream is null, nothing is subscribed or
        // fetched and the listener is never called.
        if(listener != null && viewModel != null && viewModel.videoStatusSuccess != null && viewModel.videoStatusError != null){
            disposable = new CompositeDisposable(
                    viewModel.videoStatusSuccess.observeOn(AndroidSchedulers.mainThread()).subscribe(new SafeConsumer<>(uploadVideoStatusApiModel -> handleStatusResponse(vid, uploadVideoStatusApiModel), SafeConsumer.wrapErrorConsumer(this::handleError))),
                    viewModel.videoStatusError.observeOn(AndroidSchedulers.mainThread()).subscribe(throwable-> onPollError(vid, throwable)));
            // Both streams are subscribed before the first fetch, and the timeout clock starts
            // just before it, so elapsed time covers every poll.
            startTime = System.currentTimeMillis();
            viewModel.fetchNoteDetail(vid);
        }
    }

    private void onPollError(String vid, Throwable e) throws Exception {
        listener.onPassResult(vid, PublishPassListener.STATUS_FAILED);
        if(disposable != null){
            disposable.dispose();
        }
    }
}
