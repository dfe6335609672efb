/*
 * Callback pair reporting collect success or failure, each given the item's id string.
 */
package com.lorroro.m.ui.trade.mall.mallDetail.mvp;

public interface CollectListenerPresenter {

    void collectSuccess(String id);

    void collectFailed(String id);
}
