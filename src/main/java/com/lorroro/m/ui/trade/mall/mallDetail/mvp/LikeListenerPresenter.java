/*
 * Callbacks fired when a like or a dislike succeeds, each receiving the affected id string.
 */
package com.lorroro.m.ui.trade.mall.mallDetail.mvp;

public interface LikeListenerPresenter {

    void onLikeSuccess(String id);

    void onDisLikeSuccess(String id);
}
