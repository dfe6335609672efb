/*
 * Binds one list row that offers a city filter: the device-located city, an optional chosen city,
 * and a toggle arrow for showing the address list. The constructor looks up the row's child views
 * and attaches the four click listeners it is given. `bindData` then sets every visible state from
 * its arguments on each bind. Each state is set fresh because a recycled holder would otherwise
 * keep the previous row's visibility, selection and rotation.
 */
package com.lorroro.m.ui.main.article.articleList;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.SpecialHouseParentEntity;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class ArticlePositionHolder extends RecyclerView.ViewHolder {

    private TextView nameView;
    private HhzImageView deleteImage;
    private ImageView showImage;
    private TextView tagView;
    private LinearLayout titleLayout;
    private RelativeLayout addressLayout;
    private View divider;

    private TextView positionView;
    private HhzImageView deletePositionImage;
    private ProgressBar loadingBar;
    private RelativeLayout positionLayout;

    private ImageView sysImage;
    private LinearLayout sysLayout;

    /**
     * Each listener goes to one tap target: the arrow image, the sys layout, the chosen-address
     * layout and the located-position layout. Callers tell the taps apart by which listener fires.
     */
    public ArticlePositionHolder(View itemView, View.OnClickListener showTagLinstener, View.OnClickListener sysPositionListener,
                              View.OnClickListener cancelAddressListener, View.OnClickListener choiceLocationListener) {
        super(itemView);
        initViews(itemView);
        showImage.setOnClickListener(showTagLinstener);
        sysLayout.setOnClickListener(sysPositionListener);
        addressLayout.setOnClickListener(cancelAddressListener);
        positionLayout.setOnClickListener(choiceLocationListener);
    }

    private void initViews(View itemView) {
        nameView = itemView.findViewById(R.id.tv_name);
        showImage = itemView.findViewById(R.id.iv_show);
        titleLayout = itemView.findViewById(R.id.ll_title);
        tagView = itemView.findViewById(R.id.tv_tag);
        deleteImage = itemView.findViewById(R.id.iv_delete);
        addressLayout = itemView.findViewById(R.id.rl_address);
        divider = itemView.findViewById(R.id.line);

        positionView = itemView.findViewById(R.id.tv_position);
        deletePositionImage = itemView.findViewById(R.id.iv_delete_position);
        loadingBar = itemView.findViewById(R.id.loading);
        positionLayout = itemView.findViewById(R.id.rl_position);

        sysImage = itemView.findViewById(R.id.iv_sys);
        sysLayout = itemView.findViewById(R.id.ll_sys);
    }

    public void bindData(SpecialHouseParentEntity specialHouseParentEntity, String locationcity, String choicecity
            , boolean isSys, boolean isChoiceLocation, boolean showAnimate, boolean showAddress) {

        // While `isSys` is true the located city text is swapped for a progress bar. The sys icon
        // is reset to 0 degrees before animating to 270 over 1500 ms, so repeated binds restart
        // the spin instead of continuing from a leftover angle.
        if (isSys) {
            positionView.setVisibility(View.GONE);
            loadingBar.setVisibility(View.VISIBLE);
            ViewCompat.setRotation(sysImage, 0);
            ViewCompat.animate(sysImage).rotation(270).setDuration(1500).start();
        } else {
            loadingBar.setVisibility(View.GONE);
            positionView.setVisibility(View.VISIBLE);
        }

        nameView.setText(specialHouseParentEntity.name);

        // A non-empty `choicecity` shows the address chip and divider, selected and labelled with
        // that city. Null or empty hides both and clears the selection.
        if (!TextUtils.isEmpty(choicecity)) {
            addressLayout.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            addressLayout.setSelected(true);
            tagView.setText(choicecity);
        } else {
            addressLayout.setSelected(false);
            addressLayout.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }

        // Selection and the delete icon are cleared first and only turned back on below when
        // `isChoiceLocation` is true. Without this reset a recycled row would keep the previous
        // row's selected state.
        positionLayout.setSelected(false);
        deletePositionImage.setVisibility(View.GONE);

        // Null or empty `locationcity` shows a fixed fallback text instead of an empty label.
        if(!TextUtils.isEmpty(locationcity)) {
            positionView.setText(locationcity);
        } else {
            positionView.setText("定位失败");
        }

        if (isChoiceLocation) {
            positionLayout.setSelected(true);
            BaseHhzImageLoader.loadImage(deletePositionImage, "");
            deletePositionImage.setVisibility(View.VISIBLE);
        }

        // `showAddress` picks which arrow drawable to start from. Rotation is reset to 0 and then
        // animated to 180 over 250 ms, so the arrow ends up pointing the other way. When
        // `showAnimate` is false, the image and rotation are left as they were.
        if (showAnimate) {
            if (showAddress) {
                showImage.setImageResource(R.mipmap.ich_filter_arrow);
            } else {
                showImage.setImageResource(R.mipmap.ich_filter_arrow_up);
            }
            ViewCompat.setRotation(showImage, 0);
            ViewCompat.animate(showImage).rotation(180).setDuration(250).start();
        }
    }
}
