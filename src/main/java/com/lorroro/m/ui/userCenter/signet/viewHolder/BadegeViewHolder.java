/*
 * Grid cell for one badge with two binding modes. bindSelect serves the picker: it shows a check
 * icon that follows isSelect and hides the owned marker and the count. bindStatus shows the
 * received time or the guidance text, depending on is_own, together with a new marker. Both modes
 * tag the cell with its Badge and position, so the single click listener set in the constructor
 * can tell which item was tapped.
 */
package com.lorroro.m.ui.userCenter.signet.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.Badge;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class BadegeViewHolder extends RecyclerView.ViewHolder {
    HhzImageView icon;
    View ownView;
    TextView badgeName;
    View newView;
    TextView peopleCount;
    ImageView selectedIcon;

    /**
     * The listener is attached once per holder; because it learns the item from tags, rebinding a
     * recycled cell is enough to retarget it.
     */
    public BadegeViewHolder(View itemView, View.OnClickListener badgeClickListener) {
        super(itemView);
        icon = itemView.findViewById(R.id.ivIcon);
        ownView = itemView.findViewById(R.id.tvOwn);
        badgeName = itemView.findViewById(R.id.tvBadgeName);
        newView = itemView.findViewById(R.id.ivNew);
        peopleCount = itemView.findViewById(R.id.tvPeople);
        selectedIcon = itemView.findViewById(R.id.ivSelected);
        itemView.setOnClickListener(badgeClickListener);
    }

    public static BadegeViewHolder create(ViewGroup viewGroup, View.OnClickListener onclickListener) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_badge_list_content, viewGroup, false);
        return new BadegeViewHolder(view, onclickListener);
    }

    /**
     * newView is not changed here, so its visibility stays as the layout or an earlier bindStatus
     * left it.
     */
    public void bindSelect(Badge badge, int position) {

        selectedIcon.setVisibility(View.VISIBLE);
        ownView.setVisibility(View.GONE);
        peopleCount.setVisibility(View.GONE);
        BaseHhzImageLoader.loadImage(icon, badge.badge_img);
        badgeName.setText(badge.badge_name);
        // isSelect is toggled by the fragment's click listener, and the following
        // notifyDataSetChanged reruns this binding.
        if(badge.isSelect){
            selectedIcon.setImageResource(R.mipmap.icon_badge_check_pressed);
        }else {
            selectedIcon.setImageResource(R.mipmap.icon_badge_check_normal);
        }
        // The fragment's click listener reads these two tags and casts the position back to int.
        itemView.setTag(R.id.tag_item, badge);
        itemView.setTag(R.id.tag_position, position);
    }
    public void bindStatus(Badge badge, int position) {
        selectedIcon.setVisibility(View.GONE);
        peopleCount.setVisibility(View.VISIBLE);
        BaseHhzImageLoader.loadImage(icon, badge.badge_img);
        badgeName.setText(badge.badge_name);
        // When is_own is 1 the text is the received time followed by a suffix; any other value
        // shows the guidance text and makes ownView visible.
        if (badge.is_own == 1){
            ownView.setVisibility(View.GONE);
            peopleCount.setText(badge.received_time+" 获得");
        }else {
            ownView.setVisibility(View.VISIBLE);
            peopleCount.setText(badge.guidance);
        }
        if(badge.is_new == 1){
            newView.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the marker's space, so the cell layout does not
            // shift.
            newView.setVisibility(View.INVISIBLE);
        }
        itemView.setTag(R.id.tag_item, badge);
        itemView.setTag(R.id.tag_position, position);
    }

}
