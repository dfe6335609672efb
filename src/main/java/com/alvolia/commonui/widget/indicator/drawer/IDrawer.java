package com.alvolia.commonui.widget.indicator.drawer;

import android.graphics.Canvas;

import org.jetbrains.annotations.NotNull;

/**
 * An implementation gets its view bounds through updateLayout; getItemBounds must never return
 * null.
 */
public interface IDrawer {

    /**
     * 更新布局参数
     *
     * @param changed 是否已改变
     * @param left    视图左边的距离
     * @param top     视图顶部的距离
     * @param right   视图右边的距离
     * @param bottom  视图底部的距离
     */
    void updateLayout(boolean changed, int left, int top, int right, int bottom);

    /**
     * 绘制 Item
     *
     * @param canvas 画布
     */
    void draw(@NotNull Canvas canvas);

    /**
     * 获取 Item 的位置
     */
    @NotNull
    BaseDrawer.ItemBounds getItemBounds(int position, int itemSize);

}
