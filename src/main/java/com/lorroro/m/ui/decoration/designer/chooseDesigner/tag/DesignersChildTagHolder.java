/*
 * Shows one tag row in a RecyclerView by putting an entity's city name into the text view, and
 * sends clicks on the row container to a shared listener after it logs an analytics click.
 */
package com.lorroro.m.ui.decoration.designer.chooseDesigner.tag;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.DesignerSearchEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalyticsEvents;
import com.lorroro.m.analysis.ServiceLocator;

public class DesignersChildTagHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.rl_tag)
    RelativeLayout rlTag;

    public DesignersChildTagHolder(View itemView, View.OnClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The listener receives rlTag as v, so it can read back the entity that bindEntity stored
        // in the view tag.
        rlTag.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            ServiceLocator.get(AnalyticsEvents.class).trackClick("hot_area");
            listener.onClick(v);
        });
    }

    public void bindEntity(DesignerSearchEntity value) {
        tvTag.setText(value.city_name);
        // The entity is stored under tag_key_entity so the click path above can tell which entity
        // was tapped; until bindEntity runs, this tag is not set.
        rlTag.setTag(R.id.tag_key_entity, value);
    }
}
