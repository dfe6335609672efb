/*
 * Shows one tag in a price or type grid and forwards taps to a shared listener. The label uses
 * area_name when it has text and falls back to city_name otherwise. The entity is stored on the
 * tag area so the listener can read it from the view it receives, after the tap is tracked as
 * "hot_area".
 */
package com.lorroro.m.ui.decoration.tab2.designer.chooseDesigner.tag;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.DesignerSearchEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.m.R;

public class DesignersChildTagHolder extends RecyclerView.ViewHolder {
    TextView nameText;
    RelativeLayout tagLayout;

    public DesignersChildTagHolder(View itemView, View.OnClickListener itemClickListener) {
        super(itemView);
        nameText = (TextView) itemView.findViewById(R.id.tv_tag);
        tagLayout = (RelativeLayout) itemView.findViewById(R.id.rl_tag);
        // The analytics call comes first, so the tap is recorded before the shared listener acts
        // on it.
        tagLayout.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            AnalysisProxyFactory.create3(AnalysisAPI.class).trackAreaClick("hot_area");
            itemClickListener.onClick(v);
        });
    }

    public void bind(DesignerSearchEntity item) {
        // A null or "" area_name falls back to city_name. For example, area_name "" and city_name
        // "A" shows "A".
        nameText.setText(TextUtils.isEmpty(item.area_name) ? item.city_name : item.area_name);
        tagLayout.setTag(R.id.tag_item, item);
    }
}
