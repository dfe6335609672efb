/*
 * A tag-picker screen. It reads the caller's current tag text, downloads the full tag list, shows
 * each tag as a toggleable chip in a FlowLayout, and returns the chosen tags on confirm. Control
 * runs onCreate, then initView, then requestDefaultTag; the async mCallback fills mData and calls
 * initResponse, which pre-checks matching tags and builds the chips. Each TagsBean's check flag
 * holds the selection state. checkedTag gathers every bean that was pre-checked or toggled, so
 * confirm returns beans with check true or false.
 */
package com.lorroro.m.ui.acitivty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.m.R;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.bean.ZoneTagEntity;
import com.lorroro.m.ui.net.Api;
import com.lorroro.m.ui.net.MCallback;
import com.lorroro.m.ui.net.RetrofitFactory;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.NetRequestUtil;
import com.alvolia.commonui.widget.flowlayout.FlowLayout;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ZongTagActivity extends BaseActivity {
    /**
     * The same key carries the caller's ZoneTagEntity in and the result entity out; initView reads
     * it through the literal "tags", which must stay equal.
     */
    private static final String PARAM_TAGS = "tags";
    @BindView(R.id.vh_iv_back)
    ImageView vhIvBack;
    @BindView(R.id.vh_tv_title)
    TextView vhTvTitle;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.base_layout)
    FrameLayout baseLayout;
    @BindView(R.id.flow_layout)
    FlowLayout flowLayout;

    /**
     * Null when the launch intent has no tags extra, in which case no tag starts checked.
     */
    String tagsText;
    private int unfocus_color;
    private int focus_color;
    /**
     * A bean is appended when first pre-checked or clicked and is never removed; deselecting only
     * clears its check flag.
     */
    private ArrayList<ZoneTagEntity.TagsBean> checkedTag = new ArrayList<>();//用来存放被选中的
    private List<ZoneTagEntity.TagsBean> mData = new ArrayList<>();

    /**
     * Starts the picker for a result. The caller gets result code 56 with a ZoneTagEntity under
     * PARAM_TAGS, and "pre_page" holds the launching activity's simple class name.
     */
    public static void LaunchActivity(Activity context, int request, ZoneTagEntity tages) {
        Intent intent = new Intent(context, ZongTagActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_TAGS, tages);
        context.startActivityForResult(intent, request);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zone_tag);
        // Binding must come before initView, which writes into vhTvTitle.
        ButterKnife.bind(this);
        initView();
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    private void initView() {
        vhTvTitle.setText("选择空间");

        Intent intent = getIntent();

        if (intent.hasExtra("tags")) {
            ZoneTagEntity zoneTagEntity = intent.getParcelableExtra("tags");
            tagsText = zoneTagEntity.getTagText();
        }
        // Both colours are loaded before the request is sent, so they are set before the callback
        // builds any chip.
        focus_color = context.getResources().getColor(R.color.white);
        unfocus_color = context.getResources().getColor(R.color.all_cont_color);
        // "1" is passed to the request as its force argument.
        requestDefaultTag("1");
    }


    /**
     * Must run only after mData is filled. It first syncs check flags from tagsText, then adds one
     * TextView per bean, all sharing one LayoutParams with equal margins on every side.
     */
    private void initResponse() {
        initChekcedTag();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 7 dp is converted to pixels for the current screen density.
        int space = DensityUtil.dip2px(context, 7);
        lp.setMargins(space, space, space, space);

        int size = mData.size();
        for (int i = 0; i < size; i++) {
            final ZoneTagEntity.TagsBean info = mData.get(i);
            TextView tv = new TextView(context);
            tv.setText("#" + info.getTag());
            // The bean rides on the view so the shared-style lambda reads the bean that belongs to
            // the tapped chip.
            tv.setTag(info);
            tv.setOnClickListener(v -> {
                ZoneTagEntity.TagsBean clickedInfo = (ZoneTagEntity.TagsBean) v.getTag();
                if (clickedInfo.check) {
                    clickedInfo.check = false;
                    v.setBackgroundResource(R.drawable.share_unfocus_border);
                    ((TextView) v).setTextColor(unfocus_color);
                } else {
                    clickedInfo.check = true;
                    v.setBackgroundResource(R.drawable.share_focus_border);
                    ((TextView) v).setTextColor(focus_color);
                }

                // For an already listed tag, hasThisTag copies the new check value onto it. For
                // example, tapping A once adds it with check true, and tapping again sets it to
                // false, leaving it in checkedTag.
                boolean hasTag = hasThisTag(clickedInfo);
                if (!hasTag) {
                    checkedTag.add(clickedInfo);
                }

            });
            // The initial style comes from the check flag set by initChekcedTag.
            initTagView(tv, info);

            flowLayout.addView(tv, lp);
        }
    }

    /**
     * Applies the focused or unfocused background and text colour to match the bean's check flag.
     */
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
     * 判断有标签同步Tag的check
     */
    private void initChekcedTag(){
        // Does nothing when tagsText is null or empty; otherwise every matching bean is both
        // flagged and added to checkedTag.
        int sizeAll = mData.size();
        if (!TextUtils.isEmpty(tagsText)) {
            List<String> selectedTags = Arrays.asList(tagsText.trim().split("\\s+"));
            for (int j = 0; j < sizeAll; j++) {

                // tagsText is the caller's description, where each chosen tag stands as "#tag".
                // A tag matches when "#" + tag equals one of its space-separated words, so with
                // "#A #B" both A and B are checked, and "#AB" checks only AB.
                if (selectedTags.contains("#" + mData.get(j).getTag())) {
                    mData.get(j).check = true;
                    checkedTag.add(mData.get(j));
                }
            }
        }
    }

    /**
     * 判断是第二次点击
     */
    private boolean hasThisTag(ZoneTagEntity.TagsBean info) {
        // Matches by tag text, not by object, so a bean with the same text counts as already
        // present and takes on the clicked bean's check value.
        int size = checkedTag.size();
        for (int i = 0; i < size; i++) {
            ZoneTagEntity.TagsBean tagsBean = checkedTag.get(i);
            if (tagsBean.getTag().equals(info.getTag())) {
                tagsBean.check = info.check;
                return true;
            }
        }
        return false;
    }

    /**
     * The title view is also routed here, but only tv_confirm has a case, so a title tap falls
     * through with no effect.
     */
    @OnClick({R.id.vh_tv_title, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Only the extras reach the caller through setResult.
                Intent intent = new Intent();
                // The result entity's tag list is checkedTag itself, carrying each bean's check
                // flag; the receiver must read the flag to tell chosen tags from deselected ones.
                ZoneTagEntity zoneTagEntity = new ZoneTagEntity();
                zoneTagEntity.setTags(checkedTag);
                intent.putExtra(PARAM_TAGS, zoneTagEntity);
                setResult(56, intent);
                finish();
                break;
        }
    }

    /**
     * 请求默认的Tag
     */
    private void requestDefaultTag(String force) {
        // The call is enqueued, so the result arrives later in mCallback rather than before
        // initView returns.
        RetrofitFactory.createClass(Api.getZoneTag.class).getZoneTag(force).enqueue(mCallback);
    }

    /**
     * Initialised with the activity instance, before onCreate runs.
     */
    MCallback<ApiModel<ZoneTagEntity>> mCallback = new MCallback<ApiModel<ZoneTagEntity>>() {
        @Override
        public void onSuccessd(Call<ApiModel<ZoneTagEntity>> call, Response<ApiModel<ZoneTagEntity>> response) {
            // Only a body with code 1 counts as success; any other response leaves the screen
            // unchanged and skips loadComplete.
            if (response != null && response.body() != null && response.body().getCode() == 1) {
                // addAll appends to mData, and initResponse then builds a chip for every bean in
                // it.
                mData.addAll(response.body().getData().getTags());
                initResponse();
                loadComplete();
                Logger.t(context.getClass().getSimpleName()).e(mData.toString());
            }
        }

        @Override
        public void onFailed(Call<ApiModel<ZoneTagEntity>> call, Throwable t) {
            // loadComplete runs on failure as well as on success before the toast is shown.
            loadComplete();
            Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
        }
    };
}
