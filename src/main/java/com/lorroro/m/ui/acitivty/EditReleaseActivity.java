/*
 * Lets the user write a single photo's caption, attach tags and an event, then publish or save it.
 * initView turns the launch extras into state, binds the view-model streams and throttles taps on
 * the top-right button. A tap runs checkKeyWord, whose server check picks a path from secondEdit
 * and uploadForArticle. The caption lives in tvInfo: showEditDialog edits it with '#' suggestions,
 * and tag pickers started from onClick write tags back through onActivityResult and initTag.
 * Success paths finish after a delay posted on mHandler, which onDestroy clears.
 */
package com.lorroro.m.ui.acitivty;

import com.lorroro.m.utils.AnalysisUtil;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lorroro.m.R;
import com.lorroro.m.ui.publish.releasedPhoto.ReleasedPhotoActivity;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.AllTagEntity;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.InjoyActivity;
import com.lorroro.m.entity.PhotoInfo;
import com.lorroro.m.entity.PhotoTag;
import com.lorroro.m.entity.PicEntity;
import com.entity.SubscribeInfo;
import com.entity.UploadPicInfo;
import com.lorroro.m.ui.acitivty.controller.OpenActivityForResultHelper;
import com.lorroro.m.ui.bean.HouseSpacePicInfo;
import com.lorroro.m.ui.bean.SinglePicInfo;
import com.entity.TagClickImageEntity;
import com.lorroro.m.ui.bean.ZoneTagEntity;
import com.lorroro.m.ui.eventbus.ImageRefreshEvent;
import com.lorroro.m.ui.net.Api;
import com.lorroro.m.ui.net.RetrofitFactory;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.utils.ReLoginUtils;
import com.lorroro.m.ui.viewModel.PublishSinglePhotoViewModel;
import com.lorroro.m.ui.viewModel.UploadArticlePicViewModel;
import com.lorroro.m.utils.Constant;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.utils.MTextUtils;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.utils.SharedPrefenceUtil;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.utils.Utility;
import com.lorroro.m.volley.FastJsonRequest;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.orhanobut.logger.Logger;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class EditReleaseActivity extends BaseActivity {
    /**
     * Extra key for the PhotoInfo, also read back from the editor's result in onActivityResult.
     */
    public static final String PARAM_PHOTO_INFO = "photoInfo";
    private static final String PARAM_SECOND_EDIT = "secondEdit";
    private static final String PARAM_UPLOAD_PIC_INFO = "uploadPicInfo";
    /**
     * Request code for the EditShareActivity editor; onActivityResult reads its returned tags only
     * when this code comes back with RESULT_OK.
     */
    private static final int REQUEST_SECOND_EDIT = 0;
    /**
     * Image shown in ivAvatar: a file URI of the cropped upload, replaced by the photo's
     * new_pic_url when present; it is also handed to the editor, so it must be set before those
     * launches.
     */
    Uri uri;

    UploadArticlePicViewModel uploadArticlePicViewModel;
    PublishSinglePhotoViewModel publishSinglePhotoViewModel;
    UploadPicInfo uploadPicInfo;
    /**
     * False when the launch fixed an event by activity_id; passed to ElseTagActivity to say
     * whether the event may be changed there.
     */
    private boolean canRemoveOrChangeActivity;
    /**
     * True when editing an existing photo rather than publishing a new upload; with
     * uploadForArticle it chooses the checkKeyWord path.
     */
    private boolean secondEdit;
    /**
     * True when the picture is for an article: the tag row is hidden and success returns a
     * HouseSpacePicInfo to the caller instead of publishing.
     */
    private boolean uploadForArticle;

    @BindView(R.id.vh_iv_back)
    ImageView vhIvBack;
    @BindView(R.id.vh_tv_title)
    TextView vhTvTitle;
    @BindView(R.id.vh_iv_right)
    ImageView vhIvRight;
    @BindView(R.id.vh_tv_right)
    TextView vhTvRight;
    @BindView(R.id.vh_iv_share)
    ImageView vhIvShare;
    @BindView(R.id.tv_activity)
    TextView tvActivity;
    @BindView(R.id.et_intro)
    TextView tvInfo;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_avatar)
    SimpleDraweeView ivAvatar;
    @BindView(R.id.lin_avatar)
    LinearLayout linAvatar;
    @BindView(R.id.lin_zone_tag)
    LinearLayout linZoneTag;
    @BindView(R.id.llAddTag)
    LinearLayout llAddTag;
    @BindView(R.id.lin_else_tag)
    LinearLayout linElseTag;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Event tied to the photo: set from the activity_id extra or ElseTagActivity's result, cleared
     * in onClick, sent with a new publish and bound to an edited photo after editPic succeeds.
     */
    private InjoyActivity injoyActivity;
    private PhotoInfo mPhotoInfo;
    private String tagTxt;
    /**
     * Tags sent with a new publish in uploadShare, taken from the photo and refreshed from the
     * editor's result.
     */
    private List<PhotoTag> tags;
    private TagAdapter mAdapter;
    /**
     * Full tag list filled by requestAllTags and copied into mData when the user types '#'.
     */
    private List<String> allTipTags = new ArrayList<String>();
    /**
     * Suggestions shown by mAdapter; the adapter holds this very list, so it is cleared and
     * refilled in place, never reassigned, before notifyDataSetChanged.
     */
    private List<String> mData = new ArrayList<>();
    /**
     * Set to KEYCODE_ENTER when Enter is pressed in the caption editor and passed to
     * MTextUtils.getStringReplaceBlank; reset to 0 when that returns null.
     */
    private int keykode = 0;
    /**
     * Caption limit in characters; reduce is what is left, e.g. 300 - 280 = 20.
     */
    private final int num = 300;
    private int reduce = 0;

    /**
     * Tags chosen in ZongTagActivity (result code 56) and, below, ElseTagActivity (57); each
     * result replaces the whole list before initTag syncs the caption.
     */
    private ArrayList<ZoneTagEntity.TagsBean> zongTag = new ArrayList<>();
    private ArrayList<ZoneTagEntity.TagsBean> elseTag = new ArrayList<>();

    /**
     * New-upload launch carrying the cropped picture, the photo data and the article flag. Every
     * overload stores the caller's simple class name as pre_page, which initView compares with
     * ReleasedPhotoActivity.
     */
    public static void LaunchActivityForResult(Activity activity, boolean upLoadForArticle, UploadPicInfo uploadPicInfo, PhotoInfo photoInfo, int requestCode) {
        Intent intent = new Intent(activity, EditReleaseActivity.class);
        intent.putExtra("pre_page", activity.getClass().getSimpleName());
        intent.putExtra(PARAM_PHOTO_INFO, photoInfo);
        intent.putExtra(PARAM_UPLOAD_PIC_INFO, uploadPicInfo);
        intent.putExtra("uploadForArticle", upLoadForArticle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same new-upload launch without the article flag, prefilling the caption with the given tag.
     */
    public static void LaunchActivityForResult(Activity activity, UploadPicInfo uploadPicInfo, PhotoInfo photoInfo, String tag, int requestCode) {
        Intent intent = new Intent(activity, EditReleaseActivity.class);
        intent.putExtra("pre_page", activity.getClass().getSimpleName());
        intent.putExtra(PARAM_PHOTO_INFO, photoInfo);
        intent.putExtra(PARAM_UPLOAD_PIC_INFO, uploadPicInfo);
        intent.putExtra("tag", tag);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * New upload fixed to an event: activity_id locks the event and activityTxt shows its title.
     */
    public static void LaunchActivityForResult(Activity activity, UploadPicInfo uploadPicInfo, PhotoInfo photoInfo, String activity_id, String activityTxt, int requestCode) {
        Intent intent = new Intent(activity, EditReleaseActivity.class);
        intent.putExtra("pre_page", activity.getClass().getSimpleName());
        intent.putExtra(PARAM_PHOTO_INFO, photoInfo);
        intent.putExtra(PARAM_UPLOAD_PIC_INFO, uploadPicInfo);
        intent.putExtra("activity_id", activity_id);
        intent.putExtra("activityTxt", activityTxt);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Edit of an existing photo; with no upload extra, the image comes from the photo's first
     * image URL.
     */
    public static void LaunchActivityForResult(Activity activity, boolean secondEdit, boolean upLoadForArticle, PhotoInfo pic, int requestCode) {
        Log.d("devlog", pic.id + "photoid");
        Intent intent = new Intent(activity, EditReleaseActivity.class);
        intent.putExtra("pre_page", activity.getClass().getSimpleName());
        intent.putExtra(PARAM_PHOTO_INFO, pic);
        intent.putExtra(PARAM_SECOND_EDIT, secondEdit);
        intent.putExtra("uploadForArticle", upLoadForArticle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Fragment variant that starts through OpenActivityForResultHelper, handing it listener for
     * the result.
     */
    public static void LaunchActivityForResult(Fragment fragment, boolean secondEdit, boolean upLoadForArticle, PhotoInfo pic, int requestCode, OpenActivityForResultHelper.ResultListener listener) {
        Log.d("devlog", pic.id + "photoid");
        Intent intent = new Intent(fragment.getActivity(), EditReleaseActivity.class);
        intent.putExtra("pre_page", fragment.getActivity().getClass().getSimpleName());
        intent.putExtra(PARAM_PHOTO_INFO, pic);
        intent.putExtra(PARAM_SECOND_EDIT, secondEdit);
        intent.putExtra("uploadForArticle", upLoadForArticle);
        OpenActivityForResultHelper.from(fragment.getActivity()).startActivityForResult(fragment, requestCode, intent, listener);
    }

    /**
     * Existing-photo edit that also fixes an event, with the same extras as the event overload
     * above.
     */
    public static void LaunchActivityForResult(Activity activity, boolean secondEdit, boolean upLoadForArticle, PhotoInfo pic, String activity_id, String activityTxt, int requestCode) {
        Intent intent = new Intent(activity, EditReleaseActivity.class);
        intent.putExtra("pre_page", activity.getClass().getSimpleName());
        intent.putExtra(PARAM_PHOTO_INFO, pic);
        intent.putExtra(PARAM_SECOND_EDIT, secondEdit);
        intent.putExtra("uploadForArticle", upLoadForArticle);
        intent.putExtra("activity_id", activity_id);
        intent.putExtra("activityTxt", activityTxt);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_release);
        // Binding must come before initView, which reads the bound views at once.
        ButterKnife.bind(this);
        initView();

        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    private void initView() {
        vhTvRight.setVisibility(View.VISIBLE);
        vhTvTitle.setText(R.string.share_photo);
        vhTvRight.setText(R.string.homepage_tab_publish);
        // The confirm button is hidden; publishing goes through vhTvRight, wired at the end of
        // this method.
        tvConfirm.setVisibility(View.GONE);

        Intent intent = getIntent();
        // An activity_id extra creates a stub event holding only that id and locks it for
        // ElseTagActivity; without it the event stays free to change.
        if (intent.hasExtra("activity_id")) {
            String activity_id = intent.getStringExtra("activity_id");
            injoyActivity = new InjoyActivity();
            injoyActivity.activity_id = activity_id;
            canRemoveOrChangeActivity = false;
        } else {
            canRemoveOrChangeActivity = true;
        }
        // Clears tvActivity's drawables whenever activityTxt came. The title shows only if
        // activity_id also came, since it is written onto that stub event.
        if (intent.hasExtra("activityTxt")) {
            tvActivity.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            String activityTxt = intent.getStringExtra("activityTxt");
            if (injoyActivity != null) {
                tvActivity.setVisibility(View.VISIBLE);
                tvActivity.setText(activityTxt);
                injoyActivity.title = activityTxt;
            }
        }
        if (intent.hasExtra("tag")) {
            tagTxt = intent.getStringExtra("tag");
            // Prefill, e.g. tag "sofa" gives "#sofa ", the same "#name " form initTag matches.
            tvInfo.setText("#" + tagTxt + " ");
        }
        if (intent.hasExtra(PARAM_UPLOAD_PIC_INFO)) {
            uploadPicInfo = intent.getParcelableExtra(PARAM_UPLOAD_PIC_INFO);
            uri = Uri.parse("file://" + uploadPicInfo.corpPath);
            ivAvatar.setImageURI(uri);
        }
        if (intent.hasExtra(PARAM_PHOTO_INFO)) {
            mPhotoInfo = intent.getParcelableExtra(PARAM_PHOTO_INFO);
            Logger.t(context.getClass().getSimpleName()).e(mPhotoInfo.toString());
            if (mPhotoInfo.remark_tags != null) {
                tags = mPhotoInfo.remark_tags;
            }
            if (mPhotoInfo.remark != null) {
                tvInfo.setText(mPhotoInfo.remark);
            }
            // Runs after the upload branch, so the photo's first image URL replaces the local file
            // URI when both extras are given.
            if (firstPic().new_pic_url != null) {
                uri = Uri.parse(firstPic().new_pic_url);
                ivAvatar.setImageURI(uri);
            }
        }
        uploadForArticle = intent.getBooleanExtra("uploadForArticle", false);
        // Article mode hides the tag row and relabels the title and the button.
        if (uploadForArticle) {
            llAddTag.setVisibility(View.GONE);
            vhTvTitle.setText(R.string.share_photo_edit);
            vhTvRight.setText(R.string.save);
        }
        // Subscriptions are in place before any tap can start an upload.
        bindViewModel();

        secondEdit = intent.getBooleanExtra(PARAM_SECOND_EDIT, false);
        Logger.t(context.getClass().getSimpleName()).e("secondEdit " + secondEdit);
        if (secondEdit) {
            vhIvBack.setImageResource(R.mipmap.icon_close);
        }
        // Coming from ReleasedPhotoActivity opens the image editor at once; this needs uri, so
        // such launches must carry an image.
        if (TextUtils.equals(getIntent().getStringExtra("pre_page"), ReleasedPhotoActivity.class.getSimpleName())) {
            EditShareActivity.LaunchActivityForResultSecondEditNative(this, REQUEST_SECOND_EDIT, uri.toString(), mPhotoInfo);
        }

        // throttleFirst keeps a tap and drops the others for 2 seconds, e.g. taps at 0 s, 1 s and
        // 2.5 s run the handler twice, so a quick double tap sends one request.
        RxView.clicks(vhTvRight).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

                // A null token means nobody is logged in, so the login page opens instead.
                if (JApplication.hhz_token == null) {
                    RouteNavigator.toRegisterAndLogin();
                } else {
                    String info = tvInfo.getText().toString();
                    // A new share needs a caption or at least one tag; article mode skips this
                    // rule.
                    if (!uploadForArticle && mPhotoInfo.remark_tags.size() <= 0 && info.length() == 0) {
                        ToastUtil.show(context, "请输入图片说明！");
                    } else {
                        checkKeyWord(vhTvRight.getContext(), JApplication.hhz_token, info);
                    }
                }
            }
        });
    }

    /**
     * Subscribes to the view models' result and error streams on the main thread. Each success
     * handler moves the chain on, and each error is pushed into the matching exception stream, so
     * one subscriber per view model reports it.
     */
    private void bindViewModel() {
        uploadArticlePicViewModel = new UploadArticlePicViewModel();
        publishSinglePhotoViewModel = new PublishSinglePhotoViewModel();
        uploadArticlePicViewModel.uploadImgObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(
                        new Action1<ApiModel<HouseSpacePicInfo>>() {
                            @Override
                            public void call(ApiModel<HouseSpacePicInfo> upLoadPicData) {
                                // Article upload result: the server's ids and URLs, the current
                                // caption and the photo's tags go back to the caller as
                                // spacePicInfo.
                                HouseSpacePicInfo houseSpacePicInfo = new HouseSpacePicInfo();
                                houseSpacePicInfo.pic_id = upLoadPicData.data.pic_id;
                                houseSpacePicInfo.pic_org_id = upLoadPicData.data.pic_org_id;
                                houseSpacePicInfo.thumb_pic_url = upLoadPicData.data.thumb_pic_url;
                                houseSpacePicInfo.new_pic_url = upLoadPicData.data.new_pic_url;
                                houseSpacePicInfo.ori_pic_url = upLoadPicData.data.ori_pic_url;
                                houseSpacePicInfo.remark = tvInfo.getText().toString();
                                houseSpacePicInfo.img_tags.addAll(mPhotoInfo.remark_tags);
                                Intent data = new Intent();
                                data.putExtra("spacePicInfo", houseSpacePicInfo);
                                setResult(Activity.RESULT_OK, data);
                                finish();
                            }
                        },
                        CustomErrorAction.recordError(new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                uploadArticlePicViewModel.uploadExceptionObs.onNext(throwable);
                            }
                        })));

        uploadArticlePicViewModel.uploadExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable exc) {
                        // LaunchLogin is asked first; the message is toasted only when it returns
                        // false.
                        if (!ReLoginUtils.LaunchLogin(exc, EditReleaseActivity.this)) {
                            ToastUtil.show(EditReleaseActivity.this, exc.getMessage());
                        }
                        mDialog.cancel();
                    }
                });

        publishSinglePhotoViewModel
                .uploadPhotoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(
                        new Action1<ApiModel<SinglePicInfo>>() {
                            @Override
                            public void call(ApiModel<SinglePicInfo> upLoadPicData) {
                                // Upload step done: the ids are kept in singlePicInfo and
                                // publishing follows, so a failed publish can be retried without
                                // uploading again (see uploadShare).
                                singlePicInfo.pic_id = upLoadPicData.data.pic_id;
                                singlePicInfo.pic_org_id = upLoadPicData.data.pic_org_id;
                                publishSinglePhotoViewModel.publishPhoto(singlePicInfo);
                            }
                        },
                        CustomErrorAction.recordError(new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Upload errors share publishPhotoExcObs with publish errors, so
                                // both close the dialog the same way.
                                publishSinglePhotoViewModel.publishPhotoExcObs.onNext(throwable);
                            }
                        })));

        publishSinglePhotoViewModel
                .publishPhotoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(
                        new Action1<ApiModel<SinglePicInfo>>() {
                            @Override
                            public void call(ApiModel<SinglePicInfo> upLoadPicData) {
                                disDialog();
                                ToastUtil.show(context, "成功");
                                // Leaves one second for the toast before uploadPicRunnable
                                // finishes the page; onDestroy drops it if the page goes first.
                                mHandler.postDelayed(uploadPicRunnable, 1000);
                            }
                        },
                        CustomErrorAction.recordError(new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                publishSinglePhotoViewModel.publishPhotoExcObs.onNext(throwable);
                            }
                        })));


        publishSinglePhotoViewModel.publishPhotoExcObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable exc) {
                        disDialog();
                        if (!ReLoginUtils.LaunchLogin(exc, EditReleaseActivity.this)) {
                            ToastUtil.show(EditReleaseActivity.this, exc.getMessage());
                        }
                    }
                });
    }

    /**
     * Sends the caption to the server's keyword check and, on code 1, takes one of four paths.
     * secondEdit with uploadForArticle returns the edited data at once; secondEdit alone calls
     * uploadShareAgain. uploadForArticle alone uploads the cropped picture; neither calls
     * uploadShare. The request runs on a new thread and the handlers on the main thread.
     */
    private void checkKeyWord(final Context context, String token, final String intro) {
        Observable<ApiModel<SubscribeInfo>> httpObs = RetrofitFactory.createFastJsonClass(Api.NetUtilMuti.class).checkKeyWord(token, intro).subscribeOn(Schedulers.newThread());
        httpObs.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ApiModel<SubscribeInfo>>() {
            @Override
            public void call(ApiModel<SubscribeInfo> response) {
                if (response.code == 1) {
                    if (secondEdit) {
                        if (uploadForArticle) {
                            // No upload is needed here: the existing image URLs, the photo id and
                            // the current caption and tags are returned as they are.
                            HouseSpacePicInfo houseSpacePicInfo = new HouseSpacePicInfo();
                            houseSpacePicInfo.remark = tvInfo.getText().toString();
                            houseSpacePicInfo.thumb_pic_url = firstPic().thumb_pic_url;
                            houseSpacePicInfo.photo_id = mPhotoInfo.id;
                            houseSpacePicInfo.new_pic_url = firstPic().new_pic_url;
                            if (mPhotoInfo.remark_tags != null && mPhotoInfo.remark_tags.size() > 0)
                                houseSpacePicInfo.img_tags.addAll(mPhotoInfo.remark_tags);
                            Intent data = new Intent();
                            data.putExtra("spacePicInfo", houseSpacePicInfo);
                            setResult(Activity.RESULT_OK, data);
                            finish();
                        } else
                            uploadShareAgain(intro, mPhotoInfo.id);
                    } else {
                        if (uploadForArticle) {
                            initDialog(EditReleaseActivity.this, false);
                            // The result arrives on uploadImgObs, handled in bindViewModel.
                            uploadArticlePicViewModel.uploadArticlePic(uploadPicInfo.corpPath, uploadPicInfo.filePath);
                        } else {
                            initDialog(EditReleaseActivity.this, false);
                            uploadShare(intro);
                        }
                    }
                } else if (response.msg.contains("m:")) {
                    ToastUtil.show(context, response.msg.replace("m:", ""));
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                // Errors first try the relogin path; otherwise the parsed exception message is
                // toasted.
                if (!ReLoginUtils.LaunchLogin(e, EditReleaseActivity.this)) {
                    ToastUtil.show(context, Utility.parseException(e).getMessage());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 56 carries the ZongTagActivity tag list and 57 the ElseTagActivity list,
        // whatever request code came back.
        if (resultCode == 56 && data != null && data.hasExtra("tags")) {
            ZoneTagEntity zoneTagEntity = data.getParcelableExtra("tags");
            zongTag.clear();
            zongTag.addAll(zoneTagEntity.getTags());
            Logger.t(context.getClass().getSimpleName()).e(zongTag.toString());
            initTag(zongTag);
        }
        if (resultCode == 57 && data != null && data.hasExtra("tags")) {
            ZoneTagEntity zoneTagEntity = data.getParcelableExtra("tags");
            elseTag.clear();
            elseTag.addAll(zoneTagEntity.getTags());
            // ElseTagActivity may also return an event, which replaces the current one and shows
            // its title.
            if (data.hasExtra("activity")) {
                injoyActivity = data.getParcelableExtra("activity");
                tvActivity.setVisibility(View.VISIBLE);
                tvActivity.setText(injoyActivity.title);
            }
            Logger.t(context.getClass().getSimpleName()).e(elseTag.toString());
            initTag(elseTag);
        }
        // The editor's tags are read only for REQUEST_SECOND_EDIT with RESULT_OK.
        if (requestCode == REQUEST_SECOND_EDIT) {
            if (resultCode == RESULT_OK) {
                if (data != null && data.hasExtra(PARAM_PHOTO_INFO)) {
                    PhotoInfo editPhotoInfo = data.getParcelableExtra(PARAM_PHOTO_INFO);
                    Logger.t(context.getClass().getSimpleName()).e(mPhotoInfo.toString());
                    // Both tags and mPhotoInfo.remark_tags take the edited list, because
                    // publishing reads the first while editing and the empty-caption check read
                    // the second.
                    if (editPhotoInfo.remark_tags != null) {
                        tags = editPhotoInfo.remark_tags;
                        mPhotoInfo.remark_tags = editPhotoInfo.remark_tags;
                    }
                }
            }
        }
    }

    /**
     * Makes the caption match the check flags: a checked tag missing from it is appended, and an
     * unchecked one present is removed. E.g. "nice" with "sofa" and "bed" checked becomes "nice
     * #sofa " and then "nice #sofa #bed ", because the caption is trimmed and given one space
     * before each append.
     */
    private void initTag(ArrayList<ZoneTagEntity.TagsBean> tagList) {
        int size = tagList.size();
        String info = tvInfo.getText().toString();
        for (int i = 0; i < size; i++) {
            ZoneTagEntity.TagsBean tagsBean = tagList.get(i);
            String tag = "#" + tagsBean.getTag() + " ";
            if (tagsBean.check && !info.contains(tag)) {
                info = info.trim();
                if (info.length() > 0) info = info + " ";
                info = info + tag;
                tvInfo.setText(info);
            } else if (!tagsBean.check && info.contains(tag)) {
                // Removal deletes every occurrence of "#name " and leaves the rest of the caption
                // as it was.
                info = info.replace(tag, "");
                tvInfo.setText(info);
            }
        }
    }

    @OnClick({R.id.et_intro, R.id.tv_activity, R.id.iv_avatar, R.id.lin_zone_tag, R.id.lin_else_tag, R.id.tv_confirm})
    public void onClick(View view) {
        // A fresh entity per click carries the current caption to whichever tag picker opens.
        ZoneTagEntity zoneTagEntity = new ZoneTagEntity();
        switch (view.getId()) {
            case R.id.tv_activity:
                // The event can be dropped only when no activityTxt came with the launch.
                if (!getIntent().hasExtra("activityTxt")) {
                    injoyActivity = null;
                    tvActivity.setVisibility(View.GONE);
                }
                break;
            case R.id.et_intro:
                showEditDialog();
                break;
            case R.id.iv_avatar:
                // Opens the image editor; its tags come back under REQUEST_SECOND_EDIT.
                EditShareActivity.LaunchActivityForResultSecondEditNative(this, REQUEST_SECOND_EDIT, uri.toString(), mPhotoInfo);
                break;
            case R.id.lin_zone_tag:
                zoneTagEntity.setTagText(tvInfo.getText().toString());
                // 56 is also the result code onActivityResult expects from this picker.
                ZongTagActivity.LaunchActivity(EditReleaseActivity.this, 56, zoneTagEntity);
                AnalysisUtil.clickStatic("photo-send-add-tag", "1", null);
                break;
            case R.id.lin_else_tag:
                zoneTagEntity.setTagText(tvInfo.getText().toString());
                // The flag tells ElseTagActivity whether the event may be changed; it is false
                // when the launch fixed activity_id.
                if (canRemoveOrChangeActivity) {
                    ElseTagActivity.LaunchActivityForResult(EditReleaseActivity.this, 57, zoneTagEntity, injoyActivity, true);
                } else {
                    ElseTagActivity.LaunchActivityForResult(EditReleaseActivity.this, 57, zoneTagEntity, injoyActivity, false);
                }
                AnalysisUtil.clickStatic("photo-send-add-space", "1", null);
                break;
        }
    }

    /**
     * Opens a top dialog to edit the caption with a 300-character limit and '#' suggestions. The
     * text goes back to tvInfo only when the dialog is dismissed, by its save button or otherwise.
     */
    private void showEditDialog() {
        View v = View.inflate(this, R.layout.dialog_edit_pic, null);
        Dialog dialog = DialogUtil.showTopDialog(this, v);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        TextView tv_save = (TextView) dialog.findViewById(R.id.edit_save);
        EditText et_info = (EditText) dialog.findViewById(R.id.et_info);
        TextView tv_Num = (TextView) dialog.findViewById(R.id.tv_num);
        final ListView listView = (ListView) dialog.findViewById(R.id.listView);

        String info = tvInfo.getText().toString();
        if (info.length() != 0) {
            et_info.setText(info);
        }
        TextWatcher watcher = new TextWatcher() {
            // Holds the text from onTextChanged for afterTextChanged to inspect.
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                temp = charSequence;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (temp.length() > 0) {
                    String text = temp.toString();
                    String lastChar=text.substring(temp.length()-1);
                    Logger.t(context.getClass().getSimpleName()).e("lastChar : " + lastChar);
                    // A trailing '#' opens the list with every known tag. Later characters typed
                    // while the list stays open search for what follows the last '#', e.g. "hi
                    // #so" searches "so".
                    if (lastChar.equals("#")) {
                        listView.setVisibility(View.VISIBLE);
                        mData.clear();
                        mData.addAll(allTipTags);
                        mAdapter.notifyDataSetChanged();
                    } else if (listView.getVisibility() == View.VISIBLE) {
                        String keyword = text.substring(text.lastIndexOf("#") + 1);
                        Logger.t(context.getClass().getSimpleName()).e("keyword : " + keyword);
                        request(keyword, listView);
                    }
                }

                if (temp.length() > 1) {
                    // From two characters on, the text is passed with keykode to
                    // MTextUtils.getStringReplaceBlank; a non-null result replaces the editor
                    // text, and a null one resets keykode.
                    String content = MTextUtils.getStringReplaceBlank(temp.toString(), keykode);
                    if (content != null) {
                        et_info.setText(content);
                    } else {
                        keykode = 0;
                    }
                }
                // E.g. 285 characters leave 15, shown in the normal colour; 300 leave 0, shown in
                // red; 250 leave 50, which is 30 or more, so the count is blanked.
                reduce = num - temp.length();//还可以输入多少个字
                if (reduce < 30) {
                    tvNum.setText("" + reduce);
                    if (reduce > 0) {
                        tvNum.setTextColor(getResources().getColor(R.color.all_cont_color));
                    } else {
                        tvNum.setTextColor(getResources().getColor(R.color.red_color));
                    }
                } else {
                    tvNum.setText("");
                }

            }
        };

        et_info.requestFocus();
        InputMethodManager imm = (InputMethodManager) et_info.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        //将输入法设置为强制弹出状态
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        et_info.addTextChangedListener(watcher);

        et_info.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int KeyCode, KeyEvent keyEvent) {
                // Only records Enter; returning false lets the editor still handle the key.
                if (KeyCode == KeyEvent.KEYCODE_ENTER) keykode = KeyEvent.KEYCODE_ENTER;
                return false;
            }
        });


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                Editable editable = et_info.getText();
                int lastIndex = editable.toString().lastIndexOf("#");
                // Replaces what follows the last '#' with the chosen tag and a space, e.g. "hi
                // #so" with "sofa" becomes "hi #sofa ", then hides the list.
                editable.replace(lastIndex + 1, editable.length(), mData.get(position) + " ");
                listView.setVisibility(View.GONE);
            }
        });

        // The adapter is created here, before requestAllTags, whose response calls
        // notifyDataSetChanged on it.
        mAdapter = new TagAdapter(context, mData);
        listView.setAdapter(mAdapter);
        // An empty time asks for the full tag list; results replace allTipTags.
        requestAllTags("");

        RxTextView.textChanges(et_info)
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence ideabookDesc) {
                        // Keeps the limit: longer text, e.g. a paste, is cut to its first 300
                        // characters with the cursor at the end and a toast. setText fires this
                        // again with 300 characters, which then shows "300/300".
                        if (ideabookDesc.length() <= 300) {
                            tv_Num.setText(ideabookDesc.length() + "/300");
                        } else {
                            et_info.setText(ideabookDesc.subSequence(0, 300));
                            et_info.setSelection(300);
                            ToastUtil.show(EditReleaseActivity.this, getString(R.string.photo_size));
                        }
                    }
                });

        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Every dismissal copies the text back to tvInfo, where checkKeyWord and the tag
                // pickers read it.
                tvInfo.setText(et_info.getText().toString());
            }
        });
        InputMethodManager inputManager = (InputMethodManager) et_info.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(et_info, 0);

    }

    /**
     * The photo's first picture: its urls stand in image_list.
     */
    private PicEntity firstPic() {
        // An empty image_list yields a new PicEntity instead of an exception, so callers read its
        // fields without a size check.
        return mPhotoInfo.image_list.isEmpty() ? new PicEntity() : mPhotoInfo.image_list.get(0);
    }

    /**
     * Shows a progress dialog and keeps the caption on mPhotoInfo, then sends it to editPic with
     * the tags serialized as JSON by Gson.
     */
    private void uploadShareAgain(String intro, String photoId) {
        initDialog(this, true);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("photo_id", photoId);
        headers.put("remark", intro);
        mPhotoInfo.remark = intro;
        Gson gson = new Gson();
        String tag = gson.toJson(mPhotoInfo.remark_tags);
        editPic(intro, tag);
    }

    /**
     * For a new share, the caption, the event id and the tags go into singlePicInfo. If both ids
     * are already there from an earlier upload on this page, it publishes directly; otherwise the
     * picture is uploaded first and the uploadPhotoObs handler publishes it.
     */
    private void uploadShare(String intro) {
        if (secondEdit) {
            editPic(intro, mPhotoInfo.remark_tags.toString());
        } else {
            singlePicInfo.remark = intro;
            if (injoyActivity != null && !TextUtils.isEmpty(injoyActivity.activity_id)) {
                singlePicInfo.activityId = injoyActivity.activity_id;
            }
            if (tags != null && tags.size() > 0) {
                singlePicInfo.img_tags = tags;
            }
            if (!TextUtils.isEmpty(singlePicInfo.pic_id) && !TextUtils.isEmpty(singlePicInfo.pic_org_id)) {
                publishSinglePhotoViewModel.publishPhoto(singlePicInfo);
            } else {
                publishSinglePhotoViewModel.upLoadPhoto(uploadPicInfo);
            }
        }
    }

    /**
     * Lives as long as the page, so ids from a finished upload survive a failed publish.
     */
    SinglePicInfo singlePicInfo = new SinglePicInfo();
    /**
     * Runs the delayed finish runnables on the main thread.
     */
    Handler mHandler = new Handler();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending finish runnables so none runs after the page is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Finish after an edit: closes the dialog, asks the tab host for tab 0 with a refresh, flags
     * my photos and user info for refresh, posts ImageRefreshEvent and returns RESULT_OK.
     */
    Runnable editPicRunnable = new Runnable() {
        @Override
        public void run() {
            disDialog();
            Intent intent = new Intent("com.zhuqu.m.TabHostChangeRecevied");
            intent.putExtra("Current_Tab", 0);
            intent.putExtra("should_refresh", true);
            sendBroadcast(intent);

            // 我的照片列表需要刷新
            JApplication.getInstance().setNeedRefreshMyPhoto(true);
            JApplication.getInstance().setNeedRefreshUserInfo(true);
            EventBus.getDefault().post(new ImageRefreshEvent(true));
            setResult(Activity.RESULT_OK);
            finish();
        }
    };

    /**
     * Finish after a new publish: the same broadcast and flags, but no event and result code 22;
     * the publish handler already closed the dialog.
     */
    Runnable uploadPicRunnable = new Runnable() {
        @Override
        public void run() {
            Intent intent = new Intent("com.zhuqu.m.TabHostChangeRecevied");
            intent.putExtra("Current_Tab", 0);
            intent.putExtra("should_refresh", true);
            sendBroadcast(intent);

            // 我的照片列表需要刷新
            JApplication.getInstance().setNeedRefreshMyPhoto(true);
            JApplication.getInstance().setNeedRefreshUserInfo(true);
            setResult(22);
            finish();
        }
    };

    /**
     * Saves the caption and tags for mPhotoInfo.id. On code 1 it binds the photo to injoyActivity
     * when one is set, then toasts and finishes through editPicRunnable after one second. Any
     * failure closes the dialog, and a message containing "m:" is shown without its first two
     * characters.
     */
    private void editPic(String remark, String tegs) {
        RetrofitFactory.createClass(Api.UploadImg.class)
                .editImg(JApplication.hhz_token, mPhotoInfo.id, remark, tegs)
                .enqueue(new Callback<ApiModel>() {
                    @Override
                    public void onResponse(Call<ApiModel> call, Response<ApiModel> response) {
                        if (response != null && response.body() != null && response.body().code == 1) {
                            if (injoyActivity != null)
                                RetrofitFactory.createClass(Api.UploadImg.class)
                                        .bindOldPhotoToActivity(JApplication.hhz_token, injoyActivity.activity_id, mPhotoInfo.id)
                                        .enqueue(new Callback<ApiModel>() {
                                            @Override
                                            public void onResponse(Call<ApiModel> call, Response<ApiModel> response) {
                                                if (response != null && response.body() != null && response.body().code == 1) {
                                                    ToastUtil.show(context, "成功");
                                                    mHandler.postDelayed(editPicRunnable, 1000);
                                                } else {
                                                    disDialog();
                                                    if (response != null && response.body() != null && response.body().msg.contains("m:")) {
                                                        ToastUtil.show(EditReleaseActivity.this, response.body().msg.substring(2));
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<ApiModel> call, Throwable t) {
                                                disDialog();
                                            }
                                        });
                            else {
                                ToastUtil.show(context, "成功");
                                mHandler.postDelayed(editPicRunnable, 1000);
                            }
                        } else {
                            disDialog();
                            if (response != null && response.body() != null && response.body().msg.contains("m:")) {
                                ToastUtil.show(EditReleaseActivity.this, response.body().msg.substring(2));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiModel> call, Throwable t) {
                        disDialog();
                    }
                });
    }


    /**
     * Asks the search service for keyword with s_type "1"; code 1 replaces mData with the returned
     * tags.
     */
    private void request(final String keyword, final ListView listView) {
        String s_type = "1";
        RetrofitFactory.createFapiClass(Api.searchRecommend.class)
                .getResult(keyword, s_type)
                .enqueue(new Callback<ApiModel<TagClickImageEntity>>() {
                    @Override
                    public void onResponse(Call<ApiModel<TagClickImageEntity>> call, Response<ApiModel<TagClickImageEntity>> response) {
                        if (response != null && response.body() != null && response.body().getCode() == 1) {
                            mData.clear();
                            mData.addAll(response.body().getData().getTags());
                            mAdapter.notifyDataSetChanged();
                            // No matches hide the suggestions.
                            if (mData.size() == 0) {
                                listView.setVisibility(View.GONE);
                            }
                            Logger.t(context.getClass().getSimpleName()).e(mData.toString());
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiModel<TagClickImageEntity>> call, Throwable t) {
                    }
                });
    }

    /**
     * Shows each string of its list with a '#' prefix. It reads the list it was given, so changes
     * to the activity's mData appear after notifyDataSetChanged.
     */
    public class TagAdapter extends BaseAdapter {
        private List<String> mData;
        private Context mContext;

        public TagAdapter(Context context, List<String> list) {
            mContext = context;
            mData = list;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Rows are reused: a new row inflates and stores its holder, and a recycled row
            // returns it from its tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.textview_, null);
                holder = new ViewHolder();
                holder.iv_tag = (TextView) convertView.findViewById(R.id.iv_tag);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.iv_tag.setText("#" + mData.get(position));
            return convertView;
        }

        private class ViewHolder {
            TextView iv_tag;
        }
    }

    /**
     * 获取所有标签
     */
    private void requestAllTags(String time) {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("time", time);
        FastJsonRequest<AllTagEntity> fastJson = new FastJsonRequest<AllTagEntity>(Request.Method.POST,
                Constant.URL_MAIN + "Recommend/allTags", AllTagEntity.class, headers, new com.android.volley.Response.Listener<AllTagEntity>() {
            @Override
            public void onResponse(AllTagEntity response) {
                // Code 1 replaces the tags and caches the whole response under "ph_all_tag",
                // stamped with the current time. Code 7 means nothing changed, so nothing is
                // stored. Other codes toast unless msg contains "m:".
                if (response.code == 1) {
                    allTipTags.clear();
                    allTipTags.addAll(response.data.tags);

                    response.time = String.valueOf(System.currentTimeMillis());
                    String jsonStr = JSON.toJSONString(response);
                    SharedPrefenceUtil.insertString(context, "ph_all_tag", jsonStr);

                    mAdapter.notifyDataSetChanged();
                } else if (response.code == 7) {//没有更新数据  不进行保存
                    Logger.t(context.getClass().getSimpleName()).e("alltag无需更新！");
                } else {
                    if (!response.msg.contains("m:")) {
                        ToastUtil.show(EditReleaseActivity.this, "标签获取失败！");
                    }
                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        });
        // Volley runs the request off the main thread and calls the listeners on it; errors are
        // only printed, so allTipTags keeps its contents.
        JApplication.getInstance().getRequestQueue().add(fastJson);
    }
}
