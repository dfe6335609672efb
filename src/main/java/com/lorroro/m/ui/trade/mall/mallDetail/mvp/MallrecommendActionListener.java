/*
 * Bundles the like, collect, share and attention callbacks into one listener type that declares
 * nothing of its own.
 */
package com.lorroro.m.ui.trade.mall.mallDetail.mvp;

public interface MallrecommendActionListener extends LikeListenerPresenter, CollectListenerPresenter, ShareListenerPresenter, AttentionListenerPresenter{
}
