/*
 * Shows a looping welcome banner of three drawables. Depending on the newUser extra, it shows
 * either one go-to-homepage button or visit and login buttons. Each click stores the app version
 * code in SpUtils. The click then either starts push and opens the homepage, or routes to register
 * and login and finishes this screen 300 ms later.
 */
package com.lorroro.m.ui.account.logo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.m.R;
import com.lorroro.m.analysis.ActionTracker;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.push.PushHelper;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.utils.AppInstallUtils;
import com.lorroro.m.utils.BackPressUtil;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class IntroduceActivity extends BaseLifyCycleActivity{
    public static final String PARAMS_NEW_USER = "newUser";
    //欢迎闪屏图片
    private Integer[] pics = new Integer[]{R.drawable.welcome_g5835, R.drawable.welcome_861ea, R.drawable.welcome_c8d64};
    @BindView(R.id.cbIntroduce)
    ConvenientBanner<Integer> cbIntroduce;
    @BindView(R.id.tvLoginMode)
    TextView tvLoginMode;
    @BindView(R.id.tvVisitMode)
    TextView tvVisitMode;
    @BindView(R.id.tvToHomePage)
    TextView tvToHomePage;

    private boolean newUser;

    /**
     * Puts the caller's simple class name in pre_page on the intent that onCreate later passes to
     * NetRequestUtil.addPageStatic.
     */
    public static void LaunchActivity(Context context,boolean newUser){
        Intent intent = new Intent(context,IntroduceActivity.class);
        intent.putExtra("pre_page",context.getClass().getSimpleName());
        intent.putExtra(PARAMS_NEW_USER,newUser);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduce);
        newUser=getIntent().getBooleanExtra(PARAMS_NEW_USER,false);
        // The bound views are used right after setContentView, so binding must already be done
        // here. newUser false shows only tvToHomePage; true shows the visit and login buttons
        // instead.
        if(!newUser){
            tvToHomePage.setVisibility(View.VISIBLE);
            tvVisitMode.setVisibility(View.GONE);
            tvLoginMode.setVisibility(View.GONE);
        }else{
            tvToHomePage.setVisibility(View.GONE);
            tvVisitMode.setVisibility(View.VISIBLE);
            tvLoginMode.setVisibility(View.VISIBLE);
        }
        initData();
        NetRequestUtil.addPageStatic(getIntent(),this);
    }

    private void initData() {
        cbIntroduce.setPages(new CBViewHolderCreator<BannerHolder>() {
            @Override
            public BannerHolder createHolder() {
                return new BannerHolder();
            }
        }, Arrays.asList(pics));
        cbIntroduce.setCanLoop(true);
        // Pages advance every 3000 ms and wrap from the third back to the first because looping is
        // on.
        cbIntroduce.startTurning(3000);
    }

    /**
     * createView stores the inflated item so UpdateUI, later called on the same holder, can find
     * its image view. UpdateUI before createView would find itemView null.
     */
    public class BannerHolder implements Holder<Integer> {
        private View itemView;

        @Override
        public View createView(Context context) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_introduce, null);
            return itemView;
        }

        @Override
        public void UpdateUI(Context context, int i, Integer pic) {
            HhzImageView mImageView = (HhzImageView) itemView.findViewById(R.id.imageView);
            mImageView.setTag(R.id.tag_item, i);
            BaseHhzImageLoader.loadResourceImage(mImageView, pic.intValue());
        }
    }


    @Override
    public void onBackPressed() {
         BackPressUtil.handleBack(this);
    }

    @OnClick({R.id.tvVisitMode, R.id.tvLoginMode,R.id.tvToHomePage})
    public void onClick(View view) {
        // Written on every handled click, before the branch, so every exit from this screen
        // records the version code.
        SpUtils.put(this, "version_code", AppInstallUtils.getVersionCode(this));
        switch (view.getId()) {
            case R.id.tvVisitMode:
               // Visitor path: push starts, the homepage opens with this class's simple name as
               // source, and the screen finishes at once.
               PushHelper.start();
                RouteNavigator.openHomepage(this, IntroduceActivity.class.getSimpleName(), null, 0, "", false);
                finish();
                break;
            case R.id.tvLoginMode:
                ((ActionTracker)ServiceLocator.get(ActionTracker.class)).onLoginClick();
                RouteNavigator.toRegisterAndLogin();
                // Finish runs 300 ms later on the main thread, so this screen stays in place while
                // the login route opens.
                AndroidSchedulers.mainThread().scheduleDirect(this::finish,300,TimeUnit.MILLISECONDS);
                break;
            case R.id.tvToHomePage:
                // A user with no logged-in account goes to login, just like the login button.
                // Otherwise the user takes the same path as a visitor.
                if (!JApplication.getInstance().getCurrentUserCache().haveLoginUser()) {
                    RouteNavigator.toRegisterAndLogin();
                    AndroidSchedulers.mainThread().scheduleDirect(this::finish,300,TimeUnit.MILLISECONDS);
                } else {
                    PushHelper.start();
                    RouteNavigator.openHomepage(this, IntroduceActivity.class.getSimpleName(), null, 0, "", false);
                    finish();
                }
                break;

        }
    }
}
