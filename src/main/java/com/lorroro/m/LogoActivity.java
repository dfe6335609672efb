/*
 * Shows the launch screen, fades its background image in, and then decides where the user goes
 * next. onCreate sets up a transparent status bar and starts an app-info request that may switch
 * the shared base URLs to https. It also sends a push-open statistic when the launching intent
 * carries one, caches the screen size in JApplication, and shows a locally stored logo bitmap when
 * one exists. When the 1.5 second fade ends, initIntroShow opens one of three places: the
 * introduction screen for a newer version code, registration or login when JApplication.hhz_token
 * is empty, or the home page followed by a deep-link target read from the intent's data URI. The
 * activity finishes itself on each of those paths.
 */
package com.lorroro.m;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.avos.avoscloud.AVAnalytics;
import com.avos.avoscloud.AVInstallation;
import com.lorroro.m.app.JApplication;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.acitivty.ClubActivity;
import com.lorroro.m.ui.acitivty.PublicCommentActivity;
import com.lorroro.m.ui.acitivty.answerDetail.AnswerActivity;
import com.lorroro.m.ui.acitivty.findDesigner.FindDesignerActivity;
import com.lorroro.m.ui.acitivty.flipImage.PhotoDetailsActivity;
import com.lorroro.m.ui.acitivty.homepage.HomepageActivity;
import com.lorroro.m.ui.acitivty.ideabook.ideaBookDetail.IdeaBookDetailActivity;
import com.lorroro.m.ui.acitivty.injoy.InjoyTabActivity;
import com.lorroro.m.ui.acitivty.liveGuideList.GuideActivity;
import com.lorroro.m.ui.acitivty.recommend.RecommendActivity;
import com.lorroro.m.ui.acitivty.searchTag.base.TagSearchActivity;
import com.lorroro.m.ui.acitivty.searchTag.relatedGuide.GuideListActivity;
import com.lorroro.m.ui.acitivty.searchTag.relatedQA.AskActivity;
import com.lorroro.m.ui.acitivty.shareHome.ShareActivity;
import com.lorroro.m.ui.acitivty.talkdetail.TalkDetailActivity;
import com.lorroro.m.ui.acitivty.userCenter.UserCenterActivity;
import com.lorroro.m.ui.bean.AppInfo;
import com.lorroro.m.ui.bean.IdeaBookInfo;
import com.lorroro.m.ui.bean.Statistical;
import com.lorroro.m.ui.net.Api;
import com.lorroro.m.ui.net.HttpInit;
import com.lorroro.m.ui.net.RetrofitFactory;
import com.lorroro.m.utils.Constant;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.utils.ImageTools;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.utils.SharedPrefenceUtil;
import com.lorroro.m.utils.Utility;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * Launch entry whose lifetime is the logo animation; its per-instance state is the request queue
 * and the deep-link URI.
 */
public class LogoActivity extends AppCompatActivity {

    private static final int REQUEST_LOGIN = 0;

    /**
     * Shared Volley queue taken from JApplication in onCreate; here it is used only for the
     * push-open statistics request.
     */
    private RequestQueue mQueue;

    /**
     * Deep-link data, set in initIntroShow only for VIEW or MAIN launches; it stays null
     * otherwise, and getParamIntent then does nothing.
     */
    private Uri mUri;

