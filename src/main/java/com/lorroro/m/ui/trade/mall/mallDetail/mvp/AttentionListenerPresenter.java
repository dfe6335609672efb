/*
 * Callback pair that reports whether an attention request succeeded or failed, carrying no data.
 */
package com.lorroro.m.ui.trade.mall.mallDetail.mvp;

public interface AttentionListenerPresenter {

    void attentionSuccess();

    void attentionFailed();
}
