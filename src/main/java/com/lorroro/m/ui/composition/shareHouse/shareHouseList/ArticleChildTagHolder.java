/*
 * Tag row holder that binds its views when constructed and sends row clicks to the supplied
 * listener. It shows one SpecialHouseEntity as selected when its param values match a selected
 * entity. On a match it also shows the delete icon and posts a FilterChangedEvent on the default
 * EventBus.
 */
package com.lorroro.m.ui.composition.shareHouse.shareHouseList;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.apsaravideo.R;
import com.entity.SpecialHouseEntity;
import com.lorroro.m.event.FilterChangedEvent;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import org.greenrobot.eventbus.EventBus;

public class ArticleChildTagHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_delete)
    HhzImageView ivDelete;
    @BindView(2131364136)
    RelativeLayout rlTag;
    @BindView(2131365740)
    TextView tvTag;

    public ArticleChildTagHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(clickListener);
    }

    public void bindEntity(SpecialHouseEntity entity, SpecialHouseEntity selectedEntity) {
        // Resets the selection and hides the icon first, because a recycled row may still show the
        // previous entity's state.
        itemView.setSelected(false);
        ivDelete.setVisibility(View.GONE);
        // Params lists of different lengths never match, and an empty list never enters the loop,
        // so both cases stay unselected. For example, values [a,b] against [a,b] reach i == 1 and
        // select, while [a,c] breaks at i == 1.
        if (selectedEntity != null && entity.params.size() == selectedEntity.params.size()) {
            // selected only when every param value matches the selected entity
            for (int i = 0; i < entity.params.size(); i++) {
                if (!TextUtils.equals(entity.params.get(i).value, selectedEntity.params.get(i).value)) {
                    break;
                }
                if (i == entity.params.size() - 1) {
                    itemView.setSelected(true);
                    ivDelete.setVisibility(View.VISIBLE);
                    BaseHhzImageLoader.loadImage(ivDelete, "");
                    EventBus.getDefault().post(new FilterChangedEvent(1));
                }
            }
        }
        tvTag.setText(entity.name);
    }
}
