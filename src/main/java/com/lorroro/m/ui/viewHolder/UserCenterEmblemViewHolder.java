/*
 * Builds a horizontal row of emblem views on a user's profile and routes taps on them. The
 * constructor stores the owner's uid in the analytics source info. It also creates one click
 * listener that is shared by the "all" button and by every view that bindEmblems adds. bindEmblems
 * picks a layout by type: type "4" adds bare 100dp images and hides the button, and any other type
 * inflates a titled item per entity and shows the button. Each added view carries its entity and
 * the given id as view tags, and the click handler reads them back to report the click and open
 * the emblem's link.
 */
package com.lorroro.m.ui.viewHolder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.NewEmblemAdornEntity;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.List;

import analysis.AnalysisReporter;

public class UserCenterEmblemViewHolder extends RecyclerView.ViewHolder {


    /**
     * One listener instance, built in the constructor and shared by the all button and every
     * emblem view; onEmblemClick tells them apart only by view id.
     */
    private View.OnClickListener clickListener;
    LinearLayout emblemContainer;
    TextView groupTitle;
    TextView allButton;
    /**
     * Source info passed to LinkRouter when an emblem link opens; it is filled once in the
     * constructor with the page name and the owner's uid.
     */
    private FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();

    /**
     * userInfos must be non-null, because its uid is read here and read again on every click
     * through the captured lambda.
     */
    public UserCenterEmblemViewHolder(View itemView, HZUserInfo userInfos) {
        super(itemView);
        fromAnalysisInfo.act_from = "UserDetail";
        fromAnalysisInfo.act_params.put("owner_id", userInfos.uid);
        emblemContainer = (LinearLayout) itemView.findViewById(R.id.ll_emblem);
        groupTitle = (TextView) itemView.findViewById(R.id.tvGroupTitle);
        allButton = (TextView) itemView.findViewById(R.id.tv_all);
        clickListener = v -> onEmblemClick(userInfos, itemView, v);
        this.allButton.setOnClickListener(clickListener);
    }

    /**
     * Any view other than the all button is expected to hold an entity under tag_item and a String
     * under tag_id, as bindEmblems sets them. An emblem without totem info is ignored. The click
     * is reported before navigation, and navigation happens only when the link is non-empty.
     */
    private void onEmblemClick(HZUserInfo userInfos, View itemView, View v) {
        if (v.getId() == R.id.tv_all) {
            // The source name passed along is the simple class name of the clicked view's context.
            RouteNavigator.openNormalWeb(v.getContext().getClass().getSimpleName(), AppConstants.getDesignerHonerTimelineUrl(userInfos.uid), null, 0);
        } else {
            NewEmblemAdornEntity newEmblemAdornEntity = (NewEmblemAdornEntity) v.getTag(R.id.tag_item);
            if (newEmblemAdornEntity.getTotemInfo() == null) return;
            String tag_id = (String) v.getTag(R.id.tag_id);
            // tag_id holds the id argument that was given to bindEmblems, and it is reported
            // together with the totem's own id.
            AnalysisProxyFactory.create3(AnalysisAPI.class).clickBadge(tag_id, newEmblemAdornEntity.getTotemInfo().id);
            if (!TextUtils.isEmpty(newEmblemAdornEntity.getTotemInfo().link)) {
                LinkRouter.openLink(itemView.getContext(), newEmblemAdornEntity.getTotemInfo().link,
                        "badge", fromAnalysisInfo, null
                );
            }
        }

    }

    public void bindEmblems(List<NewEmblemAdornEntity> newEmblemAdornEntityList, String type, String id) {
        // Clearing first stops a recycled holder from stacking views from its earlier binding.
        emblemContainer.removeAllViews();
        if (TextUtils.equals(type, "4")) {
            allButton.setVisibility(View.GONE);
            groupTitle.setText("徽章");
            // Null entries and entries without totem info are skipped, but i still counts them, so
            // margins follow list positions rather than shown views.
            for (int i = 0; i < newEmblemAdornEntityList.size(); i++) {
                NewEmblemAdornEntity newEmblemAdornEntity = newEmblemAdornEntityList.get(i);
                if (newEmblemAdornEntity != null && newEmblemAdornEntity.getTotemInfo() != null) {
                    HhzImageView hhzImageView = new HhzImageView(itemView.getContext());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtils.dipToPx(itemView.getContext(), 100)
                            , DisplayUtils.dipToPx(itemView.getContext(), 100));
                    // For a list of 3, the first image gets 20dp left and 15dp right, the second 0
                    // and 15dp, and the last 0 and 20dp. If the last entry is skipped, the last
                    // image shown keeps a 15dp right margin.
                    params.setMargins(i == 0 ? DisplayUtils.dipToPx(itemView.getContext(), 20) : 0, 0, DisplayUtils.dipToPx(itemView.getContext(), i == newEmblemAdornEntityList.size() - 1 ? 20 : 15), 0);
                    hhzImageView.setLayoutParams(params);
                    hhzImageView.setTag(R.id.tag_item, newEmblemAdornEntity);
                    hhzImageView.setTag(R.id.tag_type, type);
                    hhzImageView.setTag(R.id.tag_id, id);
                    hhzImageView.setOnClickListener(clickListener);
                    // In this branch type equals "4", so badge_img is the image that gets loaded.
                    String url = TextUtils.equals(type, "2") ? newEmblemAdornEntity.getTotemInfo().url : newEmblemAdornEntity.getTotemInfo().badge_img;
                    BaseHhzImageLoader.loadImage(hhzImageView, url);
                    AnalysisReporter.reportViewClick(newEmblemAdornEntity.getStatSign(), hhzImageView);
                    emblemContainer.addView(hhzImageView);
                }
            }
        } else {
            allButton.setVisibility(View.VISIBLE);
            groupTitle.setText("营造家奖");
            for (int i = 0; i < newEmblemAdornEntityList.size(); i++) {
                NewEmblemAdornEntity newEmblemAdornEntity = newEmblemAdornEntityList.get(i);
                if (newEmblemAdornEntity != null && newEmblemAdornEntity.getTotemInfo() != null) {
                    // Inflating with a null parent drops the root's XML layout attributes, so the
                    // container's default layout params apply when the view is added.
                    View view = LayoutInflater.from(emblemContainer.getContext())
                            .inflate(R.layout.item_designer_emblem, null, false);
                    ((TextView) view.findViewById(R.id.tvTitle)).setText(newEmblemAdornEntity.getTotemInfo().name);
                    HhzImageView imageView = view.findViewById(R.id.ivPhoto);
                    view.setTag(R.id.tag_item, newEmblemAdornEntity);
                    view.setTag(R.id.tag_type, type);
                    view.setTag(R.id.tag_id, id);
                    view.setTag(R.id.tag_id, id);
                    view.setOnClickListener(clickListener);
                    // Type "2" loads the totem's url; every other type loads badge_img.
                    String url = TextUtils.equals(type, "2") ? newEmblemAdornEntity.getTotemInfo().url : newEmblemAdornEntity.getTotemInfo().badge_img;
                    BaseHhzImageLoader.loadImage(imageView, url);
                    AnalysisReporter.reportViewClick(newEmblemAdornEntityList.get(i).getStatSign(), view);
                    emblemContainer.addView(view);
                }
            }
        }
    }


}
