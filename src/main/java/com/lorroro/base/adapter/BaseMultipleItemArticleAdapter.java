/*
 * Lays out header, data and footer rows like BaseMultipleItemAdapter, but footer types start at
 * 19899 and all four hooks are abstract, so the subclass must implement each one. getItemViewType
 * assigns the types, and onCreateViewHolder turns them back into header or footer indexes for the
 * hooks.
 */
package com.lorroro.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class BaseMultipleItemArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final static int HEADER_VIEW_TYPE = 9999;
    public final static int DATA_VIEW_TYPE = 9799;
    /**
     * Header types keep 9999 down to 9900, while footers count down from 19899, so the two ranges
     * sit far apart.
     */
    public final static int FOOTER_VIEW_TYPE = 19899;

    protected int headerCount = 0;
    protected int footerCount = 0;

    protected LayoutInflater inflater;

    protected ArrayList<Integer> footerViewTypes = new ArrayList<>();
    protected ArrayList<Integer> headerViewTypes = new ArrayList<>();

    public BaseMultipleItemArticleAdapter(Context context) {
        footerViewTypes.clear();
        headerViewTypes.clear();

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
            // Example: 1 header, 2 data rows and 2 footers give types 9999, 9799, 9799, 19899 and
            // 19898.
            return HEADER_VIEW_TYPE - position;
        } else if (footerCount != 0 && position >= (count + headerCount)) {
            return FOOTER_VIEW_TYPE - position + (count + headerCount);
        } else {
            return DATA_VIEW_TYPE;
        }
    }

    public int getHeaderCount() {
        return headerCount;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= HEADER_VIEW_TYPE - 99 && viewType <= HEADER_VIEW_TYPE) {
            if (headerViewTypes.size() != 0) {
                return onCreateHeaderViewHolder(parent, headerViewTypes.get(HEADER_VIEW_TYPE - viewType));
            } else {
                return onCreateHeaderViewHolder(parent, HEADER_VIEW_TYPE - viewType);
            }
        } else if (viewType >= FOOTER_VIEW_TYPE - 99 && viewType <= FOOTER_VIEW_TYPE || viewType != DATA_VIEW_TYPE) {
            if (footerViewTypes.size() != 0) {
                // The footer index is 19899 minus the type, so 19898 gives index 1; once
                // footerViewTypes is filled, that index picks the entry passed on.
                return onCreateFooterViewHolder(parent, footerViewTypes.get(FOOTER_VIEW_TYPE - viewType));
            } else {
                return onCreateFooterViewHolder(parent, FOOTER_VIEW_TYPE - viewType);
            }
        } else {
            return onCreateDataViewHolder(parent, viewType);
        }
    }


    public boolean isFooterViewType(int viewType) {
        // Checks only the 19800 to 19899 range, which is narrower than the footer test in
        // onCreateViewHolder.
        return viewType >= FOOTER_VIEW_TYPE - 99 && viewType <= FOOTER_VIEW_TYPE;
    }

    public boolean isHeaderViewType(int viewType) {
        return viewType >= HEADER_VIEW_TYPE - 99 && viewType <= HEADER_VIEW_TYPE;
    }

    public boolean isFooterPosition(int position) {
        return footerCount != 0 && position >= (getDataCount() + headerCount);
    }

    public boolean isHeaderPosition(int position) {
        return headerCount != 0 && position < headerCount;
    }

    public void setFooterCount(int footerCount) {
        this.footerCount = footerCount;
    }

    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }

    /**
     * The data count drives getItemCount, getItemViewType and both position checks, so it is read
     * again on each of those calls.
     */
    public abstract int getDataCount();

    public abstract RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType);

    public abstract RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType);

}
