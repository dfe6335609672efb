/*
 * Shows one area tag. A tap logs a "hot_area" filter-area event and then hands the view to the
 * caller's listener. bind stores the entity as the layout's R.id.tag_item tag, so that listener
 * can read which area was chosen from the clicked view.
 */
package com.lorroro.m.ui.decoration.common.chooseaddress;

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
    TextView areaText;
    RelativeLayout tagLayout;

    public DesignersChildTagHolder(View itemView, View.OnClickListener tagclickListener) {
        super(itemView);
        areaText = (TextView) itemView.findViewById(R.id.tv_tag);
        tagLayout = (RelativeLayout) itemView.findViewById(R.id.rl_tag);
        tagLayout.setOnClickListener((View v) -> { onTagClick(tagclickListener, v); });
    }


    private static void onTagClick(View.OnClickListener tagclickListener, View v) {
        VdsAgent.lambdaOnClick(v);
        AnalysisProxyFactory.create3(AnalysisAPI.class).clickArticleFilterArea("hot_area");

        tagclickListener.onClick(v);
    }

    public void bind(DesignerSearchEntity designerSearchEntity) {
        // Falls back to city_name when area_name is null or empty, so a city-level entry still
        // gets a label.
        areaText.setText(TextUtils.isEmpty(designerSearchEntity.area_name) ? designerSearchEntity.city_name : designerSearchEntity.area_name);
        tagLayout.setTag(R.id.tag_item, designerSearchEntity);
    }
}
