/*
 * Shows a user's introduction page from a user record passed as a fragment argument. newInstance
 * stores the record, onCreate reads it back, onCreateView binds the view fields through
 * ButterKnife, and onViewCreated fills them by branching on the record's type; onDestroyView then
 * releases the bindings. Type "1" shows only the profile under a fixed heading. Type "2" fills the
 * service area, price, glory value and ranking, emblems and profile. Any other type leaves the
 * layout as inflated.
 */
package com.lorroro.m.ui.userCenter;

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

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.entity.EmblemAdorn;
import com.entity.HZUserInfo;
import com.google.android.flexbox.FlexboxLayout;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.utils.DialogUtils;
import com.lorroro.m.utils.StrUtils;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.List;

public class PersonalIntroduceFragment extends BaseLifeCycleSupportFragment  {

    /**
     * Bound by id through ButterKnife; these fields are package-visible so that the binder in this
     * package can assign them.
     */
    @BindView(2131362599)
    FrameLayout mFrameContainer;
    @BindView(R.id.iv_bg)
    HhzImageView mIvBg;
    @BindView(R.id.vh_iv_back)
    ImageView mVhIvBack;
    @BindView(R.id.vh_iv_right)
    ImageView mVhIvRight;
    @BindView(R.id.rl_title_bar)
    RelativeLayout mRlTitleBar;
    @BindView(R.id.tv_service_area)
    TextView mTvServiceArea;
    @BindView(R.id.lin_service_area)
    LinearLayout mLinServiceArea;
    @BindView(R.id.tv_design_price)
    TextView mTvDesignPrice;
    @BindView(R.id.lin_design_price)
    LinearLayout mLinDesignPrice;
    @BindView(R.id.tv_design_glory_value)
    TextView mTvGloryValue;
    @BindView(R.id.iv_design_glory_value)
    ImageView mIvGloryValue;
    @BindView(R.id.iv_glory_value_toast)
    HhzImageView mIvGloryToast;
    @BindView(R.id.tv_personal_intro)
    TextView mTvPersonalIntro;
    @BindView(R.id.lin_personal_intro)
    LinearLayout mLinPersonalIntro;
    @BindView(R.id.tv_persoal_intro_title)
    TextView tv_persoal_intro_title;
    @BindView(R.id.tv_design_ranking)
    TextView mTvDesignRanking;


    public void missMsg(View view) {
    }

    /**
     * Assigned in onCreateView and used in onDestroyView, so onDestroyView relies on onCreateView
     * having run first.
     */
    Unbinder unbinder;
    /**
     * Read from the arguments in onCreate. It stays null when there are no arguments or no record,
     * and in that case onViewCreated fills nothing.
     */
    private HZUserInfo mUserInfo;

    /**
     * The record goes into the argument bundle rather than a field so that it survives when the
     * system recreates the fragment; the "user_info" key must match the one read in onCreate.
     */
    public static PersonalIntroduceFragment newInstance(HZUserInfo userInfo) {
        PersonalIntroduceFragment fragment = new PersonalIntroduceFragment();
        Bundle args = new Bundle();
        args.putParcelable("user_info", userInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments()!=null){
            mUserInfo = getArguments().getParcelable("user_info");
        }
    }

    @Override
    protected int getFragmentLayout() {
        return 2131559044;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding runs right after the base class returns the root view, so the bound fields can
        // be used from onViewCreated onward.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field, and the next onCreateView binds again to the new
        // view.
        unbinder.unbind();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mUserInfo == null) return;

        BaseHhzImageLoader.loadImageWithOptions(mIvBg, mUserInfo.cover_img, 6, 30);

