package com.lorroro.adapter;

import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * 多布局Provider接口
 * 定义多布局数据绑定的核心方法
 */
public interface IMultiTypeProvider<T> {
    
    /**
     * 检查指定的viewType是否支持
     * @param viewType 布局类型
     * @return 如果支持返回true，否则返回false
     */
    boolean isViewTypeSupported(int viewType);
    
    /**
     * 根据数据对象获取对应的viewType
     * @param item 数据对象
     * @return 布局类型
     */
    int getItemViewType(T item);
    
    /**
     * 创建ViewHolder
     * @param viewType 布局类型
     * @param itemView 已inflate的itemView
     * @return MultiViewHolder实例
     */
    @NotNull
    MultiViewHolder createViewHolder(int viewType, @NotNull View itemView);
    
    /**
     * 获取指定viewType对应的layout资源ID
     * @param viewType 布局类型
     * @return layout资源ID
     */
    int getLayoutId(int viewType);
}
