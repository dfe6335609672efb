/*
 * Edits a brand profile. It shows the nick, avatar, banner and intro text from an HZUserInfo
 * passed in the launching Intent, and limits the intro to 500 characters. Tapping the choice row
 * opens the photo wall with request 100, and tapping the icon row opens the banner editor with
 * request 102. onActivityResult stores the chosen image paths in imgUri and brandUri. Saving runs
 * a chain: the intro text first, then the avatar file, then the banner file. Each step starts only
 * when the one before returns code 1. The isOK flag and showToast end the chain by marking user
 * info for refresh and closing the screen.
 */
package com.lorroro.m.ui.acitivty;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.multimedia.activity.PhotoWallActivity;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.net.Api;
import com.lorroro.m.ui.net.RetrofitFactory;
import com.lorroro.m.utils.Constant;
import com.lorroro.m.utils.ImageTools;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.utils.ToastUtil;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.orhanobut.logger.Logger;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BrandEditActivity extends AppCompatActivity {
    @BindView(R.id.vh_tv_title)
    TextView vhTvTitle;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.view_bg_brand)
    SimpleDraweeView viewBgBrand;
    @BindView(R.id.choice_bg)
    ImageView choiceBg;
    @BindView(R.id.iv_icon_brand)
    SimpleDraweeView ivIconBrand;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.iv_info)
    ImageView ivInfo;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.rl_photo)
    RelativeLayout rlPhoto;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rl_choice)
    RelativeLayout rlChoice;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.rl_icon)
    RelativeLayout rlIcon;
    /**
     * Set only when the Intent carries the user info extra. Otherwise it stays null and initView
     * fills nothing.
     */
    HZUserInfo userInfo;
    /**
     * Extra keys written by the launch methods and read back in initView.
     */
    private static final String PARAM_USER_INFO = "userInfo";
    private static final String PARAM_TYPE = "type";
    /**
     * Set to false while a later upload in the chain is still pending. showToast acts only when it
     * is true.
     */
    private boolean isOK = true;

    /**
     * This launcher sends no type extra, so FROM_TYPE stays empty and the non-login save rules
     * apply.
     */
    public static void LaunchActivity(Activity context, HZUserInfo param) {
        Intent intent = new Intent(context, BrandEditActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_USER_INFO, param);
        context.startActivity(intent);
    }

    public static void LaunchActivity(Activity context, String from, HZUserInfo param) {
        Intent intent = new Intent(context, BrandEditActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_USER_INFO, param);
        intent.putExtra(PARAM_TYPE, from);
        context.startActivity(intent);
    }

    /**
     * The caller gets result code 99 only after a full successful save when from is "login".
     */
    public static void LaunchActivityForResult(Activity context, int requestCode, String from, HZUserInfo param) {
        Intent intent = new Intent(context, BrandEditActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_USER_INFO, param);
        intent.putExtra(PARAM_TYPE, from);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * The empty default lets FROM_TYPE.equals run when no type extra was sent.
     */
    String FROM_TYPE = "";
    /**
     * Each path stays empty until onActivityResult stores a local file path. A non-empty value
     * means there is a new image to upload on save.
     */
    String imgUri = "";
    String brandUri = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_edit);
        // Must run before initView, which reads the bound views.
        ButterKnife.bind(this);
        initView();
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    private void initView() {
        Intent intent = getIntent();
        if (intent.hasExtra(PARAM_TYPE)) {
            FROM_TYPE = intent.getStringExtra(PARAM_TYPE);
        }
        if (intent.hasExtra(PARAM_USER_INFO)) {
            userInfo = getIntent().getParcelableExtra(PARAM_USER_INFO);
            Logger.t("devlog").d(userInfo.toString());
            // With no avatar URL, the placeholder icon is shown instead of the image view.
            if (!TextUtils.isEmpty(userInfo.avatar)) {
                ivIcon.setVisibility(View.GONE);
                ivIconBrand.setVisibility(View.VISIBLE);
                ivIconBrand.setImageURI(Uri.parse(userInfo.avatar));
            } else {
                ivIcon.setVisibility(View.VISIBLE);
                ivIconBrand.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(userInfo.banner)) {
                viewBgBrand.setImageURI(Uri.parse(userInfo.banner));
            }
            if (!TextUtils.isEmpty(userInfo.profile)) {
                etInfo.setText(userInfo.profile);
            } else {
                // The hint appears only when the profile has no intro text.
                etInfo.setHint("品牌介绍");
            }
            tvName.setText(userInfo.nick);

            // RxTextView emits the current text as soon as it is subscribed, so the counter is set
            // at once. For example, pasting 503 characters cuts the text to 500, and that change
            // emits again and shows "500/500". The counter is wired only when user info was
            // passed.
            RxTextView.textChanges(etInfo).subscribe(ideaBookDesc -> {
                if (ideaBookDesc.length() <= 500) {
                    tvSize.setText(ideaBookDesc.length() + "/500");
                } else {
                    etInfo.setText(ideaBookDesc.subSequence(0, 500));
                    ToastUtil.show(this, R.string.brand_size);
                }
            });
        }
    }

    @OnClick({R.id.rl_icon, R.id.rl_choice, R.id.iv_back, R.id.tv_save})
    public void onClick(View view) {
        // One handler serves all four bound views, so it picks the action by view id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                upload();
                break;
            case R.id.rl_icon:
                // Request code 102 is matched in onActivityResult to load the banner file.
                BannerEditActivity.LaunchActivityForResult(this, 102, true, "brand");
                break;
            case R.id.rl_choice:
                // Request code 100 is passed here, but onActivityResult recognises the avatar by
                // result code 100.
                RouteNavigator.toPhotoWall(getClass().getSimpleName(), new PhotoWallActivity.EntryParams("avatar"), this, null, 100);

                break;
        }
    }

    /**
     * 上传数据，如果是登录过来，需要检查URL是否为空，不为空需要上传图片
     */
    private void upload() {
        // Trimmed, so intro text made only of whitespace counts as empty.
        String info = etInfo.getText().toString().trim();


        // When opened from login, both a new banner and an intro are required, and the avatar is
        // optional. Otherwise only a non-empty intro is needed, and an empty one does nothing and
        // shows no message.
        if (FROM_TYPE.equals("login")) {
            Logger.t("devlog").d(imgUri + "小图" + brandUri + "大图" + info + "信息");
            if (!TextUtils.isEmpty(brandUri) && !TextUtils.isEmpty(info)) {
                uploadInfo(info);
            } else {
                ToastUtil.show(this, "请完善品牌信息");
            }
        } else {
            if (!TextUtils.isEmpty(info)) {
                uploadInfo(info);
            }
        }
    }

    /**
     * Second step of the chain, reached only after the intro save succeeds and imgUri is set. If
     * the file is not on disk, nothing is sent and the chain ends here.
     */
    private void uploadBrandAvatar() {
        if (!TextUtils.isEmpty(imgUri)) {
            File file = new File(imgUri);
            if (file.exists()) {
                // The token is sent as a text part next to the file part, not as a plain string.
                RequestBody token = RequestBody.create(
                        MediaType.parse("text/x-markdown; charset=utf-8"),
                        JApplication.hhz_token);
                RequestBody requestFile =
                        RequestBody.create(
                                MediaType.parse("multipart/form-data"),
                                file);
                // Form field "avatar" with file name "avatar".
                MultipartBody.Part body = MultipartBody.Part.
                        createFormData("avatar", "avatar", requestFile);
                Api proxy = RetrofitFactory.
                        createFastJsonClass(Api.class);
                proxy.uploadAvatar(token, body)// 上传头像
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<ApiModel<String>>() {
                            @Override
                            public void call(ApiModel<String> brandMangeModelApiModel) {
                                // A code other than 1 ends the chain with no message.
                                if (brandMangeModelApiModel.code == 1) {
                                    if (!TextUtils.isEmpty(brandUri)) {
                                        // The banner upload is still pending, so isOK stays false
                                        // until it finishes.
                                        isOK = false;
                                        uploadBrandBanner();
                                    } else {
                                        isOK = true;
                                        showToast();
                                    }
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                Logger.t("devlog").d(String.valueOf(throwable.getMessage()));
                                ToastUtil.show(BrandEditActivity.this, "上传失败");
                            }
                        });
            }
        }
    }

    /**
     * Each success path sets isOK to true just before calling this. The login branch also sets
     * result 99, so a caller that used LaunchActivityForResult can tell that the save finished.
     */
    private void showToast() {
        if (isOK) {
            ToastUtil.show(this, R.string.upload_success);
            JApplication.getInstance().setNeedRefreshUserInfo(true);
            if (FROM_TYPE.equals("login")) {
                JApplication.getInstance().setNeedRefreshUserInfo(true);
                setResult(99);
                finish();
            } else {
                finish();
            }
        }
    }

    /**
     * 品牌介绍编辑
     */
    private void uploadInfo(String info) {
        // First step of the chain. The token goes as a plain argument here, unlike the multipart
        // uploads.
        Logger.t("devlog").d(info + "info");
        Api marageApi = RetrofitFactory.createFastJsonClass(Api.class);
        marageApi.UploadUserInfo(JApplication.hhz_token, info)//上传介绍
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiModel<String>>() {
                    @Override
                    public void call(ApiModel<String> brandMangeModelApiModel) {
                        // Any code other than 1 ends the chain here. No message is shown and the
                        // screen stays open. An error shows a message.
                        if (brandMangeModelApiModel.code == 1) {
                            // The avatar goes before the banner. When both are set, the banner is
                            // sent from the avatar's success callback.
                            if (!TextUtils.isEmpty(imgUri)) {
                                isOK = false;
                                uploadBrandAvatar();
                            } else if (!TextUtils.isEmpty(brandUri)) {
                                isOK = false;
                                uploadBrandBanner();
                            } else {
                                isOK = true;
                                showToast();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ToastUtil.show(BrandEditActivity.this, "保存失败");
                    }
                });
    }

    /**
     * Last step of the chain. It is reached from uploadInfo when there is no avatar, or from the
     * avatar's success callback. If the file is missing, nothing is sent.
     */
    private void uploadBrandBanner() {
        File file = new File(brandUri);
        if (file.exists()) {
            RequestBody token = RequestBody.create(
                    MediaType.parse("text/x-markdown; charset=utf-8"),
                    JApplication.hhz_token);
            RequestBody requestFile =
                    RequestBody.create(
                            MediaType.parse("multipart/form-data"),
                            file);
            // Form field "banner" with file name "brand".
            MultipartBody.Part body = MultipartBody.Part.
                    createFormData("banner", "brand", requestFile);
            Api proxy = RetrofitFactory.
                    createFastJsonClass(Api.class);
            proxy.uploadBrandBanner(token, body)// 上传品牌大图
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<ApiModel<String>>() {
                        @Override
                        public void call(ApiModel<String> brandMangeModelApiModel) {
                            // The only place in this step that ends the chain with success.
                            if (brandMangeModelApiModel.code == 1) {
                                isOK = true;
                                showToast();
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            ToastUtil.show(BrandEditActivity.this, "上传失败");
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The avatar result is matched on result code 100 and the banner result on request code
        // 102 unless the editor was cancelled. Each keeps a fixed path under Constant.FILE_PATH,
        // and that is the file the save chain uploads later.
        if (resultCode == 100) {
            // Reads the file the photo wall left at FILE_PATH/avatar. The rounded copy is only
            // shown on screen, and the save chain uploads the file at that path.
            Bitmap bitmap = ImageTools.getPhotoFromSDCard(Constant.FILE_PATH,
                    "avatar");
            ivIconBrand.setImageBitmap(ImageTools.getRoundBitmap(bitmap));
            imgUri = Constant.FILE_PATH + "/" + "avatar";
        } else if (requestCode == 102 && resultCode != RESULT_CANCELED) {
            Bitmap bitmap = ImageTools.getPhotoFromSDCard(Constant.FILE_PATH,
                    "brand");
            // Shows the cropped banner now. The file at brandUri is uploaded only when saving.
            viewBgBrand.setImageBitmap(bitmap);
            brandUri = Constant.FILE_PATH + "/" + "brand";
        }
    }

}
