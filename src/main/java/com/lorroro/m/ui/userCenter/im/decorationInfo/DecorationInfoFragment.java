/*
 * Edits a user's home and renovation details in one of two modes, chosen by the "where" argument.
 * In "user_manager" mode it loads the current user's record, lets the user add photos and interest
 * tags, and saves when the save button is tapped or when the user leaves. In any other mode it
 * shows a shorter form, checks it and sends it. The sent record then goes back to a
 * "chat_fragment" caller as an activity result, or a chat with the given user is opened. Loaded
 * data passes through initDecorationInfo, which replaces empty fields with the NO_SELECT or
 * NO_CONTENT placeholders, takes a snapshot for change detection and renders each field; picker
 * callbacks write compact codes into decorationInfo, and the observers set up in bindViewModel
 * decide what happens after the server answers.
 */
package com.lorroro.m.ui.userCenter.im.decorationInfo;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Pair;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.entity.ChatInfo;
import com.entity.DecorationInfo;
import com.entity.HZUserInfo;
import com.entity.IMUserCheckInfo;
import com.entity.LocationInfo;
import com.entity.PhotoInfo;
import com.entity.PicEntity;
import com.entity.UploadImgInfo;
import com.entity.UploadPicInfo;
import com.lorroro.base.utils.LogUtils;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.base.net.ApiModel;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.analysis.Analytics;
import com.lorroro.m.analysis.PageTracker;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.im.ui.chat.ChatActivity;
import com.lorroro.m.im.sdk.manager.IMConnectionManager;
import com.lorroro.m.multimedia.activity.ChoosePhotoActivity;
import com.lorroro.m.router.ChatRouter;
import com.lorroro.m.ui.account.ui.ChooseDateFragment;
import com.lorroro.m.ui.account.ui.ChooseLocationFragment;
import com.lorroro.m.ui.account.ui.VerifyPhoneDialog;
import com.lorroro.m.ui.account.viewmodel.PhoneVerifyCodeViewModel;
import com.lorroro.m.ui.decorationNode.decorationTask.AddPhotoAdapter;
import com.lorroro.m.ui.photo.imageBrowse.bigImgFlip.BigImgFlipActivity;
import com.lorroro.m.ui.viewModel.UploadPicViewModel;
import com.lorroro.m.ui.viewModel.ChatViewModel;
import com.lorroro.m.ui.viewModel.UserOperationViewModel;
import com.lorroro.m.utils.LocationUtils;
import com.lorroro.m.utils.KeyboardChangeListener;
import com.lorroro.m.utils.TagViewHelper;
import com.lorroro.m.utils.ConsumerWrapper;
import com.lorroro.m.utils.DateUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.utils.RxLifecycleUtils;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.LastInputEditText;
import com.alvolia.commonui.widget.flowlayout.Flow2Layout;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.DecimalInputWatcher;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.jakewharton.rxbinding3.view.RxView;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * 我的家 / 我的装修信息页面
 */

public class DecorationInfoFragment extends BaseLifeCycleSupportFragment implements ChooseDateFragment.DateChosenListener, ChooseNumFragment.NumChoosedListener, ChooseLocationFragment.LocationChooseListener {

    /**
     * Back button. In user_manager mode it gets a plain click listener, otherwise a click stream
     * throttled to one tap per three seconds; both paths end in onBackPressed.
     */
    @BindView(2131365563)
    @SuppressWarnings("unused")
    ImageView ivBack;
    @BindView(2131365567)
    @SuppressWarnings("unused")
    TextView sendView;
    @BindView(2131365568)
    @SuppressWarnings("unused")
    TextView titleView;


    @BindView(2131364081)
    @SuppressWarnings("unused")
    HhzRecyclerView rvAddPhoto;
    @BindView(2131363440)
    @SuppressWarnings("unused")
    LinearLayout llAddPhoto;
    
    @BindView(2131365190)
    @SuppressWarnings("unused")
    TextView tvCity;

    @BindView(2131363971)
    @SuppressWarnings("unused")
    View rlHouseType;
    @BindView(2131365305)
    @SuppressWarnings("unused")
    TextView tvHouseType;

    @BindView(2131365394)
    @SuppressWarnings("unused")
    TextView tvProgress;
    @BindView(2131365304)
    @SuppressWarnings("unused")
    TextView tvStatus;
    
    /**
     * Area input. saveDecorationData sends the text of this field, not decorationInfo.space, and
     * the field's text is also what dataHasChanged compares.
     */
    @BindView(2131365298)
    @SuppressWarnings("unused")
    LastInputEditText tvArea;

    @BindView(2131363969)
    @SuppressWarnings("unused")
    View rlHousePopulace;
    @BindView(2131365303)
    @SuppressWarnings("unused")
    TextView tvPopulace;

    /**
     * Budget input. Like the area field, its text rather than the model value is what gets saved
     * and compared.
     */
    @BindView(2131365300)
    @SuppressWarnings("unused")
    LastInputEditText tvBudget;

    @BindView(2131365447)
    @SuppressWarnings("unused")
    TextView tvStartTime;
    @BindView(2131362829)
    @SuppressWarnings("unused")
    View ivHouseBudgetHelp;
    @BindView(2131365301)
    @SuppressWarnings("unused")
    TextView tvBudgetSuffix;
    @BindView(2131363999)
    @SuppressWarnings("unused")
    View rlStartTime;

    @BindView(2131365255)
    @SuppressWarnings("unused")
    TextView tvEndTime;
    @BindView(2131363985)
    @SuppressWarnings("unused")
    RelativeLayout rlPhoneNumber;
    /**
     * Phone display. checkPhoneNumber, dataHasChanged and the send-mode save all read this text
     * instead of decorationInfo.phone.
     */
    @BindView(2131365380)
    @SuppressWarnings("unused")
    TextView tvPhoneNumber;
    @BindView(2131364116)
    @SuppressWarnings("unused")
    ScrollView scrollView;
    @BindView(2131362827)
    @SuppressWarnings("unused")
    HhzImageView ivHead;
    
    @BindView(2131362722)
    @SuppressWarnings("unused")
    HhzImageView ivAvatar;
    
    /**
     * Made visible only in user_manager mode and hidden in the other mode.
     */
    @BindView(2131363989)
    @SuppressWarnings("unused")
    RelativeLayout progressLayout;
    
    /**
     * Created only in user_manager mode in onViewCreated, and initDecorationInfo hands it the
     * photo list only in that mode.
     */
    private AddPhotoAdapter addPhotoAdapter;

    
    /**
     * Mode key taken from the "where" argument. "user_manager" selects the full editor.
     * "chat_fragment" makes a finished save return the record as an activity result. Any other
     * value sends the record and then opens a chat.
     */
    private String from;
    /**
     * 对家房间数据,房型，几室几厅几卫
     */
    private final String[] houseTypeKeywords = new String[]{"室", "厅", "厨", "卫"};
    /**
     * 家庭人口，成人，老人，儿童
     */
    private final String[] housePopulaceKeywords = new String[]{"成人", "老人", "儿童"};
    /**
     * 年月
     */
    private final String[] houseTimeKeywords = new String[]{"年", "月"};

    /**
     * Captured once, when the fragment is constructed. Both date pickers offer the years from five
     * before to five after it.
     */
    private final int currentYear = Calendar.getInstance().get(Calendar.YEAR);


    /**
     * Labels shown in the progress picker. chooseNum matches the picked label against these same
     * constants to store "1", "2" or "3", so a changed label stays consistent on both sides.
     */
    private final String STATE_PREPARE = "准备装修";
    private final String STATE_DOING = "正在装修";
    private final String STATE_NOT_NEED = "不需要装修";

