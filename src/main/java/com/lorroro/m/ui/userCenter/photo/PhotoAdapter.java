/*
 * Adapts a list of photo entries for a staggered-grid RecyclerView, with a header row of hot and
 * time sort tabs above the photo cells and one guest-login footer below them. The base multi-item
 * adapter sorts each position into header, data or footer using headerCount and footerCount, and
 * calls the matching create method. onBindViewHolder then dispatches on the holder's class.
 * searchType is read only when a header holder is created.
 */
package com.lorroro.m.ui.userCenter.photo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.entity.FromAnalysisInfo;
import com.entity.PhotoListInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.ui.userCenter.model.viewHolder.HotAndTimeViewHolder;
import com.lorroro.m.ui.viewHolder.GuestWaterFallLoginViewHolder;
import com.lorroro.m.ui.viewHolder.NoteWaterFallViewHolder;

import java.util.List;

public class PhotoAdapter extends BaseMultipleItemAdapter {
    private List<PhotoListInfo> photoList;
    private String searchType;
    /**
     * Index 0 holds the hot-tab handler and index 1 the time-tab handler; the whole array is
     * handed to the header holder on every bind.
     */
    private HotAndTimeViewHolder.OnClick[] clickHandlers = new HotAndTimeViewHolder.OnClick[2];
    private View.OnClickListener collectionClickListener;
    private View.OnClickListener photoClickListener;
    private View.OnClickListener guestLoginClickListener;
    private FromAnalysisInfo analysisInfo;
    /**
     * Read only when the footer is bound; setShowLogin does not notify, so a change appears at the
     * footer's next bind.
     */
    private boolean showLogin;

    public PhotoAdapter(Context context, int headerCount, List<PhotoListInfo> photoList, HotAndTimeViewHolder.OnClick hotClick, HotAndTimeViewHolder.OnClick timeClick, View.OnClickListener collectionClickListener, View.OnClickListener photoClickListener, View.OnClickListener guestLoginClickListener, FromAnalysisInfo analysisInfo) {
        super(context);
        this.photoList = photoList;
        this.collectionClickListener = collectionClickListener;
        this.photoClickListener = photoClickListener;
        this.guestLoginClickListener = guestLoginClickListener;
        this.analysisInfo = analysisInfo;
        // headerCount is a base-adapter field; data positions are offset by it in
        // onBindViewHolder.
        this.headerCount = headerCount;
        clickHandlers[0] = hotClick;
        clickHandlers[1] = timeClick;
    }

    @Override
    public int getDataCount() {
        // Sets footerCount as a side effect of counting. For example, 12 photos give 12 data items
        // plus one footer, while an empty list gives no footer at all.
        if (photoList.size() > 0) {
            footerCount = 1;
        } else {
            footerCount = 0;
        }
        return photoList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast requires the RecyclerView to use a StaggeredGridLayoutManager; the layout
        // params are used to widen header and footer rows.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        // Any holder that is neither header nor footer is taken as a photo cell at index position
        // minus headerCount. With one header, position 3 binds photoList.get(2).
        if (holder instanceof HotAndTimeViewHolder) {
            // A full span stretches the tab row across every column instead of one grid cell.
            layoutParams.setFullSpan(true);
            ((HotAndTimeViewHolder) holder).setOnClicks(clickHandlers);
            ((HotAndTimeViewHolder) holder).setSecondTabPadding();
        } else if (holder instanceof GuestWaterFallLoginViewHolder) {
            // The login footer also spans all columns, so it sits below the whole grid.
            layoutParams.setFullSpan(true);
            ((GuestWaterFallLoginViewHolder) holder).updateGuestLoginState(showLogin);
        } else {
            ( (NoteWaterFallViewHolder) holder).bindPhoto(photoList.get(position - headerCount), position - headerCount, null, -1, false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int bottomPosition) {
        // The footer is built with the guest-login listener, which handles its click.
        return new GuestWaterFallLoginViewHolder(inflater.inflate(R.layout.item_guest_waterfall_login, parent, false), guestLoginClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Every data view type gets the same photo cell, made without a long-click handler.
        return NoteWaterFallViewHolder.createWithoutLongClick(parent, photoClickListener, collectionClickListener, analysisInfo);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerPosition) {
        // The header takes the searchType that is current when it is created.
        return new HotAndTimeViewHolder(inflater.inflate(R.layout.fragment_photo_new_head, parent, false), searchType);
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
        // Rebinds every visible row after the sort type changes.
        notifyDataSetChanged();
    }

    public void setShowLogin(boolean showLogin) {
        this.showLogin = showLogin;
    }
}
