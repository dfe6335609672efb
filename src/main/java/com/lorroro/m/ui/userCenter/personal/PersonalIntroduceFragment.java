/*
 * Shows a user's introduction page from an HZUserInfo passed in through fragment arguments.
 * newInstance stores the user in the arguments, onCreate reads it back, and onViewCreated looks up
 * the views, loads the blurred cover, then fills the page by user type. Type 1 shows only the
 * profile under a relabelled heading. Type 2 fills service area, price, glory score and ranking,
 * the badge wall and the profile. Any other type gets only the cover.
 */
package com.lorroro.m.ui.userCenter.personal;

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

import com.entity.EmblemAdorn;
import com.entity.HZUserInfo;
import com.google.android.flexbox.FlexboxLayout;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.mobile.utils.AreaUtils2;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class PersonalIntroduceFragment extends BaseLifeCycleSupportFragment {
    private static final String PARAM_USER_INFO = "user_info";
    private HZUserInfo mUserInfo;
    RelativeLayout mRelaGloryValue;
    TextView mTvGloryValueTitle;
    FlexboxLayout flowLayout;
    LinearLayout llBadge;
    TextView mTvDesignRanking;
    TextView tv_persoal_intro_title;

    LinearLayout mLinPersonalIntro;

    TextView mTvPersonalIntro;

    HhzImageView mIvGloryToast;
    ImageView mIvGloryValue;
    TextView mTvGloryValue;

    LinearLayout mLinDesignPrice;
    TextView mTvDesignPrice;


    LinearLayout mLinServiceArea;

    TextView mTvServiceArea;
    RelativeLayout mRlTitleBar;
    ImageView mVhIvRight;
    ImageView mVhIvBack;

    HhzImageView mIvBg;
    FrameLayout mFrameContainer;

    /**
     * Binds every view field by id. It has to run before any field is used, which onViewCreated
     * ensures by calling it first.
     */
    private void initView(View rootview){

        mRelaGloryValue = rootview.findViewById(R.id.rela_glory_value);
        mTvGloryValueTitle = rootview.findViewById(R.id.tv_glory_value_title);
        flowLayout = rootview.findViewById(R.id.fl_badge_wall);
        llBadge = rootview.findViewById(R.id.lin_badge);
        mTvDesignRanking = rootview.findViewById(R.id.tv_design_ranking);
        tv_persoal_intro_title = rootview.findViewById(R.id.tv_persoal_intro_title);
        mLinPersonalIntro = rootview.findViewById(R.id.lin_personal_intro);
        mTvPersonalIntro = rootview.findViewById(R.id.tv_personal_intro);

        mIvGloryToast = rootview.findViewById(R.id.iv_glory_toast);
        mIvGloryValue = rootview.findViewById(R.id.iv_glory_value);
        mTvGloryValue = rootview.findViewById(R.id.tv_glory_value);

        mLinDesignPrice = rootview.findViewById(R.id.lin_design_price);
        mTvDesignPrice = rootview.findViewById(R.id.tv_design_price);

        mLinServiceArea = rootview.findViewById(R.id.lin_service_area);
        mTvServiceArea = rootview.findViewById(R.id.tv_service_area);

        mRlTitleBar = rootview.findViewById(R.id.rlTitleBar);
        mVhIvRight = rootview.findViewById(R.id.vh_iv_right);
        mVhIvBack = rootview.findViewById(R.id.vh_iv_back);

        mIvBg = rootview.findViewById(R.id.iv_bg);
        mFrameContainer = rootview.findViewById(R.id.frame_container);



    }
    public static PersonalIntroduceFragment newInstance(HZUserInfo mUserInfo) {
        PersonalIntroduceFragment fragment = new PersonalIntroduceFragment();
        Bundle bundle = new Bundle();
        // Keeping the user in the arguments lets it survive the system recreating the fragment,
        // which a plain field would not.
        bundle.putParcelable(PARAM_USER_INFO, mUserInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mUserInfo stays null, and onViewCreated stops right after the view
        // lookup.
        if (getArguments() != null) {
            mUserInfo = getArguments().getParcelable(PARAM_USER_INFO);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_personal_introduce;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);

        // With no user the page keeps its layout defaults and nothing is loaded, not even the
        // cover.
        if (mUserInfo == null) {
            return;
        }
        // 背景图设置
        BaseHhzImageLoader.loadBlurImage(mIvBg, mUserInfo.cover_img, 6, 30);

        // TextUtils.equals accepts a null type and returns false, so a user with no type falls
        // through both branches.
        if (TextUtils.equals("1",mUserInfo.type)) {
            // Type 1 hides the service area, price, glory and badge sections and changes the intro
            // heading text.
            mLinServiceArea.setVisibility(View.GONE);
            mLinDesignPrice.setVisibility(View.GONE);
            mRelaGloryValue.setVisibility(View.GONE);
            llBadge.setVisibility(View.GONE);

            mTvPersonalIntro.setText(mUserInfo.profile);
            tv_persoal_intro_title.setText("品牌简介");
        } else if (TextUtils.equals("2",mUserInfo.type)){
            mTvServiceArea.setText(mUserInfo.service_area);

            String designCorePriceResult;
            // maxPrice alone decides between the range and the no-quote text. For example, min 100
            // and max 300 give "100-300元/平米", while max 0 gives "暂无报价".
            int maxPrice = Integer.valueOf(mUserInfo.max_price);
            if (maxPrice <= 0) {
                designCorePriceResult = "暂无报价";
            } else {
                designCorePriceResult = mUserInfo.min_price + "-" + mUserInfo.max_price + "元/平米";
            }
            // The negotiable note is appended in either case, so a user with no quote but
            // accept_discuss "1" still shows it.
            if ("1".equals(mUserInfo.accept_discuss)) {
                designCorePriceResult = designCorePriceResult + "（接受面议）";
            }
            mTvDesignPrice.setText(designCorePriceResult);

            mTvGloryValue.setText(String.valueOf(mUserInfo.glory_data.glory));

            int gloryExceedPercent = mUserInfo.glory_data.glory_exceed_percent;
            // Zero shows the no-ranking text. Otherwise, for example, 85 with the user's main area
            // reads "超过<area>的85%设计师".
            if(gloryExceedPercent == 0){
                mTvDesignRanking.setText("暂无排名");
            }else{
                mTvDesignRanking.setText("超过" + AreaUtils2.getMainAreaName(mTvDesignRanking.getContext(), mUserInfo.main_area) + "的"+ gloryExceedPercent +"%设计师");
            }

            // Tapping the glory icon toggles the explanation image, and missMsg is called only
            // when the image becomes visible.
            mIvGloryValue.setOnClickListener(v -> {
                if (mIvGloryToast.getVisibility() == View.VISIBLE) {
                    mIvGloryToast.setVisibility(View.GONE);
                } else {
                    mIvGloryToast.setVisibility(View.VISIBLE);
                    missMsg(mIvGloryToast);
                }
            });

            // size the glory toast to the specification image
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvGloryToast.getLayoutParams();
            // The toast view takes the specification image's width and height as reported by
            // BitmapUtils. These are written into the existing params object in place before the
            // image loads.
            layoutParams.width = BitmapUtils.getImageWidth(mUserInfo.glory_data.specification);
            layoutParams.height = BitmapUtils.getImageHeight(mUserInfo.glory_data.specification);
            BaseHhzImageLoader.loadImage(mIvGloryToast, mUserInfo.glory_data.specification);

            // Each badge is a fixed square, 60 passed through dipToPx for this context.
            int layoutBadgeWidth = DisplayUtils.dipToPx(flowLayout.getContext(), 60.0F);
            int layoutBadgeHeight = DisplayUtils.dipToPx(flowLayout.getContext(), 60.0F);

            // Cleared first so that binding again does not append a second set of badges.
            flowLayout.removeAllViews();
            if (mUserInfo.emblem != null && mUserInfo.emblem.size() != 0) {
                llBadge.setVisibility(View.VISIBLE);
                for (EmblemAdorn vo : mUserInfo.emblem) {
                    HhzImageView av = new HhzImageView(flowLayout.getContext());
                    LinearLayout.LayoutParams aParams = new LinearLayout
                            .LayoutParams(layoutBadgeWidth,
                                    layoutBadgeHeight);
                    av.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    BaseHhzImageLoader.loadImage(av, vo.url);
                    // The emblem is stored as a tag, so the click handler reads it from the
                    // clicked view itself.
                    av.setTag(R.id.tag_item, vo);
                    av.setOnClickListener(v -> DialogUtil.showEmblemDialog(av
                            .getContext(), (EmblemAdorn) v.getTag(R.id.tag_item)));

                    flowLayout.addView(av, aParams);
                }
            } else {
                // A null or empty emblem list hides the whole badge section.
                llBadge.setVisibility(View.GONE);
            }

            mTvPersonalIntro.setText(mUserInfo.profile);
        }
    }


    public void missMsg(View view) {
    }

}
