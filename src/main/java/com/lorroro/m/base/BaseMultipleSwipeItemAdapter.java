/*
 * Swipe-enabled variant of the header, content and footer row layout. All footers share one view
 * type and the footer hook gets no index. The header, footer and content hooks are abstract. The
 * plain onBindViewHolder binds nothing, so content binding is left to subclasses.
 */
package com.lorroro.m.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.List;

public abstract class BaseMultipleSwipeItemAdapter extends RecyclerSwipeAdapter {
    protected int headerCount = 0;
    protected int footerCount = 0;
    protected LayoutInflater inflater;

    public BaseMultipleSwipeItemAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }
    @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    public abstract RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType);

    /**
     * Each count method calls the other, so a subclass must override one of them or the calls
     * recurse without end.
     */
    public int getDataCount() { return getContentItemCount(); }

    // The count's other name, which some subclasses write: each falls back on the other.
    public int getContentItemCount() { return getDataCount(); }

    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }

    public void setFooterCount(int footerCount) {
        this.footerCount = footerCount;
    }

    public int getHeaderCount(){
        return headerCount;
    }

    @Override
    public int getItemCount() {
        return getDataCount() + headerCount + footerCount;
    }

    // Headers use view types 9900-9999, every footer 9899, content 9799
    @Override
    public int getItemViewType(int position) {
        int dataCount = getDataCount();
        if (headerCount != 0 && position < headerCount) {
            return 9999 - position;
        } else {
            if (footerCount != 0 && position >= dataCount + headerCount) {
                // All footers share 9899, so RecyclerView may reuse one footer's holder at another
                // footer position.
                return 9899;
            } else {
                return 9799;
            }
        }
    }

    /**
     * Left empty, so rows stay unbound unless a subclass overrides it.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= 9900 && viewType <= 9999) {
            // The header index is passed in the viewType argument: 9997 becomes index 2.
            return createHeaderViewHolder(parent, 9999 - viewType);
        } else if (viewType == 9899) {
            return createFooterViewHolder(parent);
        }else {
            return createContentViewHolder(parent, viewType);
        }
    }

    public boolean isHeader(int position) {
        // Also rejects negative positions such as RecyclerView.NO_POSITION; with headerCount 0, no
        // position counts as a header.
        return position >= 0 && position < headerCount;
    }
}