    /**
     * This field and the two view models below share one lifecycle-bound error subject created in
     * bindViewModel.
     */
    private UserOperationViewModel userOperationViewModel;
    private ChatViewModel decorationViewModel;
    /**
     * Clone taken in initDecorationInfo after the placeholders are filled in and the phone is
     * decrypted. dataHasChanged compares the live record against it.
     */
    private DecorationInfo originalDecorationInfo;
    /**
     * Live record that every picker callback edits. It starts as the argument value and is
     * replaced by the server copy when the load returns a payload.
     */
    private DecorationInfo decorationInfo;
    /**
     * Stored so that the no-argument save, which may run later from the upload observer, still
     * knows whether to send "1" or "0".
     */
    private boolean isSend;
    /**
     * Set by any photo add or delete. dataHasChanged counts it as a change even if the list ends
     * up looking the same.
     */
    private boolean photoDataChanged;
    /**
     * Created in onViewCreated and destroyed in onDestroyView.
     */
    private KeyboardChangeListener keyboardChangeListener;
    /**
     * Fallback area code for a record that has none. It is read in onViewCreated before any load
     * is issued, and it is empty when nobody is logged in.
     */
    private String currentUserArea;
    /**
     * Its uid is passed with the load and to getChatInfo after a send, so outside user_manager
     * mode it must be non-null.
     */
    private HZUserInfo userInfo;
    /**
     * Passed through unchanged to ChatActivity.
     */
    private IMUserCheckInfo checkInfo;
    /**
     * Shown while photos upload and while chat info is fetched. Every save, the upload error path
     * and the chat-info result hide it again.
     */
    @BindView(2131363561)
    @SuppressWarnings("unused")
    HHZLoadingView  loadingView;
    /**
     * Checked unless is_wx_phone is 0. Toggling it writes 1 or 0 back; it is wired only outside
     * user_manager mode.
     */
    @BindView(2131362061)
    @SuppressWarnings("unused")
    CheckBox cbWx;
    @BindView(2131364849)
    @SuppressWarnings("unused")
    TextView  tvNick;
    @BindView(2131364778)
    @SuppressWarnings("unused")
    TextView  tvInfo;
    /**
     * Filled from interest_tags in user_manager mode. Saving sends the names of the tags whose
     * is_selected equals 1.
     */
    @BindView(2131362487)
    @SuppressWarnings("unused")
    Flow2Layout  flTag;
    /**
     * Designer card. Hidden in user_manager mode; in the other mode it is shown only when the
     * record carries designer_info.
     */
    @BindView(2131363824)
    @SuppressWarnings("unused")
    View        rlDesignerInfo;
    @BindView(2131363817)
    @SuppressWarnings("unused")
    View        rlDecorateTag;
    @BindView(2131365060)
    @SuppressWarnings("unused")
    TextView  tvTips;
    
    ///////////////////////////////////////////////////////////////////////////
    // life cycle
    ///////////////////////////////////////////////////////////////////////////

    @Override
    protected int getFragmentLayout() {
        return 2131558867;
    }