        // TextUtils.equals accepts a null type, and a null type matches no branch, which leaves
        // the layout untouched.
        if (TextUtils.equals(mUserInfo.type, "1")) {
            mLinServiceArea.setVisibility(View.GONE);
            mLinDesignPrice.setVisibility(View.GONE);
            mRelaGloryValue.setVisibility(View.GONE);
            llBadge.setVisibility(View.GONE);
            mTvPersonalIntro.setText(mUserInfo.profile);
            tv_persoal_intro_title.setText("品牌简介");
        } else if (TextUtils.equals(mUserInfo.type, "2")) {
            mTvServiceArea.setText(mUserInfo.service_area);
            String priceStr;
            // Only max_price decides whether a range is shown. For example, min 200 and max 500
            // give "200-500元/平米", while max 0 gives the fixed no-price text whatever min is. If
            // accept_discuss is "1", the negotiable suffix is appended to either form.
            if (Integer.valueOf(mUserInfo.max_price) <= 0) {
                priceStr = "暂无报价";
            } else {
                priceStr = mUserInfo.min_price+ "-" + mUserInfo.max_price+ "元/平米";
            }
            if ("1".equals(mUserInfo.accept_discuss)) {
                priceStr += "（接受面议）";
            }
            mTvDesignPrice.setText(priceStr);
            mTvGloryValue.setText(String.valueOf(mUserInfo.glory_data.glory));
            int ranking = mUserInfo.glory_data.glory_exceed_percent;
            // A percent of 0 counts as no ranking. Otherwise, for example, 35 reads as exceeding
            // 35% of designers in the area name that StrUtils resolves from main_area.
            if (ranking == 0) {
                mTvDesignRanking.setText("暂无排名");
            } else {
                mTvDesignRanking.setText("超过" + StrUtils.getAreaName(mTvDesignRanking.getContext(), mUserInfo.main_area) + "的" + ranking +
                        "%设计师");
            }
            // Each tap flips the glory toast between visible and gone, so the first tap depends on
            // the visibility the layout starts it with.
            mIvGloryValue.setOnClickListener(v -> {
                if (mIvGloryToast.getVisibility() == View.VISIBLE) {
                    mIvGloryToast.setVisibility(View.GONE);
                } else {
                    mIvGloryToast.setVisibility(View.VISIBLE);
                    missMsg(mIvGloryToast);

                }
            });


            // The toast's layout params are sized from the specification value before the image is
            // loaded into the view.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvGloryToast.getLayoutParams();
            layoutParams.width = BitmapUtils.getImageWidth(mUserInfo.glory_data.specification);
            layoutParams.height = BitmapUtils.getImageHeight(mUserInfo.glory_data.specification);
            BaseHhzImageLoader.loadImage(mIvGloryToast, mUserInfo.glory_data.specification);
            // Cleared first so that only this record's emblems end up in the flow layout.
            flowLayout.removeAllViews();
            final List<EmblemAdorn> list = mUserInfo.emblem;
            if (list != null && list.size() != 0) {
                llBadge.setVisibility(View.VISIBLE);

                // 60 dp is converted to pixels for the display density, for example 180 px at a
                // density of 3.
                int mEmblemSize = DisplayUtils.dipToPx(flowLayout.getContext(), 60.0F);
                int mEmblemPadding = DisplayUtils.dipToPx(flowLayout.getContext(), 60.0F);
                for (EmblemAdorn emblem : mUserInfo.emblem) {
                    HhzImageView imageView = new HhzImageView(flowLayout.getContext());
                    LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(mEmblemSize, mEmblemPadding);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    BaseHhzImageLoader.loadImage(imageView, emblem.url);
                    // Each view carries its own emblem as a tag, so the click listener reads the
                    // emblem from the tapped view v.
                    imageView.setTag(R.id.emblem_item, emblem);

                    imageView.setOnClickListener(v -> {
                        DialogUtils.showEmblem(imageView.getContext(), (EmblemAdorn) v.getTag(R.id.emblem_item));
                    });

                    flowLayout.addView(imageView, layoutparams);
                }
            } else {
                llBadge.setVisibility(View.GONE);
            }

            mTvPersonalIntro.setText(mUserInfo.profile);
        } else if (TextUtils.equals(mUserInfo.type, "10")) {
        }


    }

    /**
     * llBadge is shown only when the record has at least one emblem, and flowLayout holds one
     * image per emblem.
     */
    @BindView(R.id.flowLayout)
    FlexboxLayout flowLayout;
    @BindView(R.id.llBadge)
    LinearLayout llBadge;
    @BindView(R.id.tv_glory_value_title)
    TextView mTvGloryValueTitle;

    @BindView(R.id.rela_glory_value)
    RelativeLayout mRelaGloryValue;


}
