/*
 * Shows one activity card in the discovery list: a category label, up to three cover images, a
 * title, a join count and a row of overlapping avatars; tapping the card opens the activity
 * screen. The constructor binds the views through ButterKnife and installs the click listener.
 * setActivityInfo then fills the views and stores the BannerActivity in the item view's tag_item
 * tag, which the listener reads back, so a bind must come before any tap. The DiscoveryInfo
 * overload also stores the list position and banner id as tags on the item view.
 */
package com.lorroro.m.ui.acitivty.homepage.discovery.viewHolder;

import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.m.ui.acitivty.injoy.InjoyTabActivity;
import com.lorroro.m.ui.bean.BannerActivity;
import com.lorroro.m.ui.bean.DiscoveryInfo;
import com.lorroro.m.widget.OverlapImageHelper;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.mobile.utils.TimeUtils;

/**
 * 发现页--活动Holder
 */
public class ActivityViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvCardCatergory)
    TextView tvCardCatergory;

    @BindView(R.id.ivActivityPicBig)
    SimpleDraweeView ivActivityPicBig;

    @BindView(R.id.ivActivityPicSmall1)
    SimpleDraweeView ivActivityPicSmall1;

    @BindView(R.id.ivActivityPicSmall2)
    SimpleDraweeView ivActivityPicSmall2;

    @BindView(R.id.tvActivityTitle)
    TextView tvActivityTitle;

    @BindView(R.id.flJoinUsers)
    FrameLayout flJoinUsers;

    @BindView(R.id.tvActivityJoinNum)
    TextView tvActivityJoinNum;

    @BindString(R.string.discovery_card_catergory_activity)
    String catergoryActivity;

    public ActivityViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // The listener reads its data from the tag_item tag when the tap happens, so one listener
        // serves every item this recycled holder shows.
        itemView.setOnClickListener(view -> {
            NetRequestUtil.discoveryBannerStatic(view);
            BannerActivity bannerActivity = (BannerActivity) view.getTag(R.id.tag_item);
            InjoyTabActivity.LaunchActivity(view.getContext(), bannerActivity.activity_info.activity_id);
        });
    }

    /**
     * List entry point: it always shows the category label and records position i and the banner
     * id on the item view after the card is filled.
     */
    public void setActivityInfo(DiscoveryInfo discoveryInfo, int i) {
        setActivityInfo(discoveryInfo.activity, true);
        itemView.setTag(R.id.tag_position, i);
        itemView.setTag(R.id.tag_id, discoveryInfo.banner_id);
    }

    public void setActivityInfo(BannerActivity activity, boolean isShowtag) {
        // When isShowtag is false the label is not touched, so it keeps whatever visibility and
        // text the layout or an earlier bind gave it; it is never hidden here.
        if (isShowtag) {
            tvCardCatergory.setText(catergoryActivity);
            tvCardCatergory.setVisibility(View.VISIBLE);
        }

        // Every branch sets all three image views, so a recycled card never keeps pictures from
        // the item it showed before; slots without a cover get an empty Uri. The big image uses
        // o_nphone and the small ones use sq_thumb. For example, two covers fill the big image and
        // the first small one and blank the second.
        if (activity.cover_pic_list == null || activity.cover_pic_list.size() == 0) {
            ivActivityPicBig.setImageURI(Uri.parse(""));
            ivActivityPicSmall1.setImageURI(Uri.parse(""));
            ivActivityPicSmall2.setImageURI(Uri.parse(""));
        } else if (activity.cover_pic_list.size() >= 3) {
            ivActivityPicBig.setImageURI(Uri.parse(activity.cover_pic_list.get(0).o_nphone));
            ivActivityPicSmall1.setImageURI(Uri.parse(activity.cover_pic_list.get(1).sq_thumb));
            ivActivityPicSmall2.setImageURI(Uri.parse(activity.cover_pic_list.get(2).sq_thumb));
        } else if (activity.cover_pic_list.size() == 2) {
            ivActivityPicBig.setImageURI(Uri.parse(activity.cover_pic_list.get(0).o_nphone));
            ivActivityPicSmall1.setImageURI(Uri.parse(activity.cover_pic_list.get(1).sq_thumb));
            ivActivityPicSmall2.setImageURI(Uri.parse(""));
        } else if (activity.cover_pic_list.size() == 1) {
            ivActivityPicBig.setImageURI(Uri.parse(activity.cover_pic_list.get(0).o_nphone));
            ivActivityPicSmall1.setImageURI(Uri.parse(""));
            ivActivityPicSmall2.setImageURI(Uri.parse(""));
        }

        // A finished activity shows its plain title, while a running one has its title wrapped in
        // the discovery_activity_ing_title format.
        if (TimeUtils.isTimestampPast(activity.activity_info.end_time)) {
            tvActivityTitle.setText(activity.activity_info.title);
        } else {
            tvActivityTitle.setText(tvActivityTitle.getContext().getString(R.string.discovery_activity_ing_title, activity.activity_info.title));
        }

        // The photo count is turned into a string by concatenation before it fills the join-number
        // format.
        tvActivityJoinNum.setText(tvActivityJoinNum.getContext().getString(R.string.discovery_activity_join_num, "" + activity.counter.photo_count));

        // With four or more joiners one extra slot is counted so a fifth slot exists. Math.min caps the
        // count at five, for example 4 users → 5 slots and 7 users → 8 slots → 5 slots.
        int slotCount = activity.join_user_list.size();
        if (activity.join_user_list.size() >= 4
                && activity.join_user_list.get(activity.join_user_list.size() - 1) != null) {
            slotCount++;
        }

        OverlapImageHelper.layoutAvatars(flJoinUsers.getContext(), flJoinUsers, 8, 26, Math.min(slotCount, 5), new OverlapImageHelper.ImageProcessor() {
            @Override
            public void process(HhzImageView imageView, int i) {
                // Index 4, the fifth and last slot, shows a fixed app resource instead of an
                // avatar. Indices 0 to 3 take avatars from join_user_list in order, and a null
                // entry gets an empty Uri.
                if (i == 4) {
                    imageView.setImageURI(Uri.parse("res://com.lorroro.m/2130903104"));
                } else {
                    if (activity.join_user_list.get(i) != null) {
                        imageView.setImageURI(Uri.parse(activity.join_user_list.get(i).avatar));
                    } else {
                        imageView.setImageURI(Uri.parse(""));
                    }
                }
            }
        });

        // Stored last so the click listener finds the activity that was just displayed.
        itemView.setTag(R.id.tag_item, activity);
    }
}