    /**
     * onCreate reads back the four keys set here. A fragment created without arguments keeps all
     * four fields null.
     */
    public static Fragment newInstance(DecorationInfo decorationInfo, String where, HZUserInfo userInfo, IMUserCheckInfo checkInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("decorationInfo", decorationInfo);
        bundle.putString("where", where);
        bundle.putParcelable("userInfo", userInfo);
        bundle.putParcelable("checkInfo", checkInfo);
        Fragment fragment = new DecorationInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Only restores the argument values. The decorationInfo read here may later be replaced by the
     * server's copy when the load result arrives.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            decorationInfo = getArguments().getParcelable("decorationInfo");
            from = getArguments().getString("where");
            userInfo = getArguments().getParcelable("userInfo");
            checkInfo = getArguments().getParcelable("checkInfo");
        }
    }

    /////////////////////////////////////////////////////////////////////////////
    // bind model
    /////////////////////////////////////////////////////////////////////////////
    public static final  int REQUEST_CHOOSE_PHOTO = 100;

    /**
     * Obtained from ViewModelProvider on the host activity, so it is scoped to the activity rather
     * than to this fragment, and its phone LiveData outlives this view.
     */
    private PhoneVerifyCodeViewModel phoneVerifyCodeViewModel;
    private UploadPicViewModel       uploadPicViewModel;
    /**
     * Called in onViewCreated before the first load request, so the load result already has a
     * subscriber. It uses getViewLifecycleOwner, so it cannot run before the view exists. Each Rx
     * subscription is bound to this fragment's lifecycle.
     */
    private void bindViewModel() {
        final io.reactivex.subjects.PublishSubject<Throwable> activityErrorHandler = RxLifecycleUtils.createErrorHandler(bindToLifecycle(), getActivity());
        decorationViewModel = new ChatViewModel(activityErrorHandler);
        phoneVerifyCodeViewModel = new ViewModelProvider(getActivity()).get(PhoneVerifyCodeViewModel.class);
        userOperationViewModel = new UserOperationViewModel(activityErrorHandler);

        uploadPicViewModel = new UploadPicViewModel(activityErrorHandler);
        // A load result with a non-null payload replaces decorationInfo before rendering. A result
        // whose data is null leaves the form as it is.
        decorationViewModel.decorationInfoObs.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(this.bindToLifecycle()).subscribe(new ConsumerWrapper<>(apiModel -> {
            if (apiModel.data != null) {
                decorationInfo = (DecorationInfo) apiModel.data;
                initDecorationInfo();
            }
        }, ConsumerWrapper.errorConsumer(throwable -> {
            // On error the form is still rendered, either from the argument record or from a blank
            // one that initDecorationInfo creates, and the error is reported after that.
            initDecorationInfo();
            decorationViewModel.handleError(throwable);
        })));

        // Save result. A chat_fragment caller gets the saved record back as RESULT_OK, and the
        // screen closes. Otherwise isGoBack decides. The send tap clears it after
        // saveDecorationData returns, and this result is delivered through observeOn on the main
        // thread, so it arrives after that tap handler has finished. A send therefore goes on to
        // fetch chat info, while a user_manager save leaves isGoBack true and stops here.
        decorationViewModel.saveDecorationInfoObs.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new ConsumerWrapper<>(apiModel -> {
            if (TextUtils.equals(from, "chat_fragment")) {
                Intent intent = new Intent();
                intent.putExtra("decorationInfo", decorationInfo);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            } else {
                if (!isGoBack) {
                    //即将跳转聊天页面，需显示Loading
                    if (userInfo != null) {
                        loadingView.showLoading();
                        // The record carries sendStatus 2 into ChatActivity, because initIM passes
                        // decorationInfo along.
                        decorationInfo.sendStatus = 2;
                        userOperationViewModel.getChatInfo(userInfo.uid);
                    }
                }
            }
        }, ConsumerWrapper.errorConsumer(throwable -> decorationViewModel.handleError(throwable))));

        // The chat opens only when the returned user is valid for the current user cache. The IM
        // connection is made first, and initIM runs from its callback. Otherwise the loading view
        // shown by the save observer is dismissed.
        userOperationViewModel.chatInfoObs.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new ConsumerWrapper<>(apiModel -> {
            ChatInfo chatInfo = (ChatInfo) apiModel.data;
            if (chatInfo != null && chatInfo.userInfo != null && JApplication.getInstance().getCurrentUserCache().isValidUser(chatInfo.userInfo.uid)) {
            	IMConnectionManager.getInstance().connect(JApplication.getInstance().getCurrentUserCache().getImAccount(), () -> initIM(chatInfo));
            } else {
                loadingView.loadingComplete();
            }
        }, ConsumerWrapper.errorConsumer(throwable -> userOperationViewModel.handleError(throwable))));

        // x.first pairs each upload response with the PicEntity it belongs to. A response with
        // code 1 copies the server crop and original ids and URLs into that entity and clears
        // isLocal, so a later save uploads only the photos still local. Only the first failure
        // shows a toast: if the third photo fails, indexOf returns 2 and the toast says 第3张.
        uploadPicViewModel.uploadPicObs.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(x -> {
                    boolean allSuccess = true;
                    for (int i = 0; i < x.first.size(); i++) {
                        Pair<ApiModel<UploadImgInfo>, PicEntity> y = x.first.get(i);

                        if (y != null && y.first != null && y.first.code == 1) {
                            y.second.pic_id = y.first.data.crop_pic_id;
                            y.second.pic_org_id = y.first.data.ori_pic_id;
                            y.second.pic_url = y.first.data.crop_o_nphone_url;
                            y.second.thumb_pic_url = y.first.data.crop_sq_thumb_url;
                            y.second.isLocal = false;
                            LogUtils.debug("allSuccess", i + " --- " + y.first.data.ori_pic_id);

                        } else if (allSuccess) {
                            allSuccess = false;
                            if (y != null) {
                                ToastUtil.showToastText(getActivity(), "第" + (decorationInfo.photo.indexOf(y.second) + 1)
                                        + "张图片上传失败~");
                            } else {
                                ToastUtil.showToastText(getActivity(), "图片上传时遇到外星人,请重试~~");
                            }
                        }
                    }
                    // Cleared whatever the outcome, so the next save tap gets past the guard. Full
                    // success continues with the no-argument save, which reuses the stored isSend
                    // and needFinish.
                    isSendingData = false;
                    if (allSuccess) {
                        saveDecorationData();
                    } else {
                        loadingView.loadingComplete();
                    }
                }, throwable -> {
                    uploadPicViewModel.handleError(throwable, uploadPicViewModel.uploadPicErrorObs);
                });
        // Upload errors that handleError routes here release the sending guard and the loading
        // view, so the user can try again.
        uploadPicViewModel.uploadPicErrorObs
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(x -> {
                    isSendingData = false;
                    loadingView.loadingComplete();
                });

        // A new phone value replaces decorationInfo.phone and is shown unless it equals
        // NO_CONTENT. Observation ends with the view lifecycle, not the fragment's.
        phoneVerifyCodeViewModel.getPhoneChangedLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String phone) {
                ToastUtil.showToastText(rlPhoneNumber.getContext(), "修改成功");
                KeyboardUtils.hideKeyboard(rlPhoneNumber.getContext());
                decorationInfo.phone = phone;

                if (!TextUtils.equals(NO_CONTENT, decorationInfo.phone)) {
                    tvPhoneNumber.setText(decorationInfo.phone);
                }
            }
        });

    }

    ///////////////////////////////////////////////////////////////////////////
    // OnClick event
    ///////////////////////////////////////////////////////////////////////////

    @OnClick({2131363989, 2131363950, 2131363971, 2131363967, 2131363970, 2131363969, 2131363968, 2131363999, 2131363964, 2131365563, 2131365568, 2131365567, 2131362829, 2131363876})
    public void onViewClicked(View view) {
        // Each case opens a picker preloaded with the current value. Results come back to this
        // fragment through chooseNum, chooseDate or chooseLocation. nums is the 0–9 column shared
        // by the house-type and populace pickers.
        final String[] nums = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        DialogFragment chooseEndTimeFragment;
        final Date mCurrentDate = Calendar.getInstance().getTime();
        ChooseNumFragment chooseNumFragment;
        switch (view.getId()) {
            // Preselects the stored area code, or an empty string when the record has no location
            // yet.
            case 2131363950:
                //详细地址

                chooseEndTimeFragment = ChooseLocationFragment.getInstance((decorationInfo != null && decorationInfo.location != null) ? decorationInfo.location.areaCode : "", null);

                chooseEndTimeFragment.show(getChildFragmentManager(), ChooseLocationFragment.class.getSimpleName());

                break;

            // The first column runs from 1 to 9 and the other three from 0 to 9. getHouseType pads
            // the stored value to four counts for the preselection, so a stored "3,2" opens at 3,
            // 2, 0, 0.
            case 2131363971:
                //房屋户型
                final List<List<String>> dataList = new ArrayList<>();
                List<String> housesNumsList = Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9");
                dataList.add(housesNumsList);
                List<String> roomNumsList = Arrays.asList(nums);
                dataList.add(roomNumsList);
                dataList.add(roomNumsList);
                dataList.add(roomNumsList);
                chooseNumFragment = ChooseNumFragment.getInstance(TAG_HOUSE_TYPE, getHouseType());
                chooseNumFragment.setDataList(Arrays.asList(houseTypeKeywords), dataList);
                chooseNumFragment.show(getChildFragmentManager(), ChooseNumFragment.class.getSimpleName());
                break;

            // A single column with no keyword. chooseNum maps the picked label back to "1", "2" or
            // "3", and getHouseStatus(true) preselects 毛坯房 when nothing is stored.
            case 2131363970:
                //房屋装修信息
                final String[] array = new String[]{"毛坯房", "精装房", "老房重装"};
                final List<List<String>> houseStatus = new ArrayList<>();
                houseStatus.add(Arrays.asList(array));
                chooseNumFragment = ChooseNumFragment.getInstance(TAG_HOUSE_STATUS, getHouseStatus(true));
                chooseNumFragment.setDataList(Collections.singletonList("empty_keywords"), houseStatus);
                chooseNumFragment.show(getChildFragmentManager(), ChooseNumFragment.class.getSimpleName());
                break;
            // Three 0–9 columns. When nothing is stored, getHousePopulace preselects 2 adults, 0
            // elderly and 0 children.
            case 2131363969:
                //家庭人口
                final List<List<String>> populaceDataList = new ArrayList<>();
                List<String> numsList = Arrays.asList(nums);
                populaceDataList.add(numsList);
                populaceDataList.add(numsList);
                populaceDataList.add(numsList);
                chooseNumFragment = ChooseNumFragment.getInstance(TAG_HOUSE_POPULACE, getHousePopulace());
                chooseNumFragment.setDataList(Arrays.asList(housePopulaceKeywords), populaceDataList);
                chooseNumFragment.show(getChildFragmentManager(), ChooseNumFragment.class.getSimpleName());
                break;

            // timeTag tells chooseDate which field the answer belongs to, because both date
            // pickers share that single callback.
            case 2131363999:
                //开工日期
                timeTag = true;
                // A null start_time becomes "" so that getDate hands the picker today's date as
                // yyyy-MM-dd.
                if (decorationInfo.start_time == null) {
                    decorationInfo.start_time = "";
                }
                chooseEndTimeFragment = ChooseDateFragment.getInstance(getDate(decorationInfo.start_time, false), currentYear - 5, currentYear + 5, sdf.format(mCurrentDate), null, true, false);
                chooseEndTimeFragment.show(getChildFragmentManager(), ChooseDateFragment.class.getSimpleName());

                break;
            // getProgressStatus(true) returns 未选择 when nothing is stored, which matches none of
            // the three labels offered.
            case 2131363989:
                //装修进度
                final String[] eManageTypes = new String[]{STATE_PREPARE, STATE_DOING, STATE_NOT_NEED};
                final List<List<String>> targetManageTypesList = new ArrayList<>();
                targetManageTypesList.add(Arrays.asList(eManageTypes));
                chooseNumFragment = ChooseNumFragment.getInstance(TAG_HOUSE_PROGRESS, getProgressStatus(true));
                chooseNumFragment.setDataList(Collections.singletonList("empty_keywords"), targetManageTypesList);
                chooseNumFragment.show(getChildFragmentManager(), ChooseNumFragment.class.getSimpleName());
                break;
            // Same as the start-date case, but timeTag false sends the answer to checkin_time.
            case 2131363964:
                //结束日期
                timeTag = false;
                if (decorationInfo.checkin_time == null) {
                    decorationInfo.checkin_time = "";
                }
                chooseEndTimeFragment = ChooseDateFragment.getInstance(getDate(decorationInfo.checkin_time, false), currentYear - 5, currentYear + 5, sdf.format(mCurrentDate), null, true, false);
                chooseEndTimeFragment.show(getChildFragmentManager(), ChooseDateFragment.class.getSimpleName());

                break;
            // Saves with isSend false and needFinish true, so the activity closes right after the
            // request; this case does nothing outside user_manager mode.
            case 2131365567:
                if (TextUtils.equals(from, "user_manager")) {
                    saveDecorationData(false, true);
                }
                break;
            // Explains what the budget covers. The dialog can also be dismissed by tapping outside
            // it.
            case 2131362829:

                Dialog dialog = new AlertDialog.Builder(ivHouseBudgetHelp.getContext(), 2131951902)
                        .setTitle(2131886924)
                        .setMessage("含硬装+软装商品采购，人工费，设计费等")
                        .setPositiveButton("确定", (dialog1, which) -> dialog1.dismiss())
                        .create();
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                break;
            // Opens the phone verification dialog as a child fragment of this one.
            case 2131363876:
            	VerifyPhoneDialog.Companion.newInstance().showNow(getChildFragmentManager(), "");
                break;
        }
    }

    /**
     * Both fields take decimal numeric input, each with its own DecimalInputWatcher and limit.
     * They start in the selected state whatever their content, unlike the views initTextStatus
     * handles.
     */
    private void initEditText() {
        tvArea.setSelected(true);
        tvBudget.setSelected(true);
        tvBudget.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        tvBudget.addTextChangedListener(new DecimalInputWatcher(2, 999.99));
        tvArea.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        tvArea.addTextChangedListener(new DecimalInputWatcher(2, 9999.99));
    }

    /**
     * bindViewModel runs before either load request, so the results have subscribers. The rest of
     * the setup splits on from.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before any load, because initDecorationInfo uses it as the fallback area.
        currentUserArea = JApplication.getInstance().getCurrentUserCache().haveLoginUser() ? JApplication.getInstance().getCurrentUserCache().getCurrentUser().area : "";

        keyboardChangeListener = new KeyboardChangeListener(getActivity());
        // When the keyboard hides, area and budget are normalised through removeEndDot, so a typed
        // "120." becomes "120".
        keyboardChangeListener.setKeyboardListener((isShow, keyboardHeight) -> {
            if (!isShow) {
                this.removeEndDot(tvArea);
                this.removeEndDot(tvBudget);
            }
        });

        bindViewModel();
        initEditText();

        sendView.setVisibility(View.VISIBLE);
        if (TextUtils.equals(from, "user_manager")) {
            titleView.setText("我的家");
            rlPhoneNumber.setVisibility(View.GONE);
            llAddPhoto.setVisibility(View.VISIBLE);
            decorationViewModel.getDecorationInfo(JApplication.getInstance().getCurrentUserCache().getCurrentUserUid());
            rlDesignerInfo.setVisibility(View.GONE);
            ivHead.setVisibility(View.VISIBLE);
            rlDecorateTag.setVisibility(View.VISIBLE);
            BaseHhzImageLoader.loadResourceImage(ivHead, 2131689526);
            progressLayout.setVisibility(View.VISIBLE);
            sendView.setTextColor(getResources().getColor(2131099995));
            sendView.setBackgroundResource(2131231111);
            sendView.setText("保存");
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(RecyclerView.HORIZONTAL);
            // Spacing: 20dp before the first item, 10dp after each item, and 20dp instead of 10dp
            // after the last one.
            rvAddPhoto.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    final int childAdapterPosition = parent.getChildAdapterPosition(view);
                    if (childAdapterPosition == 0) {
                        outRect.left = DisplayUtils.dip2px(getContext(), 20);
                    }
                    outRect.right = DisplayUtils.dip2px(getContext(), 10);
                    if (childAdapterPosition == parent.getAdapter().getItemCount() - 1) {
                        outRect.right = DisplayUtils.dip2px(getContext(), 20);
                    }
                }
            });
            rvAddPhoto.setLayoutManager(manager);
            // The three listeners are field initialisers, which run when the fragment is
            // constructed, so they are non-null by the time this adapter is built.
            addPhotoAdapter = new AddPhotoAdapter(getContext(), null, 6,
                    onPhotoClickListener, onDeletePhotoClickListener, onAddPhotoClickListener);
            rvAddPhoto.setAdapter(addPhotoAdapter);

            // Going through onBackPressed means unsaved edits bring up the save prompt.
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

        } else {
            // Send mode. The phone row is shown; photos, house type, populace, start date, tags,
            // header image and progress are hidden.
            PageTracker.trackPage(getActivity(), "page_form_old", null, "");
            titleView.setText("我的装修信息");
            // throttleFirst drops further taps within three seconds of an accepted one. Field text
            // is normalised and copied into space and budget before checkData runs, because
            // checkData reads the model and not the fields.
            RxView.clicks(sendView).throttleFirst(3, TimeUnit.SECONDS).subscribe(aVoid -> {
                ServiceLocator.get(Analytics.class).trackEvent("form_submit_old");
                removeEndDot(tvArea);
                removeEndDot(tvBudget);
                final String area = tvArea.getText().toString();
                if (TextUtils.isEmpty(area)) {
                    decorationInfo.space = NO_CONTENT;
                } else {
                    decorationInfo.space = area;
                }
                //设置预算
                final String budget = tvBudget.getText().toString();
                if (TextUtils.isEmpty(budget)) {
                    decorationInfo.budget = NO_CONTENT;
                } else {
                    decorationInfo.budget = budget;
                }

                if (getContext() != null) {
                    KeyboardUtils.hideKeyboard(getContext());
                }

                // Completeness is checked before the phone format, so only one toast is shown per
                // tap.
                if (!checkData()) {
                    ToastUtil.showToastText(getContext(), "请将装修信息填写完整");
                    return;
                }
                if (!checkPhoneNumber()) {
                    ToastUtil.showToastText(getContext(), "手机号格式不正确");
                    return;
                }
				saveDecorationData(true, false);
                // saveDecorationData sets isGoBack to true as it returns, and clearing it here
                // lets the save result that arrives later go on to open the chat.
                isGoBack = false;
            });
            RxView.clicks(ivBack).throttleFirst(3, TimeUnit.SECONDS).subscribe(aVoid -> {
                onBackPressed();
            });
            llAddPhoto.setVisibility(View.GONE);
            rlHouseType.setVisibility(View.GONE);
            rlHousePopulace.setVisibility(View.GONE);
            rlStartTime.setVisibility(View.GONE);
            rlPhoneNumber.setVisibility(View.VISIBLE);
            scrollView.setPadding(0, 0, 0, 0);
            rlDesignerInfo.setVisibility(View.GONE);
            rlDecorateTag.setVisibility(View.GONE);
            ivHead.setVisibility(View.GONE);
            progressLayout.setVisibility(View.GONE);
            //IM的附带的我的装修信息 - 发送
            sendView.setVisibility(View.VISIBLE);
            sendView.setTextColor(getResources().getColor(2131099995));
            sendView.setBackgroundResource(2131231111);
            sendView.setText("发送");
            ivBack.setImageResource(2131689557);
            // Loads the record for the current user paired with userInfo's uid, so userInfo must
            // be set in this mode.
            decorationViewModel.getDecorationInfoWithUser(JApplication.getInstance().getCurrentUserCache().getCurrentUserUid(), userInfo.uid);
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    // data
    ///////////////////////////////////////////////////////////////////////////

    public final static String TAG_HOUSE_PROGRESS = "house_progress";
    public final static String TAG_HOUSE_TYPE     = "house_type";
    public final static String TAG_HOUSE_STATUS   = "house_status";
    public final static String TAG_HOUSE_POPULACE = "house_populace";

    /**
     * Set when initIM launches the chat.
     */
    boolean isIn;
    /**
     * True once a save request has been issued. The save-result observer fetches chat info only
     * while it is false.
     */
    private boolean isGoBack             = false;
    /**
     * Blocks saveDecorationData(boolean, boolean) while photos upload. Both upload observers clear
     * it.
     */
    private boolean isSendingData;
    /**
     * true means the open date picker edits start_time, false means checkin_time.
     */
    private boolean timeTag;
    /**
     * Stored so that a save delayed by uploads still knows whether to finish the activity.
     */
    private boolean needFinish;
    /**
     * Placeholder for typed fields. initTextStatus shows it as 未填写, and filterData turns it into
     * "" before saving.
     */
    private static final String NO_CONTENT = "no_content";
    /**
     * Placeholder for picker fields. initTextStatus shows it as 未选择, and filterData turns it into
     * "" before saving.
     */
    private static final String NO_SELECT = "no_select";
    /**
     * Entry point for saving. It first stores isSend and needFinish for the no-argument save. In
     * user_manager mode every photo still marked isLocal is uploaded, and the save continues from
     * the upload observer; with nothing local, or in the other mode, the save happens at once. A
     * call made while an upload is running returns without effect.
     */
    public void saveDecorationData(boolean isSend, boolean needFinish) {
        if (isSendingData) {
            return;
        }
        this.isSend = isSend;
        this.needFinish = needFinish;
        if (TextUtils.equals(from, "user_manager")) {
            final List<PicEntity> locationPhotos = new ArrayList<>();
            Stream.of(decorationInfo.photo).filter((Predicate<PicEntity>) picEntity -> picEntity.isLocal).forEach((com.annimon.stream.function.Consumer<PicEntity>) locationPhotos::add);
            if (locationPhotos.size() > 0) {
                isSendingData = true;
                loadingView.showLoading();
                PhotoInfo photoInfo = new PhotoInfo();
                uploadPicViewModel.uploadPics(photoInfo, locationPhotos);
            } else {
                saveDecorationData();
            }
        } else {
            saveDecorationData();
        }
    }

    private void saveDecorationData() {
        // Hides any loading view. Without a record the screen closes and no request is made.
        loadingView.loadingComplete();
        if (null == decorationInfo) {
            isGoBack = true;
            getActivity().finish();
            return;
        }
        // filterData rewrites the placeholders to "" inside the record itself, so after this call
        // these fields no longer hold NO_SELECT or NO_CONTENT. Space and budget are taken directly
        // from the field text, and an empty field sends "".
        decorationInfo.decoration_status = filterData(decorationInfo.decoration_status);
        decorationInfo.area = filterData(decorationInfo.area);
        decorationInfo.house_type = filterData(decorationInfo.house_type);
        decorationInfo.space = tvArea.getText().toString();
        decorationInfo.status = filterData(decorationInfo.status);
        decorationInfo.people = filterData(decorationInfo.people);
        decorationInfo.budget = tvBudget.getText().toString();
        decorationInfo.start_time = filterData(decorationInfo.start_time);
        decorationInfo.checkin_time = filterData(decorationInfo.checkin_time);
        decorationInfo.remark = filterData(decorationInfo.remark);
        // In send mode a phone that fails checkPhoneNumber is sent as "" instead of blocking the
        // save. user_manager mode sends the stored phone with any placeholder removed.
        if (!TextUtils.equals(from, "user_manager")) {
            decorationInfo.phone = checkPhoneNumber() ? tvPhoneNumber.getText().toString() : "";
        } else {
            decorationInfo.phone = filterData(decorationInfo.phone);
        }
        // Collects each photo's pic_id. Photos that were local had it filled in by the upload
        // observer, which calls this save only when every upload succeeded.
        final List<String> picIds = new ArrayList<>();
        for (PicEntity picEntity : decorationInfo.photo) {
        	picIds.add(picEntity.pic_id);
        }
		// Only tags with is_selected equal to 1 are sent, by name. A null tag list sends an empty
		// list.
		List<String> tagList = new ArrayList<>();
		if(decorationInfo.interest_tags != null) {
			for (DecorationInfo.DecorationInterestTag tag : decorationInfo.interest_tags) {
				if(tag.is_selected == 1) {
					tagList.add(tag.tag_name);
				}
			}
		}
        // isSend becomes "1" or "0", and is_wx_phone is sent as its decimal string.
        decorationViewModel.saveDecorationInfo(decorationInfo.decoration_status, decorationInfo.area, decorationInfo.house_type, decorationInfo.space, decorationInfo.status, decorationInfo.people, decorationInfo.budget, decorationInfo.start_time, decorationInfo.checkin_time, decorationInfo.phone, decorationInfo.remark, isSend ? "1" : "0", "", "", picIds, null, decorationInfo.is_wx_phone + "", tagList);
        // Set right after the request is issued. The send tap then clears it again, which steers
        // the save-result observer.
        isGoBack = true;
        // needFinish closes the screen without waiting for the save result.
        if (needFinish) {
            getActivity().finish();
        }
    }

    /**
     * For chat_fragment callers only. It sets RESULT_OK with the current record, under a key
     * different from the one the save observer uses, and does not finish the activity.
     */
    public void setResultData() {
        if (TextUtils.equals(from, "chat_fragment")) {
            Intent intent = new Intent();
            intent.putExtra("decorationInfo_without_refresh", decorationInfo);
            getActivity().setResult(Activity.RESULT_OK, intent);
        }
    }

    /**
     * Maps both placeholders to "". Any other value, including null, is returned unchanged.
     */
    private String filterData(String info) {
        if (TextUtils.equals(info, NO_CONTENT) || TextUtils.equals(info, NO_SELECT)) {
            return "";
        } else {
            return info;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // init decoration info data
    ///////////////////////////////////////////////////////////////////////////

    private void initDecorationInfo() {
        // Normalises the record, then renders it. Empty picker fields get NO_SELECT and empty
        // typed fields get NO_CONTENT, so the snapshot taken below and every later comparison see
        // placeholders instead of empty strings.
        if (null == decorationInfo) {
            decorationInfo = new DecorationInfo();
        }
        if (TextUtils.isEmpty(decorationInfo.decoration_status)) {
            decorationInfo.decoration_status = TextUtils.isEmpty(decorationInfo.decoration_status) ? NO_SELECT : decorationInfo.decoration_status;
        }


        // An empty area falls back to the logged-in user's area, or to "" when nobody is logged
        // in.
        if (TextUtils.isEmpty(decorationInfo.area)) {
            decorationInfo.area = TextUtils.isEmpty(decorationInfo.area) ? currentUserArea : decorationInfo.area;
        }
        // The location is re-derived from the area code here every time, replacing any location
        // object the record already carried.
        decorationInfo.location=LocationUtils.getLocationByAreaCode(decorationInfo.area);

        if (TextUtils.isEmpty(decorationInfo.house_type)) {
            decorationInfo.house_type = TextUtils.isEmpty(decorationInfo.house_type) ? NO_SELECT : decorationInfo.house_type;
        }
        if (TextUtils.isEmpty(decorationInfo.space)) {
            decorationInfo.space = TextUtils.isEmpty(decorationInfo.space) ? NO_CONTENT : decorationInfo.space;
        }
        if (TextUtils.isEmpty(decorationInfo.status)) {
            decorationInfo.status = TextUtils.isEmpty(decorationInfo.status) ? NO_SELECT : decorationInfo.status;
        }
        if (TextUtils.isEmpty(decorationInfo.people)) {
            decorationInfo.people = TextUtils.isEmpty(decorationInfo.people) ? NO_SELECT : decorationInfo.people;
        }
        if (TextUtils.isEmpty(decorationInfo.budget)) {
            decorationInfo.budget = TextUtils.isEmpty(decorationInfo.budget) ? NO_CONTENT : decorationInfo.budget;
        }
        if (TextUtils.isEmpty(decorationInfo.start_time)) {
            decorationInfo.start_time = TextUtils.isEmpty(decorationInfo.start_time) ? NO_SELECT : decorationInfo.start_time;
        }
        if (TextUtils.isEmpty(decorationInfo.checkin_time)) {
            decorationInfo.checkin_time = TextUtils.isEmpty(decorationInfo.checkin_time) ? NO_SELECT : decorationInfo.checkin_time;
        }
        if (TextUtils.isEmpty(decorationInfo.checkin_time)) {
            decorationInfo.checkin_time = TextUtils.isEmpty(decorationInfo.checkin_time) ? NO_SELECT : decorationInfo.checkin_time;
        }
        
        // 解密手机号
        if (!TextUtils.isEmpty(decorationInfo.crypt_phone)) {
            // When crypt_phone is present, its decrypted value overrides any plain phone in the
            // record.
            decorationInfo.phone = decryptPhone(decorationInfo.crypt_phone);
        }
        if (TextUtils.isEmpty(decorationInfo.phone)) {
            decorationInfo.phone = TextUtils.isEmpty(decorationInfo.phone) ? NO_CONTENT : decorationInfo.phone;    
        }
        if (TextUtils.isEmpty(decorationInfo.remark)) {
            decorationInfo.remark = TextUtils.isEmpty(decorationInfo.remark) ? NO_CONTENT : decorationInfo.remark;
        }
        if(decorationInfo.location != null) {
            initTextStatus(tvCity, decorationInfo.location.province +" "+decorationInfo.location.city);
        }else{
            initTextStatus(tvCity, NO_SELECT);
        }

        // Snapshot taken after normalisation and before rendering. Later picker callbacks change
        // only decorationInfo, so dataHasChanged can compare the two.
        originalDecorationInfo=(DecorationInfo)decorationInfo.clone();

        // 房屋结构
        if (TextUtils.equals(NO_SELECT, decorationInfo.house_type)) {
            initTextStatus(tvHouseType, decorationInfo.house_type, houseTypeKeywords);
        } else {
            // Expands a stored value such as "3,2,1,2" into "3  室   2  厅   1  厨   2  卫", with the
            // unit words coloured by initTextStatus.
            final String targetData = getHouseTypeInfo(decorationInfo.house_type);
            initTextStatus(tvHouseType, targetData, houseTypeKeywords);
        }

        // 装修进度
        initTextStatus(tvProgress, getProgressStatus(false));

        //房屋状态
        initTextStatus(tvStatus, getHouseStatus(false));

        //房屋人口
        if (TextUtils.equals(NO_SELECT, decorationInfo.people)) {
            initTextStatus(tvPopulace, decorationInfo.people, housePopulaceKeywords);
        } else {
            final String populaceData = getPeopleInfo(decorationInfo.people);
            initTextStatus(tvPopulace, populaceData, housePopulaceKeywords);
        }

        initTextStatus(tvStartTime, getDate(decorationInfo.start_time, true), houseTimeKeywords);

        initTextStatus(tvEndTime, getDate(decorationInfo.checkin_time, true), houseTimeKeywords);
        // A placeholder space or budget leaves the field empty rather than showing hint text. A
        // real value is normalised, so "85.0" is shown as "85".
        if (!TextUtils.equals(NO_CONTENT, decorationInfo.space)) {
            initTextStatus(tvArea, decorationInfo.space);
            removeEndDot(tvArea);
        }

        if (!TextUtils.equals(NO_CONTENT, decorationInfo.budget)) {
            initTextStatus(tvBudget, decorationInfo.budget);
            removeEndDot(tvBudget);
        }
        // The phone text is left untouched when no phone is known.
        if (!TextUtils.equals(NO_CONTENT, decorationInfo.phone)) {
            tvPhoneNumber.setText(decorationInfo.phone);
        }
        // Colours the substring "(包含设计费)" grey inside the suffix label's own text. If the text
        // does not contain it, the text is set unchanged.
        initTextStatus(tvBudgetSuffix, tvBudgetSuffix.getText().toString(), Color.parseColor("#b5b5b5"), "(包含设计费)");

        // Photos from the server are remote, so isLocal is cleared on each one. Only photos added
        // afterwards are uploaded on save.
        if (null == decorationInfo.photo) {
            decorationInfo.photo = new ArrayList<>();
        }
        if (decorationInfo.photo.size() > 0) {
            for (PicEntity picEntity : decorationInfo.photo) {
                picEntity.isLocal = false;
            }
        }
        // user_manager mode shows photos and tags. The other mode shows the designer card when
        // designer_info exists, and binds cbWx to is_wx_phone.
        if (TextUtils.equals(from, "user_manager")) {
            addPhotoAdapter.setData(decorationInfo.photo);
			TagViewHelper.initTags(flTag, decorationInfo.interest_tags);
        } else {
            HZUserInfo designer_info = decorationInfo.designer_info;
            if(designer_info == null) {
                rlDesignerInfo.setVisibility(View.GONE);
            }else{
                rlDesignerInfo.setVisibility(View.VISIBLE);
                BaseHhzImageLoader.loadImage(ivAvatar, designer_info.avatar);
                tvNick.setText(designer_info.nick);
                // The line is built from the designer's service area, minimum price per square
                // metre and interaction count, with separators.
                tvInfo.setText("可服务"+designer_info.service_area+" | 设计费"+designer_info.min_price+"元/m²起 | 获赞与收藏 "+ designer_info.interaction_num);
                tvTips.setText(designer_info.word);
            }
			if(decorationInfo.is_wx_phone == 0){
				cbWx.setChecked(false);
			}else{
				cbWx.setChecked(true);
			}
			cbWx.setOnCheckedChangeListener((buttonView, isChecked) -> {
				if(isChecked){
					decorationInfo.is_wx_phone = 1;
				}else{
					decorationInfo.is_wx_phone = 0;
				}
			});
		}

	}

    /**
     * Re-formats the field through Float.parseFloat and the DecimalFormat pattern "##0.0", then
     * removes a trailing ".0". So "120." becomes "120" and "7.5" stays "7.5", and the result keeps
     * at most one fraction digit. Empty text is left alone. The US symbols keep the decimal
     * separator a dot whatever the device locale, so the text still parses the next time it is
     * read.
     */
    private void removeEndDot(@NonNull EditText text) {
        Editable editable = text.getText();
        if (TextUtils.isEmpty(editable.toString())) {
            return;
        }
        float doubleValue = Float.parseFloat(editable.toString());
        DecimalFormat df = new DecimalFormat("##0.0", DecimalFormatSymbols.getInstance(Locale.US));
        String resultValue = df.format(doubleValue);
        if(resultValue.endsWith(".0")){
            resultValue=resultValue.replace(".0","");
        }
        editable.clear();
        editable.append(resultValue);
        text.setText(editable);
    }

    /**
     * Expands comma-separated counts into display text and fills missing positions with "0", so
     * "3,2" gives "3  室   2  厅   0  厨   0  卫". Positions after the fourth are ignored. The exact
     * spacing is part of the text whose keyword offsets initTextStatus colours.
     */
    private String getHouseTypeInfo(String info) {
        final String[] arrays = info.split(",");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            String value = "0";
            if (arrays.length > i) {
                value = arrays[i];
            }
            switch (i) {
                case 0:
                    builder.append(value);
                    builder.append("  室");
                    break;
                case 1:
                    builder.append("   ");
                    builder.append(value);
                    builder.append("  厅");
                    break;
                case 2:
                    builder.append("   ");
                    builder.append(value);
                    builder.append("  厨");
                    break;
                case 3:
                    builder.append("   ");
                    builder.append(value);
                    builder.append("  卫");
                    break;
                default:
                    break;
            }
        }
        return builder.toString();
    }

    /**
     * The same expansion for three counts, so "2,1" gives "2  成人   1  老人   0  儿童".
     */
    private String getPeopleInfo(String info) {
        String[] arrays = info.split(",");
        final StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            String value = "0";
            if (arrays.length > i) {
                value = arrays[i];
            }
            switch (i) {
                case 0:
                    builder.append(value);
                    builder.append("  成人");
                    break;
                case 1:
                    builder.append("   ");
                    builder.append(value);
                    builder.append("  老人");
                    break;
                case 2:
                    builder.append("   ");
                    builder.append(value);
                    builder.append("  儿童");
                    break;
                default:
                    break;
            }
        }
        return builder.toString();
    }

    /**
     * With isTitle true the result preselects the picker, so unset or unknown codes give 未选择. With
     * false it feeds initTextStatus, which needs the raw placeholder to show the hint.
     */
    private String getProgressStatus(boolean isTitle) {
        //根据状态字段来返回显示值
        if (decorationInfo == null) {
            return "未选择";
        }
        String status = decorationInfo.decoration_status;
        if (TextUtils.isEmpty(status) || TextUtils.equals(status, NO_SELECT) || TextUtils.equals(status, NO_CONTENT)) {
            if (isTitle) {
                return "未选择";
            }
            return status;
        }
        // "1" and "2" map to the preparing and doing labels. chooseNum stores STATE_NOT_NEED back
        // as "3", so a stored "4" becomes "3" once it is picked again.
        switch (status) {
            case "1":
                return STATE_PREPARE;
            case "2":
                return STATE_DOING;
            case "3":
                // "3" 与 "4" 都显示为不需要装修
            case "4":
                return STATE_NOT_NEED;
        }
        // Unknown codes give 未选择 for the picker and NO_SELECT for the display.
        if (isTitle) {
            return "未选择";
        }
        return NO_SELECT;
    }


    /**
     * The same contract as getProgressStatus, except that the picker default is 毛坯房 instead of
     * 未选择. It expects decorationInfo to be set.
     */
    private String getHouseStatus(boolean isTitle) {
        //根据状态字段来返回显示值
        String status = decorationInfo.status;
        if (TextUtils.equals(status, NO_SELECT) || TextUtils.equals(status, NO_CONTENT) || TextUtils.isEmpty(status)) {
            if (isTitle) {
                return "毛坯房";
            }
            return status;
        }
        switch (status) {
            case "1":
                return "毛坯房";
            case "2":
                return "精装房";
            case "3":
                return "老房重装";
        }
        if (isTitle) {
            return "毛坯房";
        }
        return NO_SELECT;
    }

    /**
     * chooseDate stores dates as a comma-joined year and month. For display, a placeholder is
     * returned unchanged so that initTextStatus shows the hint; for the picker, an unset value
     * becomes today's date as yyyy-MM-dd.
     */
    private String getDate(String time, boolean isTitle) {
        //根据状态字段来返回显示值
        if (TextUtils.equals(time, NO_SELECT) || TextUtils.equals(time, NO_CONTENT) || TextUtils.isEmpty(time)) {
            if (isTitle) {
                return time;
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            return sdf.format(curDate);
        }
        // The formatted value is read as a comma-separated year and month.
        String dateValue = DateUtils.formatYearMonth(time);
        if (isTitle) {
            String[] values = dateValue.split(",");
            // Year and month fill the string resource, and initTextStatus then colours 年 and 月 if
            // they appear in the result.
            return getString(2131886443, values[0], values[1]);
        }
        // Day 1 is appended so that the picker gets a full date; a stored "Y,M" becomes "Y-M-1".
        return dateValue.replace(",", "-") + "-1";
    }

    /**
     * For each keyword that occurs, records the start and end offsets of its first occurrence in
     * two parallel lists. Keywords that do not occur are skipped, so both lists always have the
     * same length. In "3  室   2  厅" the keyword 室 gives start 3 and end 4.
     */
    private Pair<ArrayList<Integer>, ArrayList<Integer>> getStrIndexList(String currentString, String... keywords) {
        final ArrayList<Integer> positions = new ArrayList<>();
        final ArrayList<Integer> endPositions = new ArrayList<>();
        for (String keyword : keywords) {
            int endIndex = currentString.indexOf(keyword);
            if (endIndex >= 0) {
                positions.add(endIndex);
                endPositions.add(endIndex + keyword.length());
            }

        }
        return new Pair<>(positions, endPositions);
    }

    ///////////////////////////////////////////////////////////////////////////
    // start intent data
    ///////////////////////////////////////////////////////////////////////////

    private String getHouseType() {
        // Builds the picker preselection. A placeholder or empty value gives "2,1,1,1"; otherwise
        // ",0" is appended once for each missing position up to four, so "3,2" becomes "3,2,0,0".
        String type = decorationInfo.house_type;
        final String[] arrays = type.split(",");
        final StringBuilder builder = new StringBuilder(type);
        final int len = arrays.length;
        if (TextUtils.equals(type, NO_SELECT) || TextUtils.equals(type, NO_CONTENT) || TextUtils.isEmpty(type)) {
            return "2,1,1,1";
        } else {
            for (int i = 0; i < 4; i++) {
                if (i >= len) {
                    builder.append(",0");
                }
            }
        }
        return builder.toString();
    }


    private String getHousePopulace() {
        // The same padding for three counts, with default "2,0,0"; a stored "1" becomes "1,0,0".
        String populace = decorationInfo.people;
        final StringBuilder builder = new StringBuilder(populace);
        final String[] arrays = builder.toString().split(",");
        final int len = arrays.length;
        if (TextUtils.equals(populace, NO_SELECT) || TextUtils.equals(populace, NO_CONTENT) || TextUtils.isEmpty(populace)) {
            return "2,0,0";
        } else {
            for (int i = 0; i < 3; i++) {
                if (i >= len) {
                    builder.append(",0");
                }
            }
        }
        return builder.toString();
    }

    /**
     * Overload that uses the default highlight colour resource.
     */
    private void initTextStatus(TextView textView, @Nullable String data, String... keywords) {
        initTextStatus(textView, data, getResources().getColor(2131099742), keywords);
    }

    /**
     * A placeholder clears the selected state and shows 未选择 for NO_SELECT or 未填写 for NO_CONTENT;
     * real data sets the selected state. Without keywords the text is set as given.
     */
    private void initTextStatus(TextView textView, @Nullable String data, int color, String... keywords) {
        final boolean isHint = TextUtils.equals(data, NO_CONTENT) || TextUtils.equals(data, NO_SELECT);
        textView.setSelected(!isHint);
        if (isHint || keywords == null || keywords.length <= 0) {
            if (isHint) {
                textView.setText(TextUtils.equals(NO_SELECT, data) ? "未选择" : "未填写");
            } else {
                textView.setText(data);
            }
            return;
        }
        // Each keyword found gets a ForegroundColorSpan in the chosen colour over its offsets. If
        // no keyword occurs, the plain text is set.
        final Pair<ArrayList<Integer>, ArrayList<Integer>> pair = getStrIndexList(data, keywords);

        if (pair != null && pair.first.size() > 0 && pair.second.size() > 0) {
            final SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(data);
            for (int i = 0; i < pair.first.size(); i++) {
                builder.setSpan(new ForegroundColorSpan(color), pair.first.get(i), pair.second.get(i), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(builder);
        } else {
            textView.setText(data);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // choose date  callBack
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void chooseDate(final String data) {
        // The picker answers in yyyy-MM-dd form. The day is dropped, year and month are stored
        // comma-joined in the field timeTag selects, and the value is shown through the same
        // string resource getDate uses.
        final String[] dataArray = data.split("-");

        if (decorationInfo != null) {
            if (timeTag) {
                decorationInfo.start_time = dataArray[0] + "," + dataArray[1];
                initTextStatus(tvStartTime, getString(2131886443, dataArray[0], dataArray[1]), houseTimeKeywords);
            } else {
                decorationInfo.checkin_time = dataArray[0] + "," + dataArray[1];
                initTextStatus(tvEndTime, getString(2131886443, dataArray[0], dataArray[1]), houseTimeKeywords);
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    //  choose number callBack
    ///////////////////////////////////////////////////////////////////////////


    @Override
    public void chooseLocation(LocationInfo location) {
        // Updates both the location object and its area code. The area code is what gets saved,
        // and the location is what dataHasChanged compares.
        if(decorationInfo!=null) {
            decorationInfo.location = location;
            decorationInfo.area = location.areaCode;
            initTextStatus(tvCity, decorationInfo.location.province+" "+location.city);
        }
    }

    @Override
    public void chooseNum(String tab, String num) {

        // tab tells which picker answered. Progress and status labels are turned back into codes;
        // house type and populace store the comma-separated counts as given and re-render them.
        switch (tab) {
            case TAG_HOUSE_PROGRESS:
                if (decorationInfo != null) {
                    switch (num) {
                        // A label that matches none of the three leaves decoration_status
                        // unchanged, but the label is still rendered.
                        case STATE_PREPARE:
                            decorationInfo.decoration_status = "1";
                            break;
                        case STATE_DOING:
                            decorationInfo.decoration_status = "2";
                            break;
                        case STATE_NOT_NEED:
                            decorationInfo.decoration_status = "3";
                            break;
                    }
                    initTextStatus(tvProgress, num);
                }
                break;

            case TAG_HOUSE_TYPE:
                num.split(",");
                if (decorationInfo != null) {
                    decorationInfo.house_type = num;
                    final String houseTypeInfo = getHouseTypeInfo(num);
                    initTextStatus(tvHouseType, houseTypeInfo, houseTypeKeywords);
                }

                break;

            case TAG_HOUSE_STATUS:
                //房屋状态
                if (decorationInfo != null) {
                    // Any label other than the three known ones stores "0".
                    switch (num) {
                        case "毛坯房":
                            decorationInfo.status = "1";
                            break;
                        case "精装房":
                            decorationInfo.status = "2";
                            break;
                        case "老房重装":
                            decorationInfo.status = "3";
                            break;
                        default:
                            decorationInfo.status = "0";
                            break;
                    }

                    initTextStatus(tvStatus, num);
                }
                break;

            case TAG_HOUSE_POPULACE:
                if (decorationInfo != null) {
                    decorationInfo.people = num;
                    String targetData = getPeopleInfo(num);
                    initTextStatus(tvPopulace, targetData, housePopulaceKeywords);
                }
                break;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // add photo
    ///////////////////////////////////////////////////////////////////////////


    View.OnClickListener onAddPhotoClickListener = view -> {
        // Adding is offered while fewer than 9 photos are held. At 9 a toast is shown instead.
        if (decorationInfo.photo.size() < 9) {
            choosePhoto();
        } else {
            ToastUtil.showToastText(getActivity(), "最多支持九张图片");
        }
    };
    /**
     * The position is read from a view tag on the clicked view, and it must be an Integer.
     */
    View.OnClickListener onDeletePhotoClickListener = view -> deletePhoto((Integer) view.getTag(2131364301));
    /**
     * Opens the image browser over the whole photo list, starting at the tapped position.
     */
    View.OnClickListener onPhotoClickListener       = view -> {
        int position = (Integer) view.getTag(2131364301);
        BigImgFlipActivity.LaunchBigImgFlipActivity(view.getContext(), decorationInfo.photo, position, false, "");
    };

    /**
     * Opens the photo picker through the router with REQUEST_CHOOSE_PHOTO, passing the number of
     * photos already held as the already-selected count.
     */
    public void choosePhoto() {
		ChatRouter.navigateForResult("myDecorationInfo", new ChoosePhotoActivity.EntryParams(
				6, "下一步")
				.setAlreadySelectCount(decorationInfo.photo.size())
				.setNeedOld(false)
				.setSingleChoose(false)
				.setNeedNoteChild(false), getActivity(), this, REQUEST_CHOOSE_PHOTO);
    }

    /**
     * Each path becomes a PicEntity marked isLocal, with the same path used as file path and crop
     * path, so the next save uploads it. Setting photoDataChanged makes leaving the screen prompt
     * a save.
     */
    public void addPhoto(final List<String> imgs) {
        photoDataChanged = true;
        Stream.of(imgs).forEach(obj -> {
            final PicEntity picEntity = new PicEntity();
            picEntity.picFileInfo = new UploadPicInfo();
            picEntity.picFileInfo.filePath = obj;
            picEntity.picFileInfo.corpPath = obj;
            picEntity.isLocal = true;
            decorationInfo.photo.add(picEntity);
        });
        addPhotoAdapter.notifyDataSetChanged();
        rvAddPhoto.scrollToPosition(decorationInfo.photo.size());
    }

    /**
     * Notifies the removal and then a range change from that position, so the items after it
     * rebind with their shifted positions and tags. photoDataChanged is set whether the removed
     * photo was local or remote.
     */
    public void deletePhoto(int position) {
        photoDataChanged = true;
        decorationInfo.photo.remove(position);
        addPhotoAdapter.notifyItemRemoved(position);
        addPhotoAdapter.notifyItemRangeChanged(position, decorationInfo.photo.size());
    }


    /**
     * 手机号格式验证
     */
    private boolean checkPhoneNumber() {
        // Checks the field text, not the model. It needs exactly 11 digits, starting with 1 with a
        // second digit from 3 to 9, so a 10-digit number or one starting with 12 fails.
        final String phoneNumber = tvPhoneNumber.getText().toString();
        Pattern p = Pattern.compile("^[1][3456789][0-9]{9}$");
        return p.matcher(phoneNumber).matches();
    }

    /**
     * 数据完整性校验
     */
    private boolean checkData() {
        // Area, space, status, budget, phone and check-in time must not hold their placeholder,
        // and area must not be empty; otherwise the "发送" tap is rejected.
        return !(TextUtils.equals(NO_SELECT, decorationInfo.area)
                || TextUtils.isEmpty(decorationInfo.area)
                || TextUtils.equals(NO_CONTENT, decorationInfo.space)
                || TextUtils.equals(NO_SELECT, decorationInfo.status)
                || TextUtils.equals(NO_CONTENT, decorationInfo.budget)
                || TextUtils.equals(NO_SELECT, decorationInfo.phone)
                || TextUtils.equals(NO_SELECT, decorationInfo.checkin_time));
    }


    /**
     * Returns false when either record is missing. Otherwise it reports a change in any compared
     * text field, in the location, or in the photos through photoDataChanged. Remark, house type,
     * people and the two dates compare as stored, since pickers write them directly.
     */
    private boolean dataHasChanged() {
        //对比两次decorationInfo数据
        if (null != originalDecorationInfo && decorationInfo != null) {
            //面积和预算为0时视为未填写，比较时兼容末尾的".0"
            if(TextUtils.equals(originalDecorationInfo.space,NO_CONTENT)||TextUtils.equals(originalDecorationInfo.space,"0")||TextUtils.equals(originalDecorationInfo.space,"0.0")){
                originalDecorationInfo.space=NO_CONTENT;
            }
            if(TextUtils.equals(originalDecorationInfo.budget,NO_CONTENT)||TextUtils.equals(originalDecorationInfo.budget,"0")||TextUtils.equals(originalDecorationInfo.budget,"0.0")){
                originalDecorationInfo.budget=NO_CONTENT;
            }
            // This writes the current field text back into decorationInfo as a side effect, with
            // an empty or zero area or budget becoming NO_CONTENT. So calling it also updates the model.
            decorationInfo.space = TextUtils.isEmpty(tvArea.getText().toString()) ? NO_CONTENT : tvArea.getText().toString();
            if(TextUtils.equals(decorationInfo.space,"0")||TextUtils.equals(decorationInfo.space,"0.0")){
                decorationInfo.space=NO_CONTENT;
            }
            decorationInfo.budget = TextUtils.isEmpty(tvBudget.getText().toString()) ? NO_CONTENT : tvBudget.getText().toString();
            if(TextUtils.equals(decorationInfo.budget,"0")||TextUtils.equals(decorationInfo.budget,"0.0")){
                decorationInfo.budget=NO_CONTENT;
            }
            // The phone is also taken from the field. An empty field maps to NO_CONTENT, which
            // matches a snapshot whose phone was empty when it was loaded.
            decorationInfo.phone = TextUtils.isEmpty(tvPhoneNumber.getText().toString()) ? NO_CONTENT : tvPhoneNumber.getText().toString();
            boolean otherContentChanged = !(TextUtils.equals(originalDecorationInfo.decoration_status, decorationInfo.decoration_status) &&
                    TextUtils.equals(originalDecorationInfo.area, decorationInfo.area) &&
                    TextUtils.equals(originalDecorationInfo.house_type, decorationInfo.house_type) &&
                    (TextUtils.equals(originalDecorationInfo.space, decorationInfo.space)
                    ||TextUtils.equals(originalDecorationInfo.space, decorationInfo.space + ".0")
                    )&&
                    TextUtils.equals(originalDecorationInfo.status, decorationInfo.status) &&
                    TextUtils.equals(originalDecorationInfo.people, decorationInfo.people) &&
                    TextUtils.equals(originalDecorationInfo.phone, decorationInfo.phone) &&
                    (TextUtils.equals(originalDecorationInfo.budget, decorationInfo.budget)||
                            TextUtils.equals(originalDecorationInfo.budget, decorationInfo.budget + ".0")
                    ) &&
                    TextUtils.equals(originalDecorationInfo.start_time, decorationInfo.start_time) &&
                    TextUtils.equals(originalDecorationInfo.checkin_time, decorationInfo.checkin_time) &&
                    TextUtils.equals(originalDecorationInfo.remark, decorationInfo.remark));
            // A location change means exactly one side has a location, or both do and their area
            // code, city or province differ. Two missing locations count as unchanged.
            boolean locationChanged = (
                    originalDecorationInfo.location==null&&decorationInfo.location!=null)
                    ||(originalDecorationInfo.location!=null&&decorationInfo.location==null)
                    || !(originalDecorationInfo.location==null
                        || (originalDecorationInfo.location!=null&&decorationInfo.location!=null &&
                                TextUtils.equals(originalDecorationInfo.location.areaCode, decorationInfo.location.areaCode) &&
                                TextUtils.equals(originalDecorationInfo.location.city, decorationInfo.location.city) &&
                                TextUtils.equals(originalDecorationInfo.location.province, decorationInfo.location.province)));

            // A photo add or delete counts even if the text fields are unchanged.
            return otherContentChanged
                    || locationChanged
                    || photoDataChanged;
        }
        return false;
    }

    /**
     * The prompt appears only in user_manager mode. dataHasChanged runs first and writes the field
     * values into the record either way. Saving from the prompt passes needFinish true, so the
     * activity closes right after the request; declining closes it without saving.
     */
    public void onBackPressed() {
        //点击返回以后判断下数据有没有改变，如果改变了弹窗提示保存
        if (dataHasChanged() && TextUtils.equals(from, "user_manager")) {
            Dialog dialog = new AlertDialog.Builder(getContext(), 2131951902)
                .setTitle(2131886924)
                    .setMessage("是否保存?")
                    .setPositiveButton(2131887020, (dialog1, which) -> {
						//点击弹窗保存按钮,进行数据校验
						String phoneNumber = tvPhoneNumber.getText().toString();
						if(TextUtils.equals(from, "user_manager") || TextUtils.isEmpty(phoneNumber) || checkPhoneNumber()) {
							saveDecorationData(false, true);
							dialog1.dismiss();
						} else {
							ToastUtil.showToastText(getContext(), "手机号格式不正确");
							dialog1.dismiss();
						}
					})
                    .setNegativeButton(2131886367, (dialog12, which) -> {
                        getActivity().finish();
                        dialog12.dismiss();
                    }).create();
            dialog.show();
        } else {
            getActivity().finish();
        }

    }

    /**
     * Keeps the first three characters and everything from index 9 onwards, dropping the six
     * characters in between, then Base64-decodes the result into a string. The input must be at
     * least 9 characters long.
     */
    private String decryptPhone(String phone) {
        String oldPhone = phone.substring(0, 3) + phone.substring(9);
        return new String(Base64.decode(oldPhone, Base64.NO_WRAP));
    }

    @Override
    public void onDestroyView() {
        // Releases the listener created in onViewCreated; a new one is made if the view is created
        // again.
        super.onDestroyView();
        keyboardChangeListener.destroy();
    }

    /**
     * Runs from the IM connect callback. For designer_type 3 the chat opens with the designer's
     * user_info, and userInfo's nick is recorded as designer_name; otherwise userInfo is used. The
     * loading view is dismissed and this screen closed only while it is still attached to an
     * activity.
     */
    final void initIM(ChatInfo chatInfo) {
        isIn = true;
        HZUserInfo burUserInfo = userInfo;
        if (chatInfo.designerInfo.designer_type == 3) {
            if (decorationInfo != null) {
                decorationInfo.designer_name = userInfo.nick;
            }
            burUserInfo = chatInfo.designerInfo.user_info;
        }
        if (getActivity() != null) {
            ChatActivity.LaunchActivity(getActivity(), chatInfo.designerInfo.uid, burUserInfo, decorationInfo, null, 0, checkInfo, from);
            loadingView.loadingComplete();
            getActivity().finish();
        }
    }
}
