/*
 * Lists the selected media as thumbnails and shows a rectangle overlay on the item whose path
 * equals indexPhotoPaht. The highlight can change in two ways. setIndexPhotoPaht rebinds every
 * row. Each attached holder also takes PreViewSelectEvent from EventBus and switches its own
 * overlay, without changing indexPhotoPaht. All rows share one click listener, and each row
 * carries its MediaData as the view tag.
 */
package com.lorroro.m.ui.publish.publishAnswer;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.m.R;
import com.lorroro.m.event.PreViewSelectEvent;
import com.lorroro.m.utils.LocalMediaHelper.MediaData;
import com.lorroro.m.widget.imageView.HhzImageLoader;
import com.lorroro.m.widget.imageView.HhzImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 类描述： 展示已经选中Adapter<br/>
 */
public class PreViewSelectPhotoAdapter extends RecyclerView.Adapter {
    public ArrayList<MediaData> selectPhotoList;
    public View.OnClickListener onClickListener;
    /**
     * Path of the highlighted item; if it is null, no row matches.
     */
    String indexPhotoPaht;

    public String getIndexPhotoPaht() {
        return indexPhotoPaht;
    }

    public void setIndexPhotoPaht(String indexPhotoPaht) {
        this.indexPhotoPaht = indexPhotoPaht;
        // Rebinds every visible row, so each row checks the new path.
        notifyDataSetChanged();
    }

    public PreViewSelectPhotoAdapter(ArrayList<MediaData> selectPhotoList, View.OnClickListener onClickListener, String indexPhotoPaht) {
        this.selectPhotoList = selectPhotoList;
        this.onClickListener = onClickListener;
        this.indexPhotoPaht = indexPhotoPaht;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ViewHoler.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHoler hoder = (ViewHoler) holder;
        // If an item's path "/a.jpg" equals indexPhotoPaht "/a.jpg", isSelect is true and the
        // overlay shows.
        hoder.bindData(selectPhotoList.get(position), onClickListener,selectPhotoList.get(position).getPath().equals(indexPhotoPaht));
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list passed in, which the adapter keeps by reference.
        return selectPhotoList.size();
    }


    public static class ViewHoler extends RecyclerView.ViewHolder {

        @BindView(R.id.item_iv)
        HhzImageView mItemIv;

        @BindView(R.id.rectangle_iv)
        ImageView mRectangleIv;
        MediaData localFile;

        /**
         * Each holder subscribes to PreViewSelectEvent while its view is attached to a window, so
         * every shown holder reacts to selection changes.
         */
        public ViewHoler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // EventBus throws when an object that is already registered registers again,
                    // hence the check.
                    if (!EventBus.getDefault().isRegistered(ViewHoler.this)) {
                        EventBus.getDefault().register(ViewHoler.this);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Holders that are detached, for example when recycled off screen, stop
                    // receiving selection events.
                    EventBus.getDefault().unregister(ViewHoler.this);
                }
            });
        }

        public static ViewHoler create(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_photo_pre_view_layout, parent, false);
            return new ViewHoler(view);
        }

        public void bindData(MediaData localFile, View.OnClickListener onClickListener, boolean isSelect) {
            itemView.setOnClickListener(onClickListener);
            // The shared click listener reads this tag to find which item was tapped.
            itemView.setTag(localFile);
            // The thumbnail is loaded at a size of 100 by 100.
            HhzImageLoader.resizeImagePathTo(mItemIv, localFile.getPath(), 100, 100);
            // Kept so setSelect can compare the event path with this row's file.
            this.localFile = localFile;
            mRectangleIv.setVisibility(isSelect?View.VISIBLE:View.GONE);
        }

        /**
         * MAIN delivery keeps the visibility changes on the UI thread.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void setSelect(PreViewSelectEvent preViewSelectEvent) {
            // Exactly one matching row shows the overlay; every other attached row hides it.
            if (this.localFile.getPath().equals(preViewSelectEvent.ImagePath)) {
                mRectangleIv.setVisibility(View.VISIBLE);
            } else {
                mRectangleIv.setVisibility(View.GONE);
            }
        }
    }
}
