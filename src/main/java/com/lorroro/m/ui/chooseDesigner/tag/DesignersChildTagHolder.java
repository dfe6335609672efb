/*
 * Cell holder for one tag in the designer tag grid. It shows the entity's city name and marks the
 * whole cell as selected when that name matches the selection. Each tap is reported to VdsAgent,
 * logged as a click event and then passed to the shared listener. The listener receives rlTag,
 * which carries the cell's entity under tag_model.
 */
package com.lorroro.m.ui.chooseDesigner.tag;

import com.lorroro.m.analysis.ServiceLocator;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.DesignerSearchEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.analysis.ClickTrackEvent;

public class DesignersChildTagHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.rl_tag)
    RelativeLayout rlTag;

    public DesignersChildTagHolder(View view, View.OnClickListener listener) {
        super(view);
        ButterKnife.bind(this, view);
        // The lambda is created once per holder, and the entity stored on rlTag at bind time tells
        // recycled cells apart.
        rlTag.setOnClickListener(view1 -> {
            VdsAgent.lambdaOnClick(view1);
            // Every cell logs the same "hot_area" name, whichever tag is tapped.
            ServiceLocator.create(ClickTrackEvent.class).trackClick("hot_area");
            listener.onClick(view1);
        });
    }

    public void bindData(DesignerSearchEntity entity, DesignerSearchEntity selectedEntity) {
        tvTag.setText(entity.city_name);
        // Selection is decided by city name, so any entity sharing the selected city_name shows as
        // selected. selectedEntity must be non-null here.
        itemView.setSelected(TextUtils.equals(entity.city_name, selectedEntity.city_name));
        rlTag.setTag(R.id.tag_model, entity);
    }
}
