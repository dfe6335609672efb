/*
 * Bridges a typed list to TextBanner: getCount is the list size, and the banner's createView and
 * bindView calls go straight to the subclass's createItemView and bindItemView, with the banner's
 * index passed on as the position.
 */
package com.lorroro.lib.widget.textbanner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lorroro.lib.widget.textbanner.TextBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * TextBanner 的列表 adapter：setData 换数据并刷新，子类只建和绑条目 view。
 */
public abstract class BaseAdapter<T> extends TextBanner.TextBannerAdapter {

    protected Context context;
    protected List<T> dataList = new ArrayList<>();

    public BaseAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<T> data) {
        // A null list becomes an empty one, so getCount returns 0; any other list is copied, so
        // later edits to the caller's list stay unseen until the next setData.
        dataList = data == null ? new ArrayList<>() : new ArrayList<>(data);
        notifyChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public View createView(@NonNull ViewGroup parent) {
        return createItemView(parent);
    }

    @Override
    public void bindView(@NonNull View view, int index) {
        bindItemView(view, index);
    }

    public abstract View createItemView(ViewGroup parent);

    public abstract void bindItemView(View convertView, int position);
}
