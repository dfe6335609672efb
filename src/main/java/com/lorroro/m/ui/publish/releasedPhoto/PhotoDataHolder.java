/*
 * Renders one cell of a four-column picker grid of already published pictures and web videos. The
 * cell shows whether the item is selected, its 1-based order in the selection, and a blocking
 * overlay when no more items can be picked. bind must run on every reuse of the holder, because it
 * resets the visibility, tags and click listeners left by the previous item. Selection is matched
 * by the note_id and pic_id of the wrapped old picture rather than by object identity, so a new
 * wrapper around the same picture still shows as selected.
 */
package com.lorroro.m.ui.publish.releasedPhoto;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.entity.MediaDataDelegate;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.multimedia2.entity.LocalMedia;

import java.util.ArrayList;

public class PhotoDataHolder extends RecyclerView.ViewHolder {

    public View banView;
    CheckBox checkBox;
    ImageView videoIcon;
    public TextView selectIndexText;//选择下标
    FrameLayout selectIndexLayout;
    TextView timeText;
    ImageView gifIcon;
    LocalMedia media;
    View coverView;
    private View.OnClickListener clickListener;
    private boolean singleChoose;

    PhotoDataHolder(View itemView, View.OnClickListener clickListener, boolean singleChoose) {
        super(itemView);
        initView(itemView);
        // The cell is made square from the parent width split into 4 columns with 3dp gaps. This
        // is done once, because the size does not depend on the item.
        DisplayUtils.setViewSquareByColumns(itemView, DisplayUtils.dipToPx(itemView.getContext(), 3.0F), 4);
        this.clickListener = clickListener;
        this.singleChoose = singleChoose;
    }

    private void initView(View view) {
        coverView = view.findViewById(R.id.cover);
        timeText = (TextView) view.findViewById(R.id.tvTime);
        selectIndexLayout = (FrameLayout) view.findViewById(R.id.selectIndexFl);
        banView = view.findViewById(R.id.ban_v);
        gifIcon = view.findViewById(R.id.ivGif);
        checkBox = view.findViewById(R.id.cbChecked);
        selectIndexText = view.findViewById(R.id.tvSelectIndex);
        videoIcon = view.findViewById(R.id.ivVideo);
    }

    public void bind(LocalMedia info, ArrayList<LocalMedia> selectList, int oldSelectCount, int pos) {
        coverView.setVisibility(View.GONE);
        selectIndexText.setVisibility(View.VISIBLE);
        timeText.setVisibility(View.GONE);
        // Both views get the same tags, so whichever one holds the listener hands the same
        // position and item to it.
        selectIndexLayout.setTag(R.id.tag_position, pos);
        selectIndexLayout.setTag(R.id.tag_item, info);
        itemView.setTag(R.id.tag_position, pos);
        itemView.setTag(R.id.tag_item, info);
        media = info;
        // In this mode the whole cell is the click target and the numbered badge is hidden.
        // Otherwise the item view's listener is cleared explicitly, because a recycled holder may
        // still carry one, and only the badge reacts to taps.
        if (singleChoose || info.isWebVideo()) {
            itemView.setOnClickListener(clickListener);
            selectIndexLayout.setVisibility(View.GONE);
        } else {
            itemView.setOnClickListener(null);
            selectIndexLayout.setOnClickListener(clickListener);
            selectIndexLayout.setVisibility(View.VISIBLE);
        }

        if (containsSameMedia(selectList, info)) {
            banView.setVisibility(View.GONE);
            selectIndexText.setBackgroundResource(R.drawable.bg_choose_photo_count);
            selectIndexText.setText("" + getSelectIndex(selectList, info));
        } else {//还未选中

            // The overlay appears once the selection has filled the remaining slots. For example,
            // with oldSelectCount 3, picking the sixth item (size 6 == 9 - 3) greys out every
            // unselected cell. Already selected cells never get the overlay, so they can still be
            // deselected.
            if (selectList.size() == 9 - oldSelectCount) {
                banView.setVisibility(View.VISIBLE);
            } else {
                banView.setVisibility(View.GONE);
            }
            selectIndexText.setBackground(itemView.getContext().getResources().getDrawable(R.mipmap.icon_unselected));
            selectIndexText.setText("");
        }

        // The thumbnail is loaded into videoIcon. Both branches cast to MediaDataDelegate, so
        // items flagged as old picture or web video must be of that type. Other items get no image
        // load here.
        if (info.isOldPic()) {
            Glide.with(videoIcon.getContext()).load(((MediaDataDelegate) info).getOldPic().pic_url).into(videoIcon);
        } else if (info.isWebVideo()) {
            Glide.with(videoIcon.getContext()).load(((MediaDataDelegate) info).getWebVideo().video_info.pic_url).into(videoIcon);
        }

    }

    /**
     * Only MediaDataDelegate items can match, and anything else yields false. Both note_id and
     * pic_id must be equal, so the same pic_id under a different note does not match.
     */
    private static boolean containsSameMedia(ArrayList<LocalMedia> selectList, LocalMedia media) {
        if (media instanceof MediaDataDelegate) {
            for (int i = 0; i < selectList.size(); i++) {
                if (selectList.get(i) instanceof MediaDataDelegate) {
                    if (((MediaDataDelegate) media).getOldPic().note_id.equals(((MediaDataDelegate) selectList.get(i))
                            .getOldPic().note_id) && ((MediaDataDelegate) media).getOldPic().pic_id.equals(((MediaDataDelegate) selectList.get(i))
                            .getOldPic().pic_id)) {
                        return true;
                    }
                }
            }
        }


        return false;
    }

    /**
     * Uses the same matching rule as containsSameMedia and returns the list position plus one as
     * text: the third entry gives "3", and no match gives "".
     */
    private static String getSelectIndex(ArrayList<LocalMedia> selectList, LocalMedia media) {
        if (media instanceof MediaDataDelegate) {
            for (int i = 0; i < selectList.size(); i++) {
                if (selectList.get(i) instanceof MediaDataDelegate) {
                    if (((MediaDataDelegate) media).getOldPic().note_id.equals(((MediaDataDelegate) selectList.get(i))
                            .getOldPic().note_id) && ((MediaDataDelegate) media).getOldPic().pic_id.equals(((MediaDataDelegate) selectList.get(i))
                            .getOldPic().pic_id)) {
                        return (i + 1) + "";
                    }
                }
            }

        }
        return "";
    }
}
