/*
 * Shows a row of four filter buttons: address, room, size and example. The constructor attaches
 * the caller's listeners to the four RelativeLayout containers, so clicks are handled outside this
 * class. setHouseTag copies each non-empty title from a SearchInfo into its label. It marks a
 * label as selected when the title differs from that button's fixed default literal, and
 * unselected when the title equals it.
 */
package com.lorroro.m.ui.acitivty.homepage.discovery.viewHolder;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.m.R;
import com.lorroro.m.ui.bean.SearchInfo;

public class HouseTagViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title)
    LinearLayout title;
    @BindView(R.id.tv_address_user)
    TextView tvAddressUser;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.rl_room)
    RelativeLayout rlRoom;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.rl_size)
    RelativeLayout rlSize;
    @BindView(R.id.tv_example)
    TextView tvExample;
    @BindView(R.id.rl_example)
    RelativeLayout rlExample;

    public HouseTagViewHolder(View itemView, View.OnClickListener addressOnClickListener, View.OnClickListener roomOnClickListener, View.OnClickListener sizeOnClickListener, View.OnClickListener exampleOnClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The listeners go on the containers, not on the text views, so a tap anywhere in a
        // button's area reaches the caller's listener.
        rlAddress.setOnClickListener(addressOnClickListener);
        rlRoom.setOnClickListener(roomOnClickListener);
        rlSize.setOnClickListener(sizeOnClickListener);
        rlExample.setOnClickListener(exampleOnClickListener);
    }

    public void setHouseTag(SearchInfo tagInfo) {
        // A null or empty title is skipped, so both the text and the selected state keep their
        // earlier values. For example, a province_title equal to the default literal gives an
        // unselected label, and any other title gives a selected one.
        if (!TextUtils.isEmpty(tagInfo.province_title)) {
            if (tagInfo.province_title.equals("地区")) {
                showButtonType(tvAddressUser, false);
            } else {
                showButtonType(tvAddressUser, true);
            }
            tvAddressUser.setText(tagInfo.province_title);
        }
        // Same rule for the room label: only an exact match with its default literal leaves it
        // unselected.
        if (!TextUtils.isEmpty(tagInfo.room_title)) {
            if (tagInfo.room_title.equals("户型")) {
                showButtonType(tvRoom, false);
            } else {
                showButtonType(tvRoom, true);
            }
            tvRoom.setText(tagInfo.room_title);
        }
        // Same rule for the size label, compared against its own default literal.
        if (!TextUtils.isEmpty(tagInfo.size_title)) {
            if (tagInfo.size_title.equals("面积")) {
                showButtonType(tvSize, false);
            } else {
                showButtonType(tvSize, true);
            }
            tvSize.setText(tagInfo.size_title);
        }
        // Same rule for the example label, which is driven by tag_title rather than by a field
        // named after the button.
        if (!TextUtils.isEmpty(tagInfo.tag_title)) {
            if (tagInfo.tag_title.equals("更多")) {
                showButtonType(tvExample, false);
            } else {
                showButtonType(tvExample, true);
            }
            tvExample.setText(tagInfo.tag_title);
        }
    }

    /**
     * Has the same effect as v.setSelected(style); true marks the view selected and false clears
     * it.
     */
    void showButtonType(View v, boolean style) {
        if (style) {
            v.setSelected(true);
        } else {
            v.setSelected(false);
        }
    }
}
