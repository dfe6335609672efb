/*
 * Shows the signed-in user's profile header, a two-column grid of labels, the local cache size and
 * an update badge, and routes taps on nine views to other screens, cache clearing, sharing or an
 * app update. onCreateView binds the views, onViewCreated creates the view model and subscribes to
 * its profile, app-info and error streams, and onResume requests fresh profile and app info on
 * every return. Failures from both request streams go into loadingExceptionObs, which either
 * launches login or shows a retry view. The update path runs confirm dialog, download, MD5 check
 * and install, in that order.
 */
package com.lorroro.m.ui.acitivty.homepage.userCenter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.base.io.FileStorage;
import com.lorroro.m.AccountSafeActivity;
import com.lorroro.m.ImgActivity;
import com.lorroro.m.R;
import com.lorroro.m.ReportActivity;
import com.lorroro.m.WebViewActivity;
import com.lorroro.m.app.JApplication;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.entity.ShareInfoChangeable;
import com.lorroro.m.entity.UserManagerInfo;
import com.lorroro.m.ui.acitivty.SettingActivity;
import com.lorroro.m.ui.acitivty.userCenter.UserCenterActivity;
import com.lorroro.m.ui.bean.AppInfo;
import com.lorroro.m.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.m.ui.net.Api;
import com.lorroro.m.ui.utils.AppInfoUtils;
import com.lorroro.m.ui.utils.DownloadProgressHandler;
import com.lorroro.m.ui.utils.FileUtils;
import com.lorroro.m.ui.utils.ProgressHelper;
import com.lorroro.m.ui.utils.ReLoginUtils;
import com.lorroro.m.ui.viewModel.UpdateViewModel;
import com.lorroro.m.ui.viewModel.UserManagerViewModel;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.FileUtil;
import com.lorroro.m.utils.ShareChangeableUtil;
import com.lorroro.m.widget.HHZLoadingView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * bindToLifecycle, used by every subscription below, comes from BaseLifeCycleSupportFragment, as
 * does the layout lookup through getFragmentLayout.
 */
public class UserManagerFragment extends BaseLifeCycleSupportFragment {

