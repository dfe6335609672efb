/*
 * Lets the user pick hashtags, and optionally one activity entry, then returns them to the
 * launching screen. LaunchActivityForResult packs the current tags, the current activity and a
 * flag into the intent, and initView reads them back. It then either fetches the activity list
 * first with Volley and the tag list after it with Retrofit, or fetches only the tag list. Each
 * response inflates one group of clickable TextViews into linContainer: tags are tracked through
 * TagsBean.check and checkedTag, and the activity through injoyActivity and activityTextViews.
 * Tapping confirm puts checkedTag and injoyActivity into a result intent under the same keys used
 * at launch, then finishes.
 */
package com.lorroro.m.ui.acitivty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.AllTagEntity;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.InjoyActivity;
import com.lorroro.m.ui.bean.ZoneTagEntity;
import com.lorroro.m.ui.net.Api;
import com.lorroro.m.net.retrofit.RetrofitFactory;
import com.lorroro.m.utils.Constant;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.volley.FastJsonRequest;
import com.alvolia.commonui.widget.flowlayout.FlowLayout;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class ElseTagActivity extends BaseActivity {


    /**
     * Extra keys are shared by the launch intent and the result intent, so the caller reads its
     * result under the names it sent.
     */
    private static final String PARAM_ACTIVITY = "activity";
    private static final String PARAM_TAGS = "tags";
    private static final String PARAM_SHOW_ACTIVITY = "show_activity";

    @BindView(R.id.vh_iv_back)
    ImageView vhIvBack;
    @BindView(R.id.vh_tv_title)
    TextView vhTvTitle;
    @BindView(R.id.base_layout)
    FrameLayout baseLayout;
    @BindView(R.id.lin_container)
    LinearLayout linContainer;


    String tagsText;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private LayoutInflater mInflater;
    private int focus_color;
    private int unfocus_color;
    /**
     * Holds the tags the user has selected, sent back on confirm. An entry stays here after being
     * unchecked, with its check flag false.
     */
    private ArrayList<ZoneTagEntity.TagsBean> checkedTag = new ArrayList<>();

    /**
     * Holds the tags from the tag request. The same objects end up in checkedTag, so their check
     * flag is shared.
     */
    private List<ZoneTagEntity.TagsBean> mData = new ArrayList<>();
    private List<InjoyActivity> mDataActivity = new ArrayList<>();
    /**
     * Holds the selected activity: the one passed in at launch until a tap replaces it. Null means
     * none is returned.
     */
    private InjoyActivity injoyActivity;
    private boolean showActivity;
    /**
     * One view per activity, kept so that a tap can reset all of them before highlighting the new
     * one.
     */
    private ArrayList<TextView> activityTextViews = new ArrayList<>();


    /**
     * Starts the picker for a result. pre_page records the caller's simple class name, and
     * NetRequestUtil.addPageStatic receives it with the intent in onCreate. The activity extra is
     * left out when null, so initView finds no extra and starts with no selection.
     */
    public static void LaunchActivityForResult(Activity context, int requestCode, ZoneTagEntity tags, InjoyActivity activity, boolean showActivity) {
        Intent intent = new Intent(context, ElseTagActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        if (activity != null) {
            intent.putExtra(PARAM_ACTIVITY, activity);
        }
        intent.putExtra(PARAM_TAGS, tags);
        intent.putExtra(PARAM_SHOW_ACTIVITY, showActivity);
        context.startActivityForResult(intent, requestCode);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_else_tag);
        // Binding must come before initView, which writes to vhTvTitle and later to linContainer.
        ButterKnife.bind(this);
        initView();
        NetRequestUtil.addPageStatic(getIntent(), this);
    }


    private void initView() {
        vhTvTitle.setText("添加标签");
        Intent intent = getIntent();
        if (intent.hasExtra(PARAM_TAGS)) {
            ZoneTagEntity zoneTagEntity = intent.getParcelableExtra(PARAM_TAGS);
            tagsText = zoneTagEntity.getTagText();
        }
        if (intent.hasExtra(PARAM_ACTIVITY)) {
            injoyActivity = intent.getParcelableExtra(PARAM_ACTIVITY);
        } else {
            injoyActivity = null;
        }
        // Defaults to true when the extra is absent, though LaunchActivityForResult always sets
        // it.
        showActivity = intent.getBooleanExtra(PARAM_SHOW_ACTIVITY, true);

        mInflater = LayoutInflater.from(this);
        focus_color = context.getResources().getColor(R.color.white);
        // focus_color is used with the focus border drawable and unfocus_color with the unfocus
        // one, in every place views are styled.
        unfocus_color = context.getResources().getColor(R.color.all_cont_color);

        // In the activity path, the default tags are requested once the activity request ends,
        // from initResponseActivity when the list is non-empty.
        if (showActivity) {
            requestActivitys();
        } else {
            requestDefaultTag();
        }
    }

    /**
     * Fetches activities with a POST that sends no headers. Every outcome, success or error, leads
     * on to the tag request, so the tag group is always requested.
     */
    private void requestActivitys() {
        HashMap<String, String> headers = new HashMap<>();
        FastJsonRequest<AllTagEntity> fastJson = new FastJsonRequest<AllTagEntity>(Request.Method.POST, Constant.URL_MAIN + "Recommend/recommendActivity", AllTagEntity.class, headers,
                new Response.Listener<AllTagEntity>() {
                    @Override
                    public void onResponse(AllTagEntity response) {

                        // Only code 1 with a non-empty list builds the activity section. Any other
                        // response adds no activity views and requests the tags directly.
                        if (response.code == 1) {
                            if (response.data.activitys != null && response.data.activitys.size() > 0) {
                                mDataActivity.addAll(response.data.activitys);
                                initResponseActivity();
                                return;
                            }
                        }
                        requestDefaultTag();


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                requestDefaultTag();

            }
        });
        JApplication.getInstance().getRequestQueue().add(fastJson);
    }

    /**
     * Builds the tag group. It preselects tags named in tagsText, then adds one TextView per tag
     * to a FlowLayout with 7dp margins, inside a group padded 10dp left and right, and appends the
     * group to linContainer.
     */
    private void initResponseTag() {
        initChekcedTag();
        LinearLayout linTag = (LinearLayout) mInflater.inflate(R.layout.item_tag_group, null);
        int padd = DensityUtil.dip2px(context, 10);
        linTag.setPadding(padd, 0, padd, 0);
        TextView tvName = (TextView) linTag.findViewById(R.id.tv_name_user);
        ImageView tvIcon = (ImageView) linTag.findViewById(R.id.tv_icon);
        RelativeLayout layout = (RelativeLayout) linTag.findViewById(R.id.rela_layout);
        FlowLayout flowLayout = (FlowLayout) linTag.findViewById(R.id.flow_layout);
        tvName.setText("热门标签");
        tvIcon.setVisibility(View.INVISIBLE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = DensityUtil.dip2px(context, 7);
        params.setMargins(margin, margin, margin, margin);
        int size = mData.size();
        for (int i = 0; i < size; i++) {
            final ZoneTagEntity.TagsBean info = mData.get(i);
            TextView tv = new TextView(context);

            tv.setText("#" + info.getTag());
            // Stored on the view, so the listener reads the bean back from v rather than from the
            // captured info.
            tv.setTag(info);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZoneTagEntity.TagsBean info = (ZoneTagEntity.TagsBean) v.getTag();
                    if (!info.check) {//将要选中该标签
                        info.check = true;
                        v.setBackgroundResource(R.drawable.share_focus_border);
                        ((TextView) v).setTextColor(focus_color);
                    } else {
                        info.check = false;
                        v.setBackgroundResource(R.drawable.share_unfocus_border);
                        ((TextView) v).setTextColor(unfocus_color);
                    }
                    // Each tap flips check and the colors. A bean is added to checkedTag only if
                    // no entry with the same tag name is already there, so repeated taps never add
                    // duplicates. For example, tapping an unlisted tag three times adds it once
                    // and leaves check true.
                    boolean hasTag = hasThisTag(info);
                    if (!hasTag) {
                        checkedTag.add(info);
                    }
                }
            });

            // Colors the view from check, so preselected tags start highlighted.
            initTagView(tv, info);
            flowLayout.addView(tv, params);
        }
        linContainer.addView(linTag);
    }

    /**
     * Builds the activity group from mDataActivity and highlights the entry whose activity_id
     * equals the current selection.
     */
    private void initResponseActivity() {
        LinearLayout linTag = (LinearLayout) mInflater.inflate(R.layout.item_tag_group, null);
        int padd = DensityUtil.dip2px(context, 10);
        linTag.setPadding(padd, 0, padd, 0);
        // The group joins linContainer before the tag request is sent, so the tag group added from
        // that response sits below it.
        linContainer.addView(linTag);
        requestDefaultTag();




        TextView tvName = (TextView) linTag.findViewById(R.id.tv_name_user);
        ImageView tvIcon = (ImageView) linTag.findViewById(R.id.tv_icon);
        RelativeLayout layout = (RelativeLayout) linTag.findViewById(R.id.rela_layout);
        FlowLayout flowLayout = (FlowLayout) linTag.findViewById(R.id.flow_layout);
        tvName.setText("正在征集");
        tvIcon.setVisibility(View.INVISIBLE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = DensityUtil.dip2px(context, 7);
        params.setMargins(margin, margin, margin, margin);
        int size = mDataActivity.size();
        // Cleared so that the reset loop touches only the views built here.
        activityTextViews.clear();
        for (int i = 0; i < size; i++) {
            final InjoyActivity info = mDataActivity.get(i);
            TextView tv = new TextView(context);

            tv.setText("#" + info.title);
            tv.setTag(info);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only one activity can be selected. All activity views are reset before the
                    // tapped one is highlighted, and tapping the selected one again keeps it
                    // selected.
                    resetActivityTextViews();
                    InjoyActivity info = (InjoyActivity) v.getTag();
                    v.setBackgroundResource(R.drawable.share_focus_border);
                    ((TextView) v).setTextColor(focus_color);
                    injoyActivity = info;
                }
            });


            activityTextViews.add(tv);
            // An incoming activity whose id is not in the list stays in injoyActivity, but no view
            // is highlighted.
            if (injoyActivity != null && info.activity_id.equals(injoyActivity.activity_id)) {
                tv.setBackgroundResource(R.drawable.share_focus_border);
                tv.setTextColor(focus_color);
            } else {
                tv.setBackgroundResource(R.drawable.share_unfocus_border);
                tv.setTextColor(unfocus_color);
            }
            flowLayout.addView(tv, params);
        }
    }

    private void resetActivityTextViews() {
        for (int i = 0; i < activityTextViews.size(); i++) {
            activityTextViews.get(i).setBackgroundResource(R.drawable.share_unfocus_border);
            activityTextViews.get(i).setTextColor(unfocus_color);
        }
    }


    private void initTagView(TextView tv, ZoneTagEntity.TagsBean info) {
        if (info.check) {
            tv.setBackgroundResource(R.drawable.share_focus_border);
            tv.setTextColor(focus_color);
        } else {
            tv.setBackgroundResource(R.drawable.share_unfocus_border);
            tv.setTextColor(unfocus_color);
        }
    }

    /**
     * 标签已在选中列表中时同步其选中状态并返回 true
     *
     * @param info
     */
    private boolean hasThisTag(ZoneTagEntity.TagsBean info) {
        int size = checkedTag.size();
        for (int i = 0; i < size; i++) {
            ZoneTagEntity.TagsBean tagsBean = checkedTag.get(i);
            // Matching is by tag name, not by object, so a different bean with the same name also
            // counts as present.
            if (tagsBean.getTag().equals(info.getTag())) {
                tagsBean.check = info.check;
                return true;
            }
        }
        return false;
    }


    /**
     * 初始化选中标签列表
     */
    private void initChekcedTag() {
        int sizeAll = mData.size();
        // Tags are preselected when tagsText holds the "#tag " token that EditReleaseActivity
        // writes, the last one also without its space. With tagsText "nice #lamp #sofa", both
        // match, and "#floorlamp " does not preselect "lamp".
        if (!TextUtils.isEmpty(tagsText)) {
            for (int j = 0; j < sizeAll; j++) {
                if ((tagsText + " ").contains("#" + mData.get(j).getTag() + " ")) {
                    // Preselected beans are the mData objects themselves, so later taps on their
                    // views update these same entries.
                    mData.get(j).check = true;
                    checkedTag.add(mData.get(j));
                }
            }
        }
    }


    @OnClick({R.id.vh_tv_title, R.id.tv_confirm})
    public void onClick(View view) {
        // Only the confirm id is handled. A tap on the title reaches the default branch and does
        // nothing.
        switch (view.getId()) {
            case R.id.tv_confirm:
                Logger.t(context.getClass().getSimpleName()).e(checkedTag.toString());
                Intent intent = new Intent();
                // A fresh ZoneTagEntity carries only checkedTag, including any entries that were
                // unchecked after being selected.
                ZoneTagEntity zoneTagEntity = new ZoneTagEntity();
                zoneTagEntity.setTags(checkedTag);
                intent.putExtra(PARAM_TAGS, zoneTagEntity);
                if (injoyActivity != null) {
                    intent.putExtra(PARAM_ACTIVITY, injoyActivity);
                    Logger.t(context.getClass().getSimpleName()).e(injoyActivity.toString());
                }
                // The caller receives result code 57 together with this intent in
                // onActivityResult.
                setResult(57, intent);
                finish();
                break;
            default:
                break;
        }

    }

    private void requestDefaultTag() {
        // Fetches the tag list asynchronously. onFailure covers request errors and also ends
        // loading.
        RetrofitFactory.createClass(Api.ElseTag.class).getElseTag().enqueue(new retrofit2.Callback<ApiModel<ZoneTagEntity>>() {
            @Override
            public void onResponse(Call<ApiModel<ZoneTagEntity>> call, retrofit2.Response<ApiModel<ZoneTagEntity>> response) {
                // Only a non-null body with code 1 fills the tags. Loading ends in every case.
                if (response != null && response.body() != null && response.body().getCode() == 1) {
                    // The new tags are appended to mData before initResponseTag reads that list to
                    // build the views.
                    mData.addAll(response.body().getData().getTags());
                    initResponseTag();
                }
                loadComplete();
            }

            @Override
            public void onFailure(Call<ApiModel<ZoneTagEntity>> call, Throwable t) {
                loadComplete();
            }
        });
    }

}