    /**
     * Starts this screen from any context, tagging the intent with the caller's simple class name
     * under pre_page.
     */
    public static void LaunchActivity(Context context) {
        Intent intent = new Intent(context, LogoActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initSystemBar();

        // Must come before setContentView below, because the platform throws if a window feature
        // is requested after content has been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // On API 21 and later the layout extends under a transparent status bar. The translucent
        // flag is cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added so that the window itself
        // paints the status bar colour set by setStatusBarColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        setContentView(R.layout.logo);

        // Fires the app-info request early so the https decision and service-id setup can run
        // while the logo animates; its result arrives on the main thread only after onCreate
        // returns.
        switchHttps(JApplication.hhz_token, this);

        mQueue = JApplication.getInstance().getRequestQueue();

        String deviceInfo = SharedPrefenceUtil.getDeviceInfo(this);
        Logger.t(getClass().getSimpleName()).e(deviceInfo);

        // Requests a service id only when none is stored; the same check runs again after a
        // successful app-info reply.
        initServiceId(this);

        Intent intent = getIntent();
        AVAnalytics.trackAppOpened(intent);

        // A statistics extra marks a launch from a push notification. The arrival is recorded as a
        // push_arrive event, and a pushOpen request is sent with the push_id extra and this
        // installation's AVInstallation object id.
        if (intent.hasExtra("statistics")) {
            AVAnalytics.onEvent(this, "push_arrive", getClass().getSimpleName());
            String objectId = AVInstallation.getCurrentInstallation()
                    .getObjectId();
            String push_id = intent.getStringExtra("push_id");
            // The URL is built from the current Constant.URL_MAIN. switchHttps cannot have changed
            // it yet, because its reply is delivered on the main thread, which is still busy
            // running onCreate.
            DialogUtil.pushStatstics(mQueue, Constant.URL_MAIN + "Statistics/pushOpen", push_id, objectId);
        }

        // Stores the display size in JApplication statics before any later screen is launched.
        initDisplayMetrics();

        ImageView iv = (ImageView) findViewById(R.id.logo_bg);

        // The stored logo replaces the layout's default image only when a logo_url preference
        // exists and the file Constant.FILE_PATH/logo is present. A decode that returns null
        // leaves the default image in place.
        String logoUrl = SharedPrefenceUtil.getString(this, "logo_url");
        File file = new File(Constant.FILE_PATH + "/logo");
        if (logoUrl != null && file.exists()) {
            Bitmap bitmap = ImageTools.getPhotoFromSDCard(Constant.FILE_PATH + "/logo");
            if (bitmap != null && iv != null)
                iv.setImageBitmap(bitmap);
        }

        // Fades from half to full opacity over 1500 ms. Navigation waits for the end of this
        // animation, not for a separate timer.
        AlphaAnimation aa = new AlphaAnimation(0.5f, 1.0f);
        aa.setDuration(1500);
        if (iv != null) {
            iv.startAnimation(aa);
        }
        // Attaching the listener after startAnimation still works, because the animation begins on
        // the next drawn frame rather than inside startAnimation.
        aa.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // All routing starts here, so the logo always stays on screen for the full fade.
                initIntroShow();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Checks the version first. A stored version_code below the running one opens
     * IntroduceActivity, and any deep link in the intent is not handled on that path. When
     * version_code was never stored it reads as 0, so on a first run with version code 5 the check
     * sees 5 > 0 and opens the introduction.
     */
    private void initIntroShow() {
        int lastVersionCode = SharedPrefenceUtil.getInt(this, "version_code", 0);
        int nowVersionCode = SharedPrefenceUtil.getVersionCode(this);
        if (nowVersionCode > lastVersionCode) {
            IntroduceActivity.LaunchActivity(this);
            finish();
        } else {
            // Only VIEW or MAIN launches are read for a deep link; any other action leaves mUri
            // null.
            String action = getIntent().getAction();
            if (Intent.ACTION_VIEW.equals(action)
                    || Intent.ACTION_MAIN.equals(action)) {
                mUri = getIntent().getData();
            }

            // An empty or null token means there is no session. If the open_app preference was
            // never written, RegisterActivity is started with request code 99; otherwise
            // LoginActivity is started.
            if (TextUtils.isEmpty(JApplication.hhz_token)) {
                if (SharedPrefenceUtil.getString(this, "open_app") == null)
                    RegisterActivity.LaunchActivityForResult(this, 99);
                else
                    LoginActivity.LaunchActivity(this, false);
                finish();
            } else {
                // Home is started before getParamIntent, so any deep-link screen launched next
                // sits above it in the task.
                HomepageActivity.LaunchActivityClearTop(this);
                getParamIntent(mUri);
                finish();
            }
        }
    }

    /**
     * Maps a deep-link URI to one screen by testing query parameters in a fixed order and acting
     * only on the first one present; any later parameters are ignored. For example,
     * ?uid=7&photo_id=3 opens photo details for 3, because photo_id is tested first. A URI with
     * none of the tested keys launches nothing beyond the home page. A key written with an empty
     * value, such as uid=, yields an empty string, which is not null and still selects its branch.
     */
    private void getParamIntent(Uri uri) {
        if (uri != null) {
            // sns_id is reused to hold each tested parameter's value in turn.
            String sns_id = uri.getQueryParameter("photo_id");
            if (sns_id != null) {
                PhotoDetailsActivity.LaunchPhotoDetailsActivity(this, sns_id);
            } else {
                // 个人中心
                sns_id = uri.getQueryParameter("uid");
                if (sns_id != null)
                    UserCenterActivity.LaunchUserCenterActivity(this, sns_id);
                else {
                    sns_id = uri.getQueryParameter("activity_id");
                    if (sns_id != null)
                        InjoyTabActivity.LaunchActivity(this, sns_id);
                    else {
                        sns_id = uri.getQueryParameter("url");
                        if (sns_id != null) {
                            ActivitiesPromoteActivity.LaunchActivity(this, sns_id);
                        } else {
                            sns_id = uri.getQueryParameter("normal_url");
                            if (sns_id != null) {
                                WebViewActivity.LaunchActivity(this, sns_id);
                            } else {
                                sns_id = uri.getQueryParameter("guide_id");
                                if (sns_id != null) {
                                    LiveGuideDetailsActivity.LaunchActivity(this, sns_id);
                                } else {
                                    sns_id = uri.getQueryParameter("article_id");
                                    if (sns_id != null) {
                                        ArticleDetailsActivity.LaunchActivity(this, sns_id);
                                    } else {
                                        sns_id = uri.getQueryParameter("keyword");
                                        if (sns_id != null) {
                                            // A plain keyword search records this class's name and
                                            // context in the Statistical object that is passed to
                                            // the tag search.
                                            Statistical statistical = new Statistical();
                                            statistical.keyword = sns_id;
                                            statistical.ctx = this;
                                            statistical.class_name = getClass().getSimpleName();

                                            TagSearchActivity.LanuchTagSearchActivity(this, statistical);
                                        } else {
                                            sns_id = uri.getQueryParameter("tagtogether_phototag");
                                            if (sns_id != null) {
                                                Statistical statistical = new Statistical();

                                                // The phototag and tag branches differ only in
                                                // is_vaild, "0" here and "1" below; both set
                                                // isAboutPhoto.
                                                statistical.is_vaild = "0";
                                                statistical.keyword = sns_id;
                                                statistical.isAboutPhoto = true;
                                                statistical.ctx = this;
                                                statistical.class_name = getClass().getSimpleName();

                                                TagSearchActivity.LanuchTagSearchActivity(this, statistical);
                                            } else {
                                                sns_id = uri.getQueryParameter("tagtogether_tag");
                                                if (sns_id != null) {
                                                    Statistical statistical = new Statistical();

                                                    statistical.is_vaild = "1";
                                                    statistical.keyword = sns_id;
                                                    statistical.isAboutPhoto = true;
                                                    statistical.ctx = this;
                                                    statistical.class_name = getClass().getSimpleName();

                                                    TagSearchActivity.LanuchTagSearchActivity(this, statistical);
                                                } else {
                                                    sns_id = uri.getQueryParameter("tagtogether_guidetag");
                                                    if (sns_id != null) {
                                                        GuideListActivity.LanuchGuideActivity(this, sns_id);
                                                    } else {
                                                        sns_id = uri.getQueryParameter("tagtogether_asktag");
                                                        if (sns_id != null) {
                                                            AskActivity.LanuchAggregationActivity(this, sns_id);
                                                        } else {
                                                            sns_id = uri.getQueryParameter("guide_filtertag");
                                                            if (sns_id != null) {
                                                                GuideActivity.LaunchActivity(this, sns_id);
                                                            } else {
                                                                sns_id = uri.getQueryParameter("shaijia_fiterparams");
                                                                if (sns_id != null) {
                                                                    ShareActivity.LaunchActivity(this, sns_id);
                                                                } else {
                                                                    sns_id = uri.getQueryParameter("complain");
                                                                    if (sns_id != null) {
                                                                        ReportActivity.LaunchActivity(this, sns_id, true);
                                                                    } else {
                                                                        // fromType may be absent, in which case null is
                                                                        // passed on with the main id.
                                                                        sns_id = uri.getQueryParameter("mainId");
                                                                        if (sns_id != null) {
                                                                            String fromType = uri.getQueryParameter("fromType");
                                                                            PublicCommentActivity.LaunchActivity(this, sns_id, fromType, "");
                                                                        } else {
                                                                            // The id must parse as a long. A value such as abc
                                                                            // throws NumberFormatException, and the method
                                                                            // returns without opening the idea book, leaving
                                                                            // only the home page.
                                                                            sns_id = uri.getQueryParameter("ideabookId");
                                                                            if (sns_id != null) {
                                                                                IdeaBookInfo ideaBookInfo = new IdeaBookInfo();
                                                                                try {
                                                                                    ideaBookInfo.ideabook_id = Long.parseLong(sns_id);
                                                                                } catch (NumberFormatException e) {
                                                                                    return;
                                                                                }
                                                                                IdeaBookDetailActivity.LaunchIdeaBookDetailActivity(this, ideaBookInfo, "", "");
                                                                            } else {
                                                                                sns_id = uri.getQueryParameter("recommend_photos");
                                                                                if (sns_id != null) {
                                                                                    // The value is passed on only when it is not "today"
                                                                                    // and has at least 8 characters. For example,
                                                                                    // 12345678 is forwarded, while today or 123 falls
                                                                                    // back to the launch without an argument.
                                                                                    if (!TextUtils.isEmpty(sns_id)
                                                                                            && !TextUtils.equals(sns_id, "today")
                                                                                            && sns_id.length() >= 8) {
                                                                                        RecommendActivity.LaunchRecommendAcitivity(this, sns_id);
                                                                                    } else
                                                                                        RecommendActivity.LaunchRecommendAcitivity(this);
                                                                                } else {
                                                                                    sns_id = uri.getQueryParameter("questionId");
                                                                                    if (sns_id != null) {
                                                                                        TalkDetailActivity.LaunchActivity(this, sns_id);
                                                                                    } else {
                                                                                        sns_id = uri.getQueryParameter("answerId");
                                                                                        if (sns_id != null) {
                                                                                            AnswerActivity.LaunchAnswerActivity(this, sns_id, "outLink", "");
                                                                                        } else {
                                                                                            sns_id = uri.getQueryParameter("answerId");
                                                                                            if (sns_id != null) {
                                                                                                AnswerActivity.LaunchAnswerActivity(this, sns_id, "outLink", "");
                                                                                            } else {
                                                                                                // photo-library, gallery-keyword and discover all
                                                                                                // hand their value to a second clear-top launch of
                                                                                                // the home page.
                                                                                                sns_id = uri.getQueryParameter("photo-library");
                                                                                                if (sns_id != null) {
                                                                                                    HomepageActivity.LaunchActivityClearTop(this, sns_id);
                                                                                                } else {
                                                                                                    sns_id = uri.getQueryParameter("gallery-keyword");
                                                                                                    if (sns_id != null) {
                                                                                                        HomepageActivity.LaunchActivityClearTop(this, sns_id);
                                                                                                    } else {
                                                                                                        sns_id = uri.getQueryParameter("discover");
                                                                                                        if (sns_id != null) {
                                                                                                            HomepageActivity.LaunchActivityClearTop(this, sns_id);
                                                                                                        } else {
                                                                                                            sns_id = uri.getQueryParameter("designer");
                                                                                                            if (sns_id != null) {
                                                                                                                FindDesignerActivity.LaunchActivity(this, sns_id);
                                                                                                            } else {
                                                                                                                sns_id = uri.getQueryParameter("brand");
                                                                                                                if (sns_id != null) {
                                                                                                                    // The brand value itself is not passed on; the
                                                                                                                    // screen always receives "1". The event branch below
                                                                                                                    // likewise always passes 3 to the club screen.
                                                                                                                    DayAdminActivity.LaunchActivityBrand(this, "1");
                                                                                                                } else {
                                                                                                                    sns_id = uri.getQueryParameter("event");
                                                                                                                    if (sns_id != null) {
                                                                                                                        ClubActivity.LaunchActivity(this, 3);
                                                                                                                    } else {
                                                                                                                        sns_id = uri.getQueryParameter("report");
                                                                                                                        if (sns_id != null) {
                                                                                                                            // Adds a prefix before the id and passes false where
                                                                                                                            // the complain branch passes true. For example,
                                                                                                                            // report=42 sends report_id:42.
                                                                                                                            sns_id = "report_id:" + sns_id;
                                                                                                                            ReportActivity.LaunchActivity(this, sns_id, false);
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }
    }

    private void initSystemBar() {
    }

    /**
     * Reads the default display's pixel size, which depends on the orientation at launch time,
     * into JApplication statics shared with other screens.
     */
    void initDisplayMetrics() {

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        JApplication.displayWidth = dm.widthPixels;
        JApplication.displayHeight = dm.heightPixels;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call so that Umeng analytics can time the session on this
        // screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Asks the server for a device id only while no service_id is stored. The stored device value
     * must contain a comma, and its first two parts are sent: a,b sends a and b. A value without a
     * comma would throw ArrayIndexOutOfBoundsException on split[1].
     */
    private static void initServiceId(final Activity activity) {
        if (SharedPrefenceUtil.getString(activity, "service_id") == null) {
            String deviceIdMac = SharedPrefenceUtil.getDeviceIDMAC(activity);
            String[] split = deviceIdMac.split(",");
            NetRequestUtil.getDeviceIdFromServer(activity, split[0], split[1]);
        }
    }

    /**
     * Fetches app info for the given token off the main thread and handles the reply on the main
     * thread. Only a reply with code 1 is acted on. When its https switch equals "1", both base
     * URLs are replaced and the three cached Retrofit instances are cleared.
     */
    private static void switchHttps(String hhztoken, Activity activity) {

        Observable<ApiModel<AppInfo>> httpObs = RetrofitFactory.createFapiClass(Api.CheckVersion.class).getAppInfo(hhztoken).subscribeOn(Schedulers.newThread());
        httpObs.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response ->
                {
                    if (response.code == 1) {
                        String httpsSwitch = response.data.getHttpsSwitch();
                        if (!TextUtils.isEmpty(httpsSwitch) && httpsSwitch.equals("1")) {
                            // URL_MAIN and URL_FMAIN are static and shared across the app, so
                            // every request built after this point uses the new hosts.
                            Constant.URL_MAIN = "https://api.app-host.example/index.php/Home/";
                            Constant.URL_FMAIN = "https://fapi.app-host.example/";

                            // 切换到 https 后重建 Retrofit 实例
                            RetrofitFactory.retrofit = null;
                            RetrofitFactory.retrofitFapi = null;
                            RetrofitFactory.retrofitFastJson = null;

                        }
                        // Runs on every code-1 reply, whether or not the URLs were switched. It
                        // does nothing once a service_id is stored.
                        initServiceId(activity);
                    }
                }, e -> {
                    if (e instanceof HttpInit.HHZNetWorkException) {
                    }
                    PublishSubject.create().onNext(Utility.parseException(e));
                });
    }

}
