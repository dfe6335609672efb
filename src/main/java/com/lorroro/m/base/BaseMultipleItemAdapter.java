/*
 * RecyclerView adapter base that lays its rows out as header rows, then content rows, then footer
 * rows. The section of each row is encoded in its view type, and holder creation is routed to
 * overridable hooks. Header and footer counts come from the setters, and the content count comes
 * from getDataCount or getContentItemCount. Each of these two calls the other, so a subclass must
 * override at least one of them or the calls recurse until the stack overflows.
 */
package com.lorroro.m.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class BaseMultipleItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected int headerCount = 0;
    protected int footerCount = 0;
    protected LayoutInflater inflater;
    /**
     * When non-empty, entry i is the view type passed to createFooterViewHolder for footer i, so
     * it needs at least footerCount entries; headerTypes works the same way for headers.
     */
    protected ArrayList<Integer> footerTypes = new ArrayList<>();
    protected ArrayList<Integer> headerTypes = new ArrayList<>();


    public BaseMultipleItemAdapter(Context context) {
        footerTypes.clear();
        headerTypes.clear();
        inflater = LayoutInflater.from(context);
    }

    // Subclasses write these hooks in one of two forms (create...ViewHolder/getDataCount or
    // getContentItemCount/onCreateContentViewHolder/onCreateBottomViewHolder, and the names of
    // com.lorroro.base.adapter.BaseMultipleItemAdapter, or the older screens' onCreateHeaderView/onCreateContentView/
    // onCreateBottomView): each hook falls back on the other forms.
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) { return onCreateHeaderViewHolder(parent, viewType); }

    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) { return onCreateHeaderView(parent); }

    /**
     * Header and bottom hooks return null by default, so a subclass that sets a non-zero count
     * must override a hook in that chain.
     */
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) { return null; }

    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) { return onCreateFooterViewHolder(parent, viewType); }

    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) { return onCreateBottomViewHolder(parent, viewType); }

    public RecyclerView.ViewHolder onCreateBottomViewHolder(ViewGroup parent, int viewType) { return createBottomViewHolder(parent, viewType); }

    public RecyclerView.ViewHolder createBottomViewHolder(ViewGroup parent, int viewType) { return onCreateBottomView(parent); }

    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) { return null; }

    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) { return onCreateContentViewHolder(parent, viewType); }

    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) { return onCreateDataViewHolder(parent, viewType); }

    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) { return onCreateContentView(parent, viewType); }

    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) { return null; }

    public int getDataCount() { return getContentItemCount(); }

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
        // Example: 2 headers, 5 data rows and 2 footers give 9 rows.
        return getDataCount() + headerCount + footerCount;
    }

    // Headers use view types 9900-9999, footers 9800-9899, content 9799
    @Override
    public int getItemViewType(int position) {
        int dataCount = getDataCount();
        if (headerCount != 0 && position < headerCount) {
            return 9999 - position;
        } else {
            if (footerCount != 0 && position >= dataCount + headerCount) {
                // With 2 headers, 5 data rows and 2 footers, positions 0 and 1 give 9999 and 9998,
                // positions 2 to 6 give 9799, and positions 7 and 8 give 9899 and 9898. Each range
                // holds 100 indices, so only up to 100 headers or footers decode correctly.
                return 9899 - position + (headerCount + dataCount);
            } else {
                return 9799;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= 9900 && viewType <= 9999) {
            if (headerTypes.size() == 0) {
                // 9999 minus the type recovers the header index, so 9998 becomes 1; with no
                // headerTypes mapping, that index itself is passed as viewType.
                return createHeaderViewHolder(parent, 9999 - viewType);
            }
            return createHeaderViewHolder(parent, headerTypes.get(9999 - viewType));
        } else if (viewType >= 9800 && viewType <= 9899) {
            if (footerTypes.size() == 0) {
                return createFooterViewHolder(parent, 9899 - viewType);
            }
            // Footer index is 9899 minus the type, so 9898 maps to footerTypes.get(1).
            return createFooterViewHolder(parent, footerTypes.get(9899 - viewType));
        }
        // Everything else goes to the content hook, including 9799 and any type a subclass returns
        // from its own getItemViewType.
        return createContentViewHolder(parent, viewType);
    }

    public boolean isFooter(int position) {
        // Uses the same boundary as getItemViewType, so it agrees with the footer type range.
        return footerCount != 0 && position >= headerCount + getDataCount();
    }

    public boolean isHeader(int position) {
        return headerCount != 0 && position < headerCount;
    }
}
