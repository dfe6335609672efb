package com.lorroro.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;

/**
 * ViewBinding多布局Provider接口
 * 定义ViewBinding多布局数据绑定的核心方法
 */
public interface IMultiTypeViewBindingProvider<T> {
    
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
     * 创建ViewBinding
     * @param parent 父View
     * @param viewType 布局类型
     * @return ViewBinding实例
     */
    @NotNull
    ViewBinding createViewBinding(@NotNull ViewGroup parent, int viewType);
    
    /**
     * 创建ViewBinding ViewHolder
     * @param viewType 布局类型
     * @param viewBinding ViewBinding实例
     * @return MultiViewBindingViewHolder实例
     */
    @NotNull
    MultiViewBindingViewHolder createViewHolder(int viewType, @NotNull ViewBinding viewBinding);
}
