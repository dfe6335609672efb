/*
 * Shows a strip of selected media and marks the item currently shown in a larger preview. A cell
 * is marked either at bind time, when its getPath equals indexPhotoPath, or live through an
 * ImagePathEvent on EventBus, which is compared with getRealPath. Every holder subscribes to
 * EventBus when it is created. The adapter keeps all holders it has made in createdHolders so it
 * can unregister them together on detach and register them again on attach.
 */
package com.lorroro.m.multimedia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.MediaDataDelegate;
import com.lorroro.m.R;
import com.lorroro.m.event.ImagePathEvent;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.multimedia2.entity.LocalMedia;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PreViewSelectPhotoAdapter extends RecyclerView.Adapter {
    public ArrayList<LocalMedia> selectPhotoList;
    public View.OnClickListener onItemClickListener;

    public PreViewSelectPhotoAdapter(ArrayList<LocalMedia> selectPhotoList, View.OnClickListener onClickListener, String indexPhotoPaht) {
        this.selectPhotoList = selectPhotoList;
        this.onItemClickListener = onClickListener;
        this.indexPhotoPath = indexPhotoPaht;
    }

    @Override
    public int getItemCount() {
        // The list is held as given, not copied, so changes the caller makes show up after a
        // notify call.
        return selectPhotoList.size();
    }

    String indexPhotoPath;

    /**
     * Every holder ever created, recycled or not, stays here for the adapter's lifetime so all of
     * them can be subscribed and unsubscribed together.
     */
    private final ArrayList<ViewHoler> createdHolders = new ArrayList<>();

    public void setIndexPhotoPath(String path) {
        this.indexPhotoPath = path;
        // Rebinds every cell so the mark moves to the cell whose path matches.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHoler) holder).bind(selectPhotoList.get(position), onItemClickListener, selectPhotoList.get(position).getPath().equals(indexPhotoPath)
        );
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHoler holder = ViewHoler.create(parent);
        createdHolders.add(holder);
        return holder;
    }

    public static class ViewHoler extends RecyclerView.ViewHolder {
        HhzImageView imageView;
        ImageView selectMarkView;

        public ViewHoler(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_iv);
            selectMarkView = itemView.findViewById(R.id.rectangle_iv);
            // Subscribes at creation; register and unregister below check isRegistered because
            // EventBus throws when the same object is registered twice.
            EventBus.getDefault().register(ViewHoler.this);
        }

        LocalMedia localMedia;

        public static PreViewSelectPhotoAdapter.ViewHoler create(@NonNull ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_photo_pre_view_layout, parent, false);
            return new PreViewSelectPhotoAdapter.ViewHoler(view);
        }

        public void register() {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

        }

        public void unregister() {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }

        public void bind(LocalMedia localMediaTemp, View.OnClickListener clickListener,
                         boolean isSelected
        ) {
            itemView.setOnClickListener(clickListener);
            itemView.setTag(localMediaTemp);
            if (localMediaTemp.isImage()) {
                BaseHhzImageLoader.loadResizedFile(imageView, localMediaTemp.getPath(), 100, 100);
            } else if (localMediaTemp.isOldPic()) {
                // Old pictures load from their remote URL through the MediaDataDelegate cast, and
                // local images load from their file path at 100 by 100.
                BaseHhzImageLoader.loadImage(imageView, ((MediaDataDelegate) localMediaTemp).getOldPic().pic_url);
            }
            // Kept for setSelect, which compares this item's real path with each incoming event.
            localMedia = localMediaTemp;

            if (isSelected) {
                selectMarkView.setVisibility(View.VISIBLE);
            } else {
                selectMarkView.setVisibility(View.GONE);
            }
        }

        @Subscribe(
                threadMode = ThreadMode.MAIN
        )
        public void setSelect(ImagePathEvent event) {
            // Needs bind to have run first so localMedia is set. Every subscribed holder, visible
            // or not, receives each event and updates its own mark.
            if (localMedia.getRealPath().equals(event.imagePath)) {
                selectMarkView.setVisibility(View.VISIBLE);
            } else {
                selectMarkView.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Holders unregistered on an earlier detach subscribe again here, and isRegistered skips
        // those still subscribed from creation.
        for (ViewHoler holder : createdHolders) {
            holder.register();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Unregister every created holder from the event bus, the visible ones and the recycled
        // and offscreen ones
        for (ViewHoler holder : createdHolders) {
            holder.unregister();
        }
        super.onDetachedFromRecyclerView(recyclerView);
    }
}
