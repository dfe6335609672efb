/*
 * RecyclerView adapter base that lays out header rows, then data rows, then footer rows, from the
 * counts given to setHeaderCount and setFooterCount and the data count from the subclass.
 * getItemViewType gives each header and footer its own view type, counted down from a base, and
 * onCreateViewHolder turns that type back into an index for the header or footer hook. A subclass
 * must override at least one name in each hook chain it uses, or creation ends in null.
 */
package com.lorroro.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class BaseMultipleItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header types run from 9999 down to 9900 and footer types from 9899 down to 9800, so
     * DATA_VIEW_TYPE 9799 lies outside both and each range holds 100 indexes.
     */
    public final static int HEADER_VIEW_TYPE = 9999;
    public final static int DATA_VIEW_TYPE = 9799;
    public final static int FOOTER_VIEW_TYPE = 9899;

    protected int headerCount = 0;
    protected int footerCount = 0;

    protected LayoutInflater inflater;

    /**
     * Optional maps from a header or footer index to a subclass-chosen type; while a list is
     * empty, the raw index goes to the hook.
     */
    protected ArrayList<Integer> footerViewTypes = new ArrayList<>();
    protected ArrayList<Integer> headerViewTypes = new ArrayList<>();

    public BaseMultipleItemAdapter(Context context) {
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
        // Example: 2 headers, 3 data rows and 1 footer give positions 0 and 1 types 9999 and 9998,
        // positions 2 to 4 type 9799, and position 5 type 9899.
        if (headerCount != 0 && position < headerCount) {
            return HEADER_VIEW_TYPE - position;
        } else if (footerCount != 0 && position >= (count + headerCount)) {
            // Subtracts the footer's offset past the last data row, so the first footer is 9899
            // and the second 9898.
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
        // Recovers the header index as 9999 minus the type, so 9998 gives index 1; once a subclass
        // fills headerViewTypes, that index picks the entry passed to the hook instead. Footer
        // types map the same way from 9899.
        if (viewType >= HEADER_VIEW_TYPE - 99 && viewType <= HEADER_VIEW_TYPE) {
            if (headerViewTypes.size() != 0) {
                return onCreateHeaderViewHolder(parent, headerViewTypes.get(HEADER_VIEW_TYPE - viewType));
            } else {
                return onCreateHeaderViewHolder(parent, HEADER_VIEW_TYPE - viewType);
            }
        } else if (viewType >= FOOTER_VIEW_TYPE - 99 && viewType <= FOOTER_VIEW_TYPE) {
            if (footerViewTypes.size() != 0) {
                return onCreateFooterViewHolder(parent, footerViewTypes.get(FOOTER_VIEW_TYPE - viewType));
            } else {
                return onCreateFooterViewHolder(parent, FOOTER_VIEW_TYPE - viewType);
            }
        } else {
            return onCreateDataViewHolder(parent, viewType);
        }
    }


    public boolean isFooterViewType(int viewType) {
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

    // Subclasses write these hooks in one of two forms (getDataCount/onCreateDataViewHolder/onCreateFooterViewHolder
    // or getContentItemCount/onCreateContentViewHolder/onCreateBottomViewHolder, and the create... names of
    // com.lorroro.m.base.BaseMultipleItemAdapter): each hook falls back on the other forms.
    public int getDataCount() { return getContentItemCount(); }

    /**
     * getDataCount and getContentItemCount call each other, so a subclass must override one of
     * them or counting recurses without end.
     */
    public int getContentItemCount() { return getDataCount(); }

    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) { return createHeaderViewHolder(parent, viewType); }

    /**
     * Header creation ends here with null unless a subclass overrides a hook earlier in the chain.
     */
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) { return null; }

    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) { return onCreateBottomViewHolder(parent, viewType); }

    public RecyclerView.ViewHolder onCreateBottomViewHolder(ViewGroup parent, int viewType) { return createFooterViewHolder(parent, viewType); }

    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) { return createBottomViewHolder(parent, viewType); }

    /**
     * The footer chain runs through four names and ends here with null.
     */
    public RecyclerView.ViewHolder createBottomViewHolder(ViewGroup parent, int viewType) { return null; }

    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) { return onCreateContentViewHolder(parent, viewType); }

    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) { return createContentViewHolder(parent, viewType); }

    /**
     * The data chain ends here with null; it receives any type outside both ranges, which from
     * getItemViewType is DATA_VIEW_TYPE.
     */
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) { return null; }

}