    @BindView(R.id.vh_tv_title)
    TextView vhTvTitle;
    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.iv_icon)
    SimpleDraweeView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.list_title)
    RecyclerView listTitle;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.cache_size)
    TextView cacheSize;
    @BindView(R.id.setting_six)
    LinearLayout settingSix;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.fl_update)
    RelativeLayout flUpdate;
    @BindView(R.id.rl_use)
    RelativeLayout rlUse;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_upgrade)
    TextView tvUpgrade;

    /**
     * Backing list handed to the adapter by reference; setData replaces its contents in place so
     * the adapter sees new items without being recreated.
     */
    List<UserLabelInfo> list = new ArrayList<>();
    UserManagerAdapter adapter;
    UserManagerViewModel viewModel;
    /**
     * Kept from the last profile result so the share tap can read share_info and user_info; null
     * until the first result arrives.
     */
    UserManagerInfo mUserManagerInfo;
    UpdateViewModel updateViewModel;
    ShareInfoChangeable shareInfoChangeable;
    AppInfo appInfo;
    HZUserInfo userInfo;
    /**
     * Written with the server version code each time the update row is tapped.
     */
    int newVer = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("UserManager", JApplication.uid);
        // The mount state is read once here; onViewCreated uses this Boolean to decide whether to
        // measure the cache folder, relying on onCreate having run first.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            sdCardExist = true;
        } else {
            sdCardExist = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the header and badge refresh after returning from other
        // screens; viewModel is already set because onViewCreated precedes onResume.
        viewModel.getInfo(JApplication.hhz_token, JApplication.uid);
        viewModel.getAppInfo(JApplication.hhz_token);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_usermanager;
    }

    Boolean sdCardExist;
    File sdDir;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model and its subscribers are set up before any request in this method or in
        // onResume.
        bindViewModel();
        Log.d("UserManager", "uid: " + JApplication.uid);
        GridLayoutManager gridManager = new GridLayoutManager(view.getContext(), 2);
        // Cache size is shown only when storage was mounted in onCreate; otherwise cacheSize keeps
        // its layout text and sdDir stays null.
        if (sdCardExist) {
            sdDir = new File(Environment.getExternalStorageDirectory() + "/haohaozhu");
            long size = FileUtil.getFolderSize(sdDir);
            String cache;
            // Sizes above one mebibyte are shown in whole M, smaller ones in whole kb, both
            // truncated: 3,145,728 bytes gives "3M", 512,000 gives "500kb", and exactly 1,048,576
            // is not above the limit so it gives "1024kb".
            if (size > 1024 * 1024) {
                cache = (size / (1024 * 1024)) + "M";
            } else {
                cache = (size / 1024) + "kb";
            }
            cacheSize.setText(cache);

        }
        listTitle.setLayoutManager(gridManager);
        // The spinner stays until the first profile result reaches loadingComplete, or an error
        // replaces it with the retry view.
        loadingView.showLoading();
        // The adapter wraps the same list instance that setData later refills.
        adapter = new UserManagerAdapter(getActivity(), list);
        listTitle.setAdapter(adapter);
        // App info is requested here and again by onResume right after, so the badge can be set
        // twice on first display.
        viewModel.getAppInfo(JApplication.hhz_token);

    }

    private void bindViewModel() {
        viewModel = new UserManagerViewModel();
        // Results are observed on the main thread because the subscriber touches views, and
        // bindToLifecycle ends the subscription with the fragment's lifecycle.
        viewModel.getManager.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CustomErrorAction(new Action1<ApiModel<UserManagerInfo>>() {
                    @Override
                    public void call(ApiModel<UserManagerInfo> userManagerInfoApiModel) {
                        // Hides the spinner before setData fills the header and grid from the
                        // response data.
                        loadingView.loadingComplete();
                        setData(userManagerInfoApiModel.getData());
                    }
                }, CustomErrorAction.recordError(new Action1() {
                    @Override
                    public void call(Object o) {
                        // Errors are not handled here but forwarded into the shared exception
                        // stream, so both request streams end in one login-or-retry handler.
                        viewModel.loadingExceptionObs.onNext((Throwable) o);
                    }
                })));
        viewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread()).compose(bindToLifecycle()).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                // LaunchLogin gets the error first; only when it returns false is the error view
                // with a retry button shown.
                if (!ReLoginUtils.LaunchLogin((Throwable) o, getActivity())) {
                    loadingView.showError(getString(R.string.error_msg), new View.OnClickListener() {
                        @Override
                        public void onClick(View retryView) {
                            // Retry re-shows the spinner and repeats only the profile request, not
                            // the app-info request.
                            loadingView.showLoading();
                            viewModel.getInfo(JApplication.hhz_token, JApplication.uid);
                        }
                    });
                }
            }
        });
        // Unlike the profile stream, no subscribeOn is applied here; results are still delivered
        // on the main thread for the view updates.
        viewModel.appInfoObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction(new Action1() {

            @Override
            public void call(Object o) {
                // The stream carries untyped objects, so the value is cast to ApiModel<AppInfo>;
                // its data is kept in appInfo for the update tap handler.
                ApiModel<AppInfo> appInfoApiModel = (ApiModel<AppInfo>) o;
                appInfo = appInfoApiModel.data;
                int oldVerCode = AppInfoUtils.getLocalVersionCode();
                int newVerCode = appInfoApiModel.data.getAndroid().getVer_code();
                // The badge shows when the local version code is lower than the server's: local 40
                // against server 42 makes tvVersion visible in the update color, while 42 against
                // 42 hides it.
                if (oldVerCode < (newVerCode)) {
                    tvVersion.setText(getString(R.string.no_update));
                    tvVersion.setVisibility(View.VISIBLE);
                    tvVersion.setTextColor(getResources().getColor(R.color.update));
                } else {
                    tvVersion.setVisibility(View.GONE);
                }

            }
        }, CustomErrorAction.recordError(new Action1() {
            @Override
            public void call(Object o) {
                viewModel.loadingExceptionObs.onNext((Throwable) o);
            }
        })));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds every annotated field to the inflated root here, before onViewCreated, which
        // already uses them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Called from the profile subscriber on the main thread; besides filling the header it
     * publishes user_info to JApplication.userDataInfo, which the avatar tap later reads.
     */
    void setData(UserManagerInfo userManagerInfo) {
        mUserManagerInfo = userManagerInfo;
        ivIcon.setImageURI(Uri.parse(userManagerInfo.user_info.avatar));
        tvName.setText(userManagerInfo.user_info.nick);
        userInfo = userManagerInfo.user_info;
        JApplication.userDataInfo = userInfo;
        // The type string picks the badge: "2" shows the designer icon, "1" the brand icon, and
        // any other value hides it.
        if (userManagerInfo.user_info.type.equals("2")) {
            ivType.setVisibility(View.VISIBLE);
            ivType.setBackgroundResource(R.mipmap.icon_designer_pro);
        } else if (userManagerInfo.user_info.type.equals("1")) {
            ivType.setVisibility(View.VISIBLE);
            ivType.setBackgroundResource(R.mipmap.icon_brand_pro);
        } else {
            ivType.setVisibility(View.GONE);
        }
        // Refilling the shared list instead of assigning a new one keeps the adapter's reference
        // valid; notifyDataSetChanged then redraws the whole grid.
        list.clear();
        list.addAll(TitleUtils.getList(userManagerInfo));
        adapter.notifyDataSetChanged();

    }

    /**
     * One handler for all nine clickable views, told apart by id; the bindings wrap it in a
     * debouncing listener.
     */
    @OnClick({R.id.iv_icon, R.id.iv_set, R.id.rl_use, R.id.tv_recommend, R.id.tv_feedback, R.id.fl_update, R.id.setting_six, R.id.tv_about, R.id.tv_upgrade})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_icon:
                // Opens the large avatar that setData stored in JApplication.userDataInfo.
                ImgActivity.LaunchImgActivity(view.getContext(), JApplication.userDataInfo.big_avatar);
                break;
            case R.id.setting_six:
                FileUtils.clearCacheByUser(view.getContext(), cacheSize);
                break;
            case R.id.iv_set:
                SettingActivity.LaunchUserCenterActivity(view.getContext());
                break;
            case R.id.rl_use:
                // userInfo is null until the first profile result arrives, so taps before then do
                // nothing.
                if (userInfo != null) {
                    UserCenterActivity.LaunchUserCenterActivity(view.getContext(), userInfo.uid);
                }
                break;
            case R.id.tv_upgrade:
                Intent intent = new Intent(view.getContext(), WebViewActivity.class);
                intent.putExtra("url", "http://www.app-host.example/static_page/user_update");
                startActivity(intent);
                break;
            case R.id.tv_recommend:
                // Fills the server's share info with the activity, a fixed type and the user id
                // before opening the share board; nothing happens until the profile, including
                // share_info, has loaded.
                if (mUserManagerInfo != null && mUserManagerInfo.share_info != null) {
                    mUserManagerInfo.share_info.context = getActivity();
                    mUserManagerInfo.share_info.type = "photo_stat";
                    mUserManagerInfo.share_info.value = mUserManagerInfo.user_info.id;

                    ShareChangeableUtil.showShareBoard(mUserManagerInfo.share_info, false);
                }
                break;
            case R.id.tv_feedback:
                ReportActivity.LaunchActivity(view.getContext(), "uid:" + JApplication.uid, true);
                break;
            case R.id.fl_update:
                // version info not loaded yet
                if (appInfo == null) {
                    break;
                }
                // Versions are compared again at tap time rather than trusting the badge, so the
                // dialog reflects the current appInfo.
                int oldVerCode = AppInfoUtils.getLocalVersionCode();
                newVer = appInfo.getAndroid().getVer_code();
                if (oldVerCode < newVer) {
                    String title = JApplication.getInstance().getResources().getString(R.string.will_install_new_version) + appInfo.getAndroid().getVer_name() + ",是否下载";
                    String msg = JApplication.getInstance().getResources().getString(R.string.new_version_can_download) + ":\n " + appInfo.getAndroid().getUpdate_info();
                    AlertDialog mDialog = new AlertDialog.Builder(view.getContext())
                            .setTitle(title)
                            .setMessage(msg)
                            .setPositiveButton(JApplication.getInstance().getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // download receives appInfo as it is when the button is
                                    // pressed, which a newer app-info result may have replaced
                                    // since the dialog opened.
                                    if (appInfo != null) {
                                        download(appInfo);
                                    }
                                }
                            }).setNegativeButton(JApplication.getInstance().getResources().getString(R.string.cancel), null).create();
                    mDialog.show();
                } else {
                    String msg = JApplication.getInstance().getResources().getString(R.string.is_new);
                    AlertDialog alertDialog = new AlertDialog.Builder(view.getContext(), R.style.HHZAlerDialogStyle)
                            .setTitle(R.string.prompt)
                            .setMessage(msg)
                            .setNegativeButton(R.string.i_know, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    alertDialog.show();
                }
                break;
            case R.id.tv_about:
                AccountSafeActivity.LaunchActivity(view.getContext(), 2);
                break;
            default:
                break;
        }
    }

    private void download(final AppInfo appInfo) {
        final ProgressDialog dialog = new ProgressDialog(getContext());
        // Progress is shown in KB because onProgress divides both byte counts by 1024 before
        // passing them on.
        dialog.setProgressNumberFormat("%1d KB/%2d KB");
        dialog.setTitle("下载");
        dialog.setMessage("正在下载，请稍后...");
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Not cancelable, so the dialog stays until the transfer reports done or a failure path
        // dismisses it.
        dialog.setCancelable(false);
        dialog.show();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://api.app-host.example/index.php/");
        // The OkHttp client is built from ProgressHelper's builder, and the progress handler is
        // registered with the same helper before the call is enqueued.
        OkHttpClient.Builder builder = ProgressHelper.addProgress(null);
        Api.DownLoad1 retrofit = retrofitBuilder.client(builder.build()).build().create(Api.DownLoad1.class);

        ProgressHelper.setProgressHandler(new DownloadProgressHandler() {
            @Override
            protected void onProgress(long bytesRead, long contentLength, boolean done) {
                // Byte counts become whole KB cast to int: 5,242,880 bytes of content gives max
                // 5120, and 1,048,576 bytes read gives progress 1024.
                dialog.setMax((int) (contentLength / 1024));
                dialog.setProgress((int) (bytesRead / 1024));
                // The dialog closes when the transfer reports done; the success path in onResponse
                // does not dismiss it itself.
                if (done) {
                    dialog.dismiss();
                }

            }
        });
        // The download URL from the server's app info is passed whole to the API call; enqueue
        // runs it asynchronously and reports to the callback below.
        Call<ResponseBody> call = retrofit.updata(appInfo.getAndroid().getDownload_url());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-success status closes the dialog and shows a short toast without touching
                // the file.
                if (!response.isSuccessful()) {
                    dialog.dismiss();
                    Toast.makeText(dialog.getContext(), "下载失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                InputStream is = null;
                FileOutputStream fos = null;
                BufferedInputStream bis = null;
                try {
                    is = response.body().byteStream();
                    // The APK always goes to this one path, overwriting any earlier download;
                    // checkMd5 reads it back from the same path.
                    File file = new File(Environment.getExternalStorageDirectory() + "/haohaozhu", "hhz.apk");
                    fos = new FileOutputStream(file);
                    bis = new BufferedInputStream(is);
                    // Copies in 1 KB chunks until read returns -1 at end of stream.
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = bis.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                        fos.flush();
                    }
                    // Streams are closed before verification so the file is complete on disk when
                    // checkMd5 hashes it.
                    fos.close();
                    bis.close();
                    is.close();
                    checkMd5(appInfo);
                } catch (IOException e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    Toast.makeText(dialog.getContext(), "下载失败", Toast.LENGTH_SHORT).show();
                } finally {
                    // closeQuietly runs on every path, covering the IOException case where the
                    // explicit closes above were skipped.
                    FileStorage.closeQuietly(fos);
                    FileStorage.closeQuietly(bis);
                    FileStorage.closeQuietly(is);
                }


            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network-level failures take the same dismiss-and-toast path as a bad status.
                dialog.dismiss();
                Toast.makeText(dialog.getContext(), "下载失败", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Installs only when the file's MD5 equals the hash_code from app info; a null digest or a
     * mismatch leaves the file in place and shows nothing.
     */
    private void checkMd5(AppInfo appInfo) {
        File file = new File(Environment.getExternalStorageDirectory() + "/haohaozhu", "hhz.apk");
        String md5 = FileUtils.getFileMD5(file);
        if (md5 != null) {
            if (md5.equals(appInfo.getAndroid().getHash_code())) {
                installApk(getContext(), file);
            }
        }
    }

    /**
     * 安装app
     */

    public void installApk(Context context, File apkfile) {
        // A missing file does nothing; otherwise a VIEW intent with the package-archive MIME type
        // hands the file URI to the system installer.
        if (apkfile.exists()) {

            Intent installIntent = new Intent();
            // FLAG_ACTIVITY_NEW_TASK lets the intent be started from any Context, not only an
            // Activity.
            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            installIntent.setAction(Intent.ACTION_VIEW);
            installIntent.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
            context.startActivity(installIntent);
        }
    }
}
