/*
 * Builds the "today recommend" card: a title, an optional subtitle and a three-column grid of
 * photos fed by `RecommGridAdapter`. Clicking the card reports a feature click and opens the
 * recommend page. Clicking a photo reads that photo's position from its tag, reports its id to two
 * analytics APIs and opens photo detail. The card click runs inside an AspectJ join point, and
 * `ViewOnClickListenerAspectj` receives that join point after every card click.
 */
package com.lorroro.m.ui.viewHolder.feed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.FromAnalysisInfo;
import com.entity.PhotoListInfo;
import com.entity.RecommendEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.alvolia.commonui.widget.managerdecoration.PhotoItemDecoration;
import com.alvolia.commonui.widget.managerdecoration.WrapContentGridLayoutManager;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.homepage.home.todayRcommend.RecommGridAdapter;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TodayRecommViewHolder extends RecyclerView.ViewHolder {
    ImageView icon;
    TextView title;
    TextView subtitle;
    LinearLayout titleLayout;
    HhzRecyclerView recyclerView;

    public TodayRecommViewHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.iv_today_recomm);
        title = itemView.findViewById(R.id.tv_title);
        subtitle = itemView.findViewById(R.id.tv_subtitle);
        titleLayout = itemView.findViewById(R.id.lin_title);
        recyclerView = itemView.findViewById(R.id.recycleView);
    }

    /**
     * Built once by the static initializer and shared by every `openRecommend` call.
     */
    private static JoinPoint.StaticPart clickPointcut;

    static {
        initPointcuts();
    }

    /**
     * Describes a method-execution join point for a void method of this class that takes a single
     * `View` named `view`.
     */
    private static void initPointcuts() {
        Factory factory = new Factory("TodayRecommViewHolder.java", TodayRecommViewHolder.class);
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda$initHolder$0", "com.lorroro.m.ui.viewHolder.feed.TodayRecommViewHolder", "android.view.View", "view", "", "void"), 0);
    }

    /**
     * A new join point is made for each click. The finally block hands it to the aspect even if
     * reporting or navigation throws. Navigation passes the fixed arguments "recommend", an empty
     * string and true.
     */
    private static void openRecommend(View view) {
        JoinPoint makeJP = Factory.makeJP(clickPointcut, null, null, view);
        try {
            VdsAgent.lambdaOnClick(view);

            AnalysisProxyFactory.create(AnalysisAPI.class).reportFeatureSuggestClick();
            RouteNavigator.openTodayRecommend("recommend", "", true);

        } finally {
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(makeJP);
        }
    }

    /**
     * The clicked view must carry its row index as an Integer under `tag_position`, and that index
     * must be valid for `info.rows`. The same row supplies the id for both analytics reports and
     * the data for photo detail.
     */
    private static void onPhotoClick(RecommendEntity.RecommendInfo info, FromAnalysisInfo fromAnalysisInfo, View view) {
        VdsAgent.lambdaOnClick(view);
        int position = (int) view.getTag(R.id.tag_position);

        String openId = info.rows.get(position).photo_info.id;
        AnalysisProxyFactory.create(AnalysisAPI.class).reportFeaturePhotoClick(openId);
        ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeAction("today_contents", openId, "note");

        PhotoListInfo photoListInfo = info.rows.get(position);
        RouteNavigator.openPhotoDetailStat(photoListInfo.photo_info.id, photoListInfo, false, "photoDetail", fromAnalysisInfo, info.rows.get(position).statSign);
    }

    /**
     * The listeners are recreated on every bind so they capture the current entity rather than a
     * recycled one. The layout manager and adapter are also replaced each time. The decoration is
     * added only when none exists, because bind runs repeatedly and each extra decoration would
     * add more spacing.
     */
    public void bind(RecommendEntity.RecommendInfo today_recomm, FromAnalysisInfo fromAnalysisInfo) {
        itemView.setOnClickListener((View view) -> openRecommend(view));
        View.OnClickListener listener = (view) -> onPhotoClick(today_recomm, fromAnalysisInfo, view);

        WrapContentGridLayoutManager gridLayoutManager = new WrapContentGridLayoutManager(recyclerView.getContext(), 3);
        PhotoItemDecoration itemDecoration = new PhotoItemDecoration(DisplayUtils.dipToPx(recyclerView.getContext(), 1), 3, 0, 0);
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setLayoutManager(gridLayoutManager);

        RecommGridAdapter adapter = new RecommGridAdapter(recyclerView.getContext(), today_recomm.rows, "", listener, null);
        recyclerView.setAdapter(adapter);

        // An empty title leaves whatever text the view already shows.
        if (!TextUtils.isEmpty(today_recomm.title)) {
            title.setText(today_recomm.title);
        }
        // An empty description hides the subtitle and leaves its old text in place; a non-empty
        // one shows it and sets the text.
        int visibility = TextUtils.isEmpty(today_recomm.desc) ? View.GONE : View.VISIBLE;
        subtitle.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(subtitle, visibility);
        if (!TextUtils.isEmpty(today_recomm.desc)) {
            subtitle.setText(today_recomm.desc);
        }
    }

    /**
     * Applies 8dp left and right margins to both the title row and the grid. Both views must sit
     * in a `RelativeLayout`, because their layout params are cast to that type.
     */
    public void adjustMargins() {
        int rightMargin = DisplayUtils.dipToPx(titleLayout.getContext(), 8);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleLayout.getLayoutParams();
        layoutParams.rightMargin = rightMargin;
        layoutParams.leftMargin = rightMargin;
        titleLayout.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams recyclerLayoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
        recyclerLayoutParams.rightMargin = rightMargin;
        recyclerLayoutParams.leftMargin = rightMargin;
        recyclerView.setLayoutParams(recyclerLayoutParams);
    }
}
