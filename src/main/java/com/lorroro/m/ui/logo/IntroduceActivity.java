package com.lorroro.m.ui.logo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.push.PushManager;
import com.lorroro.m.router.Router;
import com.lorroro.m.router.RouterBase;
import com.lorroro.m.ui.account.UserCacheManager;
import com.lorroro.m.utils.SharedPrefenceUtil;
import com.lorroro.mobile.utils.AppExitUtils;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.imageView.HhzImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * Intro screen with a looping three-image banner. The newUser extra decides which buttons show:
 * tvToHomePage alone, or the visit and login pair.
 */
public class IntroduceActivity extends BaseLifyCycleActivity {
    public static final String PARAMS_NEW_USER = "newUser";
    private Integer[] pics = new Integer[]{R.mipmap.intro_320_1, R.mipmap.intro_320_2, R.mipmap.intro_320_3};

    private ConvenientBanner<Integer> cbIntroduce;
    private TextView tvLoginMode;
    private TextView tvVisitMode;
    private TextView tvToHomePage;
    private boolean newUser;

    //添加引导页参数
    public static void LaunchActivity(Context context, boolean newUser) {
        Intent intent = new Intent(context, IntroduceActivity.class);
        // Passes the launching screen's simple class name under "pre_page".
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAMS_NEW_USER, newUser);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        AppExitUtils.exitOnBackPress(this);
    }

    private void bindView() {
        cbIntroduce = (ConvenientBanner<Integer>) findViewById(R.id.cbIntroduce);
        tvLoginMode = (TextView) findViewById(R.id.tvLoginMode);
        tvVisitMode = (TextView) findViewById(R.id.tvVisitMode);
        tvToHomePage = (TextView) findViewById(R.id.tvToHomePage);

        tvVisitMode.setOnClickListener(v -> {
            // Every button stores the current version code first, whichever screen it opens next.
            insertVersionCode();
            PushManager.registerPush(getApplication());
            RouterBase.toHomePage(this, IntroduceActivity.class.getSimpleName(), null, 0, "", false);
            finish();
        });

        tvLoginMode.setOnClickListener(v -> {
            insertVersionCode();
            AnalysisProxyFactory.create3(AnalysisAPI.class).introduceLoginClick();
            Router.toLogin();
            // Finish is posted to the main thread 300 ms later instead of running at once. The
            // visit path, by contrast, finishes immediately after opening main.
            AndroidSchedulers.mainThread().scheduleDirect(this::finish, 300L, TimeUnit.MILLISECONDS);
        });

        tvToHomePage.setOnClickListener(v -> {
            insertVersionCode();
            //查看是否已登陆
            if (!UserCacheManager.INSTANCE.getCurrentUserCache().haveLoginUser()) {
                //未登陆,跳转登陆页面
                Router.toLogin();
                // Same 300 ms delayed finish as the login button. The logged-in branch below
                // finishes at once.
                AndroidSchedulers.mainThread().scheduleDirect(this::finish, 300L, TimeUnit.MILLISECONDS);
            } else {
                //已登陆
                PushManager.registerPush(getApplication());
                RouterBase.toHomePage(this, IntroduceActivity.class.getSimpleName(), null,
                        0, "", false);
                finish();
            }
        });
    }

    private void initData() {
        cbIntroduce.setPages(new CBViewHolderCreator() {
            @Override
            public BannerImageHolder createHolder(View itemView) {
                return new BannerImageHolder(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.image_item;
            }
        }, Arrays.asList(pics));
        // Loops the pages and turns them automatically every 3000 ms.
        cbIntroduce.setCanLoop(true);
        cbIntroduce.startTurning(3000);
    }

    /**
     * UpdateUI reads the rootView kept by createView, so it must run after createView on the same
     * holder instance.
     */
    public class BannerImageHolder extends com.bigkoo.convenientbanner.holder.Holder<Integer> {
        private View rootView;

        public BannerImageHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void updateUI(Integer data) {
            HhzImageView imgView = (HhzImageView) rootView.findViewById(R.id.imgView);
            imgView.setTag(R.id.tag_position, getAdapterPosition());
            HhzImageLoader.loadImageResourceTo(imgView, data.intValue());
        }

        @Override
        protected void initView(View itemView) {
            // The banner inflates image_item for each page and hands it in here.
            rootView = itemView;
        }
    }

    private void insertVersionCode() {
        // Saved under "version_code".
        SharedPrefenceUtil.insertInt(this, "version_code", SharedPrefenceUtil.getVersionCode(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduce);
        // Must run before the visibility block and initData, since it assigns the views both use.
        bindView();
        // A missing extra counts as false, which gives the returning-user layout with only
        // tvToHomePage visible.
        newUser = getIntent().getBooleanExtra(PARAMS_NEW_USER, false);
        if (!newUser) {
            tvToHomePage.setVisibility(View.VISIBLE);
            tvVisitMode.setVisibility(View.GONE);
            tvLoginMode.setVisibility(View.GONE);
        } else {
            tvToHomePage.setVisibility(View.GONE);
            tvVisitMode.setVisibility(View.VISIBLE);
            tvLoginMode.setVisibility(View.VISIBLE);
        }
        initData();
        NetRequestUtil.addPageStatic(getIntent(), this);
    }
}
