/*
 * Callback interface with one no-argument method run on card click.
 */
package com.lorroro.m.ui.composition.shareHouse.interf;

/**
 * desc : 卡片点击
 */
public interface ICardClickListener {
    void onCardClick();
}
