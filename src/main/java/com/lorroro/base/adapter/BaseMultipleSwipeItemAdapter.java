/*
 * Base for swipe-enabled RecyclerView lists that places header rows, then data rows, then footer
 * rows. Headers get one view type each, counted down from 9999, while every footer row shares
 * FOOTER_VIEW_TYPE, so the footer hook takes no type. onCreateViewHolder routes a type to the
 * header, footer or data hook. Each hook ends in a null default unless a subclass overrides one
 * name in its chain.
 */
package com.lorroro.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.List;

public abstract class BaseMultipleSwipeItemAdapter extends RecyclerSwipeAdapter {
    public final static int HEADER_VIEW_TYPE = 9999;

    public final static int DATA_VIEW_TYPE = 9799;

    public final static int FOOTER_VIEW_TYPE = 9899;

    protected int headerCount = 0;
    protected int footerCount = 0;

    protected LayoutInflater inflater;

    public BaseMultipleSwipeItemAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return getDataCount() + headerCount + footerCount;
    }


    @Override
    public int getItemViewType(int position) {
        int count = getDataCount();
        if (headerCount != 0 && position < headerCount) {
            return HEADER_VIEW_TYPE - position;
        } else if (footerCount != 0 && position >= (count + headerCount)) {
            // Every footer position returns this one type, so RecyclerView pools all footer
            // holders together.
            return FOOTER_VIEW_TYPE;
        } else {
            return DATA_VIEW_TYPE;
        }
    }


    public int getHeaderCount() {
        return headerCount;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i, @NonNull List list) {
        super.onBindViewHolder(viewHolder, i, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // isHeaderPosition here tests the value as a view type in 9900 to 9999, and the header
        // hook receives 9999 minus it, which is the header index.
        if (isHeaderPosition(viewType)) {
            return onCreateHeaderViewHolder(parent, HEADER_VIEW_TYPE - viewType);
        } else if (viewType == FOOTER_VIEW_TYPE) {
            return onCreateFooterViewHolder(parent);
        } else {
            return onCreateDataViewHolder(parent, viewType);
        }
    }

    public boolean isFooterPosition(int position) {
        return footerCount != 0 && position >= (getDataCount() + headerCount);
    }

    public boolean isHeaderViewType(int viewType) {
        // Compares the value with headerCount, so it is true for positions 0 up to headerCount
        // minus 1.
        return headerCount != 0 && viewType < headerCount;
    }

    public boolean isHeaderPosition(int viewType) {
        // Tests the value against the header view-type range 9900 to 9999, which is the check
        // onCreateViewHolder relies on.
        return viewType >= HEADER_VIEW_TYPE - 99 && viewType <= HEADER_VIEW_TYPE;
    }

    public void setFooterCount(int footerCount) {
        this.footerCount = footerCount;
    }

    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }

    // Subclasses write these hooks in one of three forms (getDataCount/onCreateDataViewHolder/onCreateFooterViewHolder,
    // getContentItemCount/onCreateContentViewHolder/onCreateBottomViewHolder, or createHead/createContent/createBottom...):
    // each hook falls back on the other forms.
    public int getDataCount() { return getContentItemCount(); }

    /**
     * getDataCount and getContentItemCount call each other, so a subclass must override one of
     * them or counting recurses without end.
     */
    public int getContentItemCount() { return getDataCount(); }

    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) { return createHeadViewHolder(parent, viewType); }

    public RecyclerView.ViewHolder createHeadViewHolder(ViewGroup parent, int viewType) { return null; }

    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent) { return onCreateBottomViewHolder(parent); }

    public RecyclerView.ViewHolder onCreateBottomViewHolder(ViewGroup parent) { return createBottomViewHolder(parent); }

    /**
     * Footer creation ends here with null unless a subclass overrides an earlier hook in the
     * chain.
     */
    public RecyclerView.ViewHolder createBottomViewHolder(ViewGroup parent) { return null; }

    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) { return onCreateContentViewHolder(parent, viewType); }

    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) { return createContentViewHolder(parent, viewType); }

    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) { return null; }
}
