/*
 * Edits a user's home decoration record in one form and submits it, in one of two modes chosen by
 * the "where" argument. "user_manager" and "home_tab_3" load and save the current user's own
 * record, while any other value loads the record for the current user and userInfo.uid, sends it,
 * and then opens a chat. onViewCreated binds the views, subscribes to the view models and requests
 * the record. initDecorationInfo then fills empty fields with the NO_SELECT or NO_CONTENT
 * placeholders and keeps a clone that dataHasChanged compares against. Picker dialogs report back
 * through chooseNum, chooseDate and the area callback, and each writes a code into decorationInfo
 * and a label into its view. Saving runs from the public saveDecorationData, through a photo
 * upload when needed, to the private overload that calls submitDecoration; the reply then finishes
 * the activity, returns the record, or starts a talk that logs into the IM client and routes to
 * the chat screen.
 */
package com.lorroro.m.im.ui.decorationInfo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.util.Base64;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.annimon.stream.Stream;
import com.entity.ChatInfo;
import com.entity.DecorationInfo;
import com.entity.HZUserInfo;
import com.entity.IMUserCheckInfo;
import com.entity.PhotoInfo;
import com.entity.PicEntity;
import com.entity.UploadImgInfo;
import com.entity.UploadPicInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.EventTracker;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.base.utils.location.HHZAreaKit;
import com.lorroro.base.utils.location.ui.SimpleAreaChooseFragment;
import com.lorroro.lib.utils.KeyboardChangeListener;
import com.lorroro.lib.utils.NumberFormatUtils;
import com.lorroro.lib.utils.StringUtil;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.lib.widget.LastInputEditText;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.im.listener.IMCallBack;
import com.lorroro.m.im.socket.Client;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.account.ui.ChooseDateFragment;
import com.lorroro.m.ui.account.ui.VerifyPhoneDialog;
import com.lorroro.m.ui.account.viewmodel.PhoneVerifyCodeViewModel;
import com.lorroro.m.ui.homepage.house.DecorationStatusManager;
import com.lorroro.m.ui.publishPhoto.upload.UploadViewModel;
import com.lorroro.m.ui.viewModel.ChatViewModel;
import com.lorroro.m.ui.viewModel.UserOperationViewModel;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.mobile.utils.SafeConsumer;
import com.lorroro.m.widget.DecimalTextWatcher;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

/**
 * Implements the two picker listener interfaces whose callbacks are chooseDate and chooseNum; the
 * pickers themselves are shown from onViewClicked on the child fragment manager.
 */
public class DecorationInfoFragment extends BaseLifeCycleSupportFragment implements ChooseDateFragment.OnChoosedDateListener, ChooseNumFragment.NumChoosedListener {

    /**
     * Tags handed to ChooseNumFragment.getInstance in onViewClicked and switched on in chooseNum,
     * so one callback can tell which field a pick belongs to.
     */
    public static final String TAG_HOUSE_STATUS = "house_status";
    public static final String TAG_HOUSE_SPACE_TYPE = "house_space_type";
    public static final String TAG_HOUSE_POPULACE = "house_populace";
    public static final String TAG_HOUSE_PET = "house_pet";
    public static final String TAG_HOUSE_TYPE = "house_type";
    public static final String TAG_HOUSE_PROGRESS = "house_progress";
    public static final int REQUEST_CHOOSE_PHOTO = 100;
    /**
     * Each keyword array serves twice: as the column labels passed to
     * ChooseNumFragment.setDataList, and as the substrings that initTextStatus colors when it
     * finds them in a field's label.
     */
    private final String[] houseTypeKeywords = new String[] {"\u5ba4", "\u5385", "\u53a8", "\u536b"};
    private final String[] housePopulaceKeywords = new String[] {"\u6210\u4eba", "\u8001\u4eba", "\u513f\u7ae5"};
    private final String[] housePetKeywords = new String[] {"\u732b", "\u72d7"};
    private final String[] houseTimeKeywords = new String[] {"\u5e74", "\u6708"};
    /**
     * Read once when the fragment is constructed; both date pickers get a range from five years
     * before it to five years after it.
     */
    private final int currentYear = Calendar.getInstance().get(Calendar.YEAR);

    /**
     * The working record that every picker and text field writes into. Unset fields hold NO_SELECT
     * or NO_CONTENT while the form is open, and the private saveDecorationData turns those back
     * into empty strings before submitting.
     */
    private DecorationInfo decorationInfo;
    /**
     * Clone taken in initDecorationInfo after the placeholders are filled, so dataHasChanged
     * compares like with like. It stays null until a record has been initialized, and until then
     * dataHasChanged reports no change.
     */
    private DecorationInfo originalDecorationInfo;
    /**
     * Entry point read from the "where" argument. "user_manager" and "home_tab_3" select
     * own-record mode, "chat_fragment" makes a successful save return the record as the activity
     * result, and any other value leads to a talk with userInfo.
     */
    private String from;
    /**
     * Set by addPhoto and deletePhoto; photo edits count as a change in dataHasChanged only
     * through this flag.
     */
    private boolean photoDataChanged;
    private HZUserInfo userInfo;
    private ChatViewModel decorationViewModel;
    private KeyboardChangeListener keyboardChangeListener;
    private UploadViewModel uploadViewModel;
    /**
     * True while an upload started by the public saveDecorationData is running. It blocks a second
     * save, and every branch of the upload observer clears it.
     */
    private boolean isSendingData;
    private UserOperationViewModel userOperationViewModel;
    /**
     * Set by initIM so that a repeated chat info event or login callback opens the chat screen
     * only once.
     */
    private boolean isIn;
    private IMUserCheckInfo checkInfo;
    /**
     * isSend and needFinish are stored by the public saveDecorationData so they outlive the
     * asynchronous photo upload; the private overload reads them later.
     */
    private boolean isSend;
    private boolean needFinish;
    /**
     * Chooses which field chooseDate fills: true means start_time and false means checkin_time.
     * onViewClicked sets it just before the matching picker is shown.
     */
    private boolean timeTag;
    /**
     * Set true at the end of the private saveDecorationData and on its early finish. The send
     * button resets it to false right after its save call, and the reply, delivered later on the
     * main thread, then starts the talk. A save from the dialog or the publish button leaves it
     * true, so that branch does nothing.
     */
    private boolean isGoBack = false;
    /**
     * Placeholder for an unset choice field. initTextStatus shows the choose prompt for it, and
     * checkData treats it as missing.
     */
    private static final String NO_SELECT = "no_select";
    /**
     * Placeholder for an unset typed field such as space, budget, phone or remark. initTextStatus
     * shows the input prompt for it.
     */
    private static final String NO_CONTENT = "no_content";
    /**
     * Area code of the logged-in user, or an empty string when no one is logged in.
     * initDecorationInfo falls back to it when the record has no area_code, so it must be set
     * before the record is requested.
     */
    private String currentUserArea;

    /**
     * The argument keys written here must match the ones onCreate reads. The decorationInfo passed
     * in is replaced when the load in onViewCreated returns data, and is used as the form's
     * content when that load fails.
     */
    public static Fragment newInstance(DecorationInfo decorationInfo, String where, HZUserInfo userInfo, IMUserCheckInfo checkInfo) {
        DecorationInfoFragment chooseDateFragment = new DecorationInfoFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("decorationInfo", decorationInfo);
        bundle.putString("where", where);
        bundle.putParcelable("userInfo", userInfo);
        bundle.putParcelable("checkInfo", checkInfo);
        chooseDateFragment.setArguments(bundle);
        return chooseDateFragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_decoration_info;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field stays null. In send mode onViewCreated later reads
        // userInfo.uid.
        if (getArguments() == null) return;
        decorationInfo = getArguments().getParcelable("decorationInfo");
        from = getArguments().getString("where");
        userInfo = getArguments().getParcelable("userInfo");
        checkInfo = getArguments().getParcelable("checkInfo");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the listener created and registered in onViewCreated, so keyboard events stop
        // reaching this fragment's views once they are destroyed.
        keyboardChangeListener.unregisterLayoutListener();
    }

    /**
     * View references filled by initView; initClick and all later setup depend on initView having
     * run first.
     */
    HHZLoadingView loadingView;
    HhzImageView ivHead;
    TextView titleView, sendView;
    ImageView ivBack;
    ViewGroup llContainer;
    //city
    TextView tvCity;
    //type
    TextView tvHouseType;
    //area
    LastInputEditText tvArea;
    LastInputEditText tvAreaIn;
    // house_status
    TextView tvStatus;
    // house_space_type
    TextView tvHouseSpace;
    // house_populace
    TextView tvPopulace;
    // house_pet
    TextView tvPet;
    // house_budget
    LastInputEditText tvBudget;
    // house_budget_suffix
    TextView tvBudgetSuffix;
    //start_time
    TextView tvStartTime;
    //end_time
    TextView tvEndTime;
    RelativeLayout progressLayout;
    //手机号
    RelativeLayout rlPhoneNumber;
    TextView tvPhoneNumber;
    ScrollView scrollView;
    View rlHouseType, rlHousePopulace, rlHousePet, rlStartTime, rlDesignerInfo;

    TextView tvReadyToDecoration, tvDecorationing, tvDoNotNeedDecoration, tvRule;

    //设计师信息
    HhzImageView ivAvatar;
    TextView tvNick;
    TextView tvInfo;
    TextView tvTips;
    CheckBox cbWx;

    View ivHouseBudgetHelp;

    /**
     * Must run before the load call in onViewCreated so the subscriptions already exist when the
     * result arrives. The chat view model is built directly with the error subject, the phone and
     * user operation models are shared at activity scope, and the upload model is scoped to this
     * fragment.
     */
    @SuppressLint("CheckResult")
    private void bindViewModel() {
        //loading框在 loadingView上操作

        //异常订阅对象
        PublishSubject<Throwable> errorSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        decorationViewModel = new ChatViewModel(errorSubject);
        PhoneVerifyCodeViewModel phoneVerifyCodeViewModel = new ViewModelProvider(getActivity()).get(PhoneVerifyCodeViewModel.class);
        userOperationViewModel = new ViewModelProvider(getActivity()).get(UserOperationViewModel.class);
        uploadViewModel = new ViewModelProvider(this).get(UploadViewModel.class);
        //订阅 装修情况 结果
        decorationViewModel.decorationInfoResult
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(apiModel -> {
                    // A response without data leaves the form untouched. A response with data
                    // replaces the argument record before the form is filled from it.
                    if (apiModel.data != null) {
                        this.decorationInfo = apiModel.data;
                        initDecorationInfo();
                    }
                }, SafeConsumer.wrapErrorConsumer(e -> {
                    // On failure the form is still filled, from the argument record or a new empty
                    // one, before the error is reported.
                    initDecorationInfo();
                    decorationViewModel.reportError(e);
                })));

        //订阅 保存装修情况 结果
        decorationViewModel.stringResult
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(apiModel -> {
                    // From the home tab the activity is finished here on success, not in
                    // saveDecorationData. A manager status of 0 or 4 is replaced by the saved
                    // progress, when one was chosen, and the main page is reopened.
                    if (TextUtils.equals(from, "home_tab_3")) {
                        DecorationStatusManager manager = DecorationStatusManager.INSTANCE;

                        if (manager.getStatus() == 0 || manager.getStatus() == 4) {
                            // decoration_status has already been through filterData at this point,
                            // so a placeholder is now an empty string and is skipped instead of
                            // reaching Integer.parseInt.
                            if (!TextUtils.isEmpty(decorationInfo.decoration_status)) {
                                manager.setStatus(Integer.parseInt(decorationInfo.decoration_status));
                            }
                            RouteNavigator.openHomepage(requireContext(), "DecorationInfoActivity", null, 6, "",
                                    false, "", "", null, "");
                        }
                        // In this mode the private saveDecorationData returns without finishing,
                        // so the activity closes only after the server reply arrives here.
                        getActivity().finish();
                    } else if (TextUtils.equals(from, "chat_fragment")) {
                        // The edited record goes back to the caller as the activity result under
                        // the key "decorationInfo".
                        Intent bundle = new Intent();
                        bundle.putExtra("decorationInfo", decorationInfo);
                        getActivity().setResult(Activity.RESULT_OK, bundle);
                        getActivity().finish();
                    } else {
                        // Only the send button path reaches here with isGoBack false. sendStatus 2
                        // is set on the record, which initIM later passes to the chat screen, and
                        // the talk is started for userInfo.uid.
                        if (!isGoBack) {
                            if (userInfo != null) {
                                loadingView.showLoading();
                                decorationInfo.sendStatus = 2;
                                userOperationViewModel.startTalk(userInfo.uid);
                            }
                        }
                    }
                }, SafeConsumer.wrapErrorConsumer(e -> {
                    decorationViewModel.reportError(e);
                })));

        HhzBizExtKt.observeSafely(userOperationViewModel.chatInfoEvent, this, apiModel -> {
            final ChatInfo chatInfo = apiModel.data;

            // The talk result is used only when it names the current user; otherwise the loading
            // indicator is dropped and nothing opens. For a matching result the IM client is
            // logged in with the current user's token, and only a successful login goes on to the
            // chat screen.
            if (chatInfo == null || chatInfo.userInfo == null || !HHZAccountKitKt.isCurrentUser(chatInfo.userInfo.uid)) {
                loadingView.loadingComplete();
                return null;
            }

            //登录
            Client.Companion.getInstance().login(HHZAccountKitKt.currentUserToken(), new IMCallBack() {
                @Override
                public void onSuccess() {
                    if (getActivity() != null) {
                        //切换主线程，否则不能操作UI
                        getActivity().runOnUiThread(() -> handleChatInfo(chatInfo));
                    }
                }

                // Goes to initIM at most once, guarded by isIn, even if the login reports success
                // more than once.
                private void handleChatInfo(ChatInfo chatInfo) {
                    if (!isIn) {
                        initIM(chatInfo);
                    }
                }

                @Override
                public void onProgress(int progressValue, @NotNull String msg) {

                }

                @Override
                public void onError(int errorCode, @NotNull String msg) {
                    // A failed login only hides the loading indicator; the activity stays open and
                    // the user can try again.
                    if (getActivity() != null) {
                        //切换主线程，否则不能操作UI
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadingView.loadingComplete();
                            }
                        });
                    }
                }

            });
            return null;
        }).onError(e -> {
            userOperationViewModel.postError(e);
            return null;
        });

        // Handles the upload started by the public saveDecorationData. Only code 1 maps results
        // and may go on to submit; any other code shows the message and stops the save.
        uploadViewModel.getVideoUploadEvent().observe(getViewLifecycleOwner(), videoUploadEntity -> {
            if (videoUploadEntity.code == 1) {
                // With no photos or no upload results, nothing is mapped, the indicator is dropped
                // and the record is not submitted.
                if (decorationInfo.photo != null && videoUploadEntity.uploadImgInfos != null && decorationInfo.photo.size() > 0 && videoUploadEntity.uploadImgInfos.size() > 0) {
                    //从上传好的数据里面给 photo路径赋值
                    boolean allPicLoadComplete = true;
                    // Server ids and URLs are copied onto each local photo whose file path matches
                    // a result, and isLocal is cleared. A photo with null picFileInfo, which is
                    // not a local pick, is skipped. A local photo that no result with a cropped
                    // URL matches clears allPicLoadComplete, and the record is then not
                    // submitted.
                    for (int i = 0; i < decorationInfo.photo.size(); i++) {
                        PicEntity picMy = decorationInfo.photo.get(i);
                        for (int j = 0; j < videoUploadEntity.uploadImgInfos.size(); j++) {
                            UploadImgInfo picData = videoUploadEntity.uploadImgInfos.get(j);
                            if (picData != null && !TextUtils.isEmpty(picData.crop_o_nphone_url)) {
                                UploadPicInfo picFileInfo = picMy.picFileInfo;
                                if (picFileInfo == null) continue;
                                if (TextUtils.equals(picFileInfo.filePath, picData.filePath)) {
                                    picMy.pic_id = picData.crop_pic_id;
                                    picMy.pic_org_id = picData.ori_pic_id;
                                    picMy.pic_url = picData.crop_o_nphone_url;
                                    picMy.thumb_pic_url = picData.crop_sq_thumb_url;
                                    picMy.android_pos = picData.android_pos;
                                    picMy.isLocal = false;
                                    continue;
                                }
                            }
                        }
                        if (picMy.isLocal) allPicLoadComplete = false;
                    }

                    // Cleared before submitting so the private save is not blocked and a later tap
                    // can save again.
                    isSendingData = false;
                    if (allPicLoadComplete) {
                        saveDecorationData();
                    } else {
                        loadingView.loadingComplete();
                    }
                } else {
                    isSendingData = false;
                    loadingView.loadingComplete();
                }
            } else {
                isSendingData = false;
                ToastUtil.showToastText(getActivity(), videoUploadEntity.msg);
                loadingView.loadingComplete();
            }
        });

        // Writes the verified phone into the record at once. The text view is updated only when
        // the value is not the placeholder.
        phoneVerifyCodeViewModel.getVerifiedPhoneLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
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


    /**
     * Required fields are area_code, space, status, budget, phone and checkin_time. A field counts
     * as missing when it equals the placeholder named for it here, and area_code also when empty.
     */
    private boolean checkData() {
        // The send button calls this after it has copied space, inside space and budget from their
        // text fields, so those fields reflect what is typed.
        return !(TextUtils.equals(NO_SELECT, decorationInfo.area_code)
                || TextUtils.isEmpty(decorationInfo.area_code)
                || TextUtils.equals(NO_CONTENT, decorationInfo.space)
                || TextUtils.equals(NO_SELECT, decorationInfo.status)
                || TextUtils.equals(NO_CONTENT, decorationInfo.budget)
                || TextUtils.equals(NO_SELECT, decorationInfo.phone)
                || TextUtils.equals(NO_SELECT, decorationInfo.checkin_time)
        );
    }

    /**
     * 验证 用户输入的手机号格式
     */
    private boolean checkPhoneNumber() {
        // Reads the text view, not the record. The number must be exactly 11 digits, starting with
        // 1, with a second digit from 3 to 9. An empty field fails.
        String phone = tvPhoneNumber.getText().toString();
        Pattern compile = Pattern.compile("^[1][3456789][0-9]{9}$");
        return compile.matcher(phone).matches();
    }

    /**
     * Not a pure check. It rewrites "0" and "0.0" in both records' space and budget to NO_CONTENT,
     * and copies the current text of area, inside area, budget and phone into decorationInfo. It
     * returns false when either record is null. Photo changes count only through photoDataChanged,
     * which addPhoto and deletePhoto set.
     */
    private boolean dataHasChanged() {
        if (originalDecorationInfo != null && decorationInfo != null) {

            if (TextUtils.equals(originalDecorationInfo.space, NO_CONTENT) ||
                    TextUtils.equals(originalDecorationInfo.space, "0") || TextUtils.equals(originalDecorationInfo.space, "0.0")) {
                originalDecorationInfo.space = NO_CONTENT;
            }

            if (TextUtils.equals(originalDecorationInfo.budget, NO_CONTENT) ||
                    TextUtils.equals(originalDecorationInfo.budget, "0") || TextUtils.equals(originalDecorationInfo.budget, "0.0")) {
                originalDecorationInfo.budget = NO_CONTENT;
            }

            decorationInfo.space = TextUtils.isEmpty(tvArea.getText().toString()) ? NO_CONTENT : tvArea.getText().toString();
            if (TextUtils.equals(decorationInfo.space, "0") || TextUtils.equals(decorationInfo.space, "0.0")) {
                decorationInfo.space = NO_CONTENT;
            }
            decorationInfo.inside_space = TextUtils.isEmpty(tvAreaIn.getText().toString()) ? NO_CONTENT : tvAreaIn.getText().toString();
            decorationInfo.budget = TextUtils.isEmpty(tvBudget.getText().toString()) ? NO_CONTENT : tvBudget.getText().toString();
            if (TextUtils.equals(decorationInfo.budget, "0") || TextUtils.equals(decorationInfo.budget, "0.0")) {
                decorationInfo.budget = NO_CONTENT;
            }
            decorationInfo.phone = TextUtils.isEmpty(tvPhoneNumber.getText().toString()) ? NO_CONTENT : tvPhoneNumber.getText().toString();

            String area_code = originalDecorationInfo.area_code;
            // codeChanged is true when exactly one of the two area codes is null, or when both are
            // set and differ. Two nulls count as equal.
            boolean codeChanged = (area_code == null && decorationInfo.area_code != null) || (area_code != null && decorationInfo.area_code == null) ? true : (area_code == null ? false : !TextUtils.equals(area_code, decorationInfo.area_code));

            // space and budget also count as equal when the original has an extra ".0", so an
            // original of "120.0" matches a typed "120".
            boolean changed = !(TextUtils.equals(originalDecorationInfo.decoration_status, decorationInfo.decoration_status)
                    && TextUtils.equals(originalDecorationInfo.area_code, decorationInfo.area_code)
                    && TextUtils.equals(originalDecorationInfo.house_type, decorationInfo.house_type)

                    && (TextUtils.equals(originalDecorationInfo.space, decorationInfo.space) || TextUtils.equals(originalDecorationInfo.space, decorationInfo.space + ".0"))

                    && TextUtils.equals(originalDecorationInfo.status, decorationInfo.status)
                    && TextUtils.equals(originalDecorationInfo.people, decorationInfo.people)
                    && TextUtils.equals(originalDecorationInfo.pet, decorationInfo.pet)
                    && TextUtils.equals(originalDecorationInfo.phone, decorationInfo.phone)

                    && (TextUtils.equals(originalDecorationInfo.budget, decorationInfo.budget) || TextUtils.equals(originalDecorationInfo.budget, decorationInfo.budget + ".0"))

                    && TextUtils.equals(originalDecorationInfo.start_time, decorationInfo.start_time)
                    && TextUtils.equals(originalDecorationInfo.checkin_time, decorationInfo.checkin_time)

                    && TextUtils.equals(originalDecorationInfo.remark, decorationInfo.remark)
            );
            return changed || codeChanged || photoDataChanged;
        }
        return false;
    }

    /**
     * Picks whom the chat screen opens with. For designer_type 3 it is the designer's user_info,
     * and userInfo's nick is stored as designer_name on the record; otherwise it is userInfo
     * itself. It then routes to the chat, drops the indicator and finishes this activity.
     */
    private void initIM(ChatInfo chatInfo) {
        isIn = true;
        HZUserInfo designerInfo = null;

        if (chatInfo.designerInfo.designer_type == 3) {
            if (decorationInfo != null) {
                decorationInfo.designer_name = userInfo.nick;
            }
            designerInfo = chatInfo.designerInfo.user_info;
        } else {
            designerInfo = userInfo;
        }
        if (getActivity() != null) {
            RouteNavigator.toIm(
                    chatInfo.designerInfo.uid,
                    designerInfo,
                    decorationInfo,
                    null,
                    0,
                    checkInfo,
                    null,
                    from,
                    DecorationInfoFragment.class.getSimpleName(),
                    ""
            );
            loadingView.loadingComplete();
            getActivity().finish();
        }
    }

    /**
     * Every empty field gets a placeholder: choice fields get NO_SELECT, typed fields get
     * NO_CONTENT, and area_code gets currentUserArea. The change detection clone is taken only
     * after this step, so an untouched form compares equal to it.
     */
    private void initDecorationInfo() {
        if (decorationInfo == null) {
            decorationInfo = new DecorationInfo();
        }
        if (TextUtils.isEmpty(decorationInfo.decoration_status)) {
            decorationInfo.decoration_status = TextUtils.isEmpty(decorationInfo.decoration_status) ? NO_SELECT : decorationInfo.decoration_status;
        }
        if (TextUtils.isEmpty(decorationInfo.area_code)) {
            decorationInfo.area_code = TextUtils.isEmpty(decorationInfo.area_code) ? currentUserArea : decorationInfo.area_code;
        }
        if (TextUtils.isEmpty(decorationInfo.house_type)) {
            decorationInfo.house_type = TextUtils.isEmpty(decorationInfo.house_type) ? NO_SELECT : decorationInfo.house_type;
        }
        if (TextUtils.isEmpty(decorationInfo.space)) {
            decorationInfo.space = TextUtils.isEmpty(decorationInfo.space) ? NO_CONTENT : decorationInfo.space;
        }
        if (TextUtils.isEmpty(decorationInfo.inside_space)) {
            decorationInfo.inside_space = TextUtils.isEmpty(decorationInfo.inside_space) ? NO_CONTENT : decorationInfo.inside_space;
        }
        if (TextUtils.isEmpty(decorationInfo.status)) {
            decorationInfo.status = TextUtils.isEmpty(decorationInfo.status) ? NO_SELECT : decorationInfo.status;
        }
        if (TextUtils.isEmpty(decorationInfo.decoration_mode)) {
            decorationInfo.decoration_mode = TextUtils.isEmpty(decorationInfo.decoration_mode) ? NO_SELECT : decorationInfo.decoration_mode;
        }
        if (TextUtils.isEmpty(decorationInfo.people)) {
            decorationInfo.people = TextUtils.isEmpty(decorationInfo.people) ? NO_SELECT : decorationInfo.people;
        }
        if (TextUtils.isEmpty(decorationInfo.pet)) {
            decorationInfo.pet = TextUtils.isEmpty(decorationInfo.pet) ? NO_SELECT : decorationInfo.pet;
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

        // A non-empty crypt_phone wins over phone. It is decoded by decryptPhone before the
        // placeholder check below runs.
        if (!TextUtils.isEmpty(decorationInfo.crypt_phone)) {
            decorationInfo.phone = decryptPhone(decorationInfo.crypt_phone);
        }

        if (TextUtils.isEmpty(decorationInfo.phone)) {
            decorationInfo.phone = TextUtils.isEmpty(decorationInfo.phone) ? NO_CONTENT : decorationInfo.phone;
        }
        if (TextUtils.isEmpty(decorationInfo.remark)) {
            decorationInfo.remark = TextUtils.isEmpty(decorationInfo.remark) ? NO_CONTENT : decorationInfo.remark;
        }

        // Only a null area_code shows the choose prompt. Any set code, including the
        // currentUserArea fallback, is looked up and shown as province and city names.
        if (decorationInfo.area_code != null) {
            HHZAreaKit.INSTANCE.getProvinceAndCityNameByCode(decorationInfo.area_code,
                    true, true, (provinceName, cityName) -> {
                        initTextStatus(tvCity, provinceName + " " + cityName);
                        return null;
                    });

        } else {
            initTextStatus(tvCity, NO_SELECT);
        }

        // Photo edits are tracked by photoDataChanged, not through this clone; typed fields are
        // compared against it after dataHasChanged copies them in.
        originalDecorationInfo = (DecorationInfo) decorationInfo.clone();

        // Choice fields that hold NO_SELECT pass the placeholder to initTextStatus so the prompt
        // shows. Stored codes are first turned into labels.
        if (TextUtils.equals(NO_SELECT, decorationInfo.house_type)) {
            initTextStatus(tvHouseType, decorationInfo.house_type, houseTypeKeywords);
        } else {
            String houseTypeStr = getHouseTypeInfo(decorationInfo.house_type);
            initTextStatus(tvHouseType, houseTypeStr, houseTypeKeywords);
        }

        initDecorationProgressStatus();

        initTextStatus(tvStatus, getHouseStatus(false));
        initTextStatus(tvHouseSpace, getHouseSpace(false));


        if (TextUtils.equals(NO_SELECT, decorationInfo.people)) {
            initTextStatus(tvPopulace, decorationInfo.people, housePopulaceKeywords);
        } else {
            String people = getPeopleInfo(decorationInfo.people);
            initTextStatus(tvPopulace, people, housePopulaceKeywords);
        }


        if (TextUtils.equals(NO_SELECT, decorationInfo.pet)) {
            initTextStatus(tvPet, decorationInfo.pet, housePetKeywords);
        } else {
            String pet = getPetInfo(decorationInfo.pet);
            initTextStatus(tvPet, pet, housePetKeywords);
        }

        initTextStatus(tvStartTime, getDate(decorationInfo.start_time, true), houseTimeKeywords);
        initTextStatus(tvEndTime, getDate(decorationInfo.checkin_time, true), houseTimeKeywords);


        // Typed fields are written only when set, so an unset field keeps its hint. removeEndDot
        // then rewrites the text through NumberFormatUtils.formatPrice.
        if (!TextUtils.equals(NO_CONTENT, decorationInfo.space)) {
            initTextStatus(tvArea, decorationInfo.space);
            removeEndDot(tvArea);
        }

        if (!TextUtils.equals(NO_CONTENT, decorationInfo.inside_space)) {
            initTextStatus(tvAreaIn, decorationInfo.inside_space);
            removeEndDot(tvAreaIn);
        }

        if (!TextUtils.equals(NO_CONTENT, decorationInfo.budget)) {
            initTextStatus(tvBudget, decorationInfo.budget);
            removeEndDot(tvBudget);
        }

        if (!TextUtils.equals(NO_CONTENT, decorationInfo.phone)) {
            tvPhoneNumber.setText(decorationInfo.phone);
        }

        // Colors grey the part of the budget suffix that matches the given text, if that text
        // appears in the suffix's current label.
        initTextStatus(tvBudgetSuffix, tvBudgetSuffix.getText().toString(), Color.parseColor("#b5b5b5"), "(包含设计费)");

        // photo must be non-null for addPhoto and for the save path. Photos that came with the
        // record are marked non-local so the public saveDecorationData does not upload them again.
        if (decorationInfo.photo == null) {
            decorationInfo.photo = new ArrayList<>();
        }
        if (decorationInfo.photo.size() > 0) {
            for (PicEntity entity : decorationInfo.photo) {
                entity.isLocal = false;
            }
        }
        // The designer card and the checkbox are set up only in send mode. The checkbox writes
        // is_wx_phone as 1 or 0 on each change, and submitDecoration sends that value as text.
        if (!(TextUtils.equals(from, "user_manager") || TextUtils.equals(from, "home_tab_3"))) {
            HZUserInfo designerInfo = decorationInfo.designer_info;
            if (designerInfo == null) {
                rlDesignerInfo.setVisibility(View.GONE);
            } else {
                rlDesignerInfo.setVisibility(View.VISIBLE);
                BaseHhzImageLoader.loadImage(ivAvatar, designerInfo.avatar);
                tvNick.setText(designerInfo.nick);
                String info = "可服务" + designerInfo.service_area + " | 设计费" + designerInfo.min_price + "元/m²起 | 获赞与收藏 " + designerInfo.interaction_num;
                tvInfo.setText(info);
                tvTips.setText(designerInfo.word);
            }
            if (decorationInfo.is_wx_phone == 0) {
                cbWx.setChecked(false);
            } else {
                cbWx.setChecked(true);
            }
            cbWx.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    decorationInfo.is_wx_phone = 1;//选中
                } else {
                    decorationInfo.is_wx_phone = 0;//未选中
                }
            });

        }
    }

    /**
     * Turns either placeholder into an empty string for submission. Any other value, including
     * null, passes through unchanged.
     */
    private String filterData(String data) {
        if (TextUtils.equals(data, NO_CONTENT) || TextUtils.equals(data, NO_SELECT)) {
            return "";
        }
        return data;
    }

    /**
     * Highlights the progress option for codes 1 to 3. An unknown code is rewritten to 1 and that
     * option is shown. An unset status leaves all three options unselected.
     */
    private void initDecorationProgressStatus() {
        if (null == decorationInfo) return;
        TextView progressStatusTextView = null;
        String decorationProgressStatus = decorationInfo.decoration_status;
        if (TextUtils.isEmpty(decorationProgressStatus) || TextUtils.equals(decorationProgressStatus, NO_SELECT) || TextUtils.equals(decorationProgressStatus, NO_CONTENT)) {
            return;
        } else {
            switch (decorationProgressStatus) {
                case "1":
                    progressStatusTextView = tvReadyToDecoration;
                    break;
                case "2":
                    progressStatusTextView = tvDecorationing;
                    break;
                case "3":
                    progressStatusTextView = tvDoNotNeedDecoration;
                    break;
                default:
                    progressStatusTextView = tvReadyToDecoration;
                    decorationInfo.decoration_status = "1";
                    break;
            }
        }
        switchDecorationState(progressStatusTextView, true);
    }

    /**
     * vh_iv_back and tvPublish are routed to onViewClicked here, but onViewCreated later replaces
     * the listener on ivBack in both modes, and on sendView in send mode with a throttled one.
     */
    private void initClick(View view) {
        view.findViewById(R.id.rl_progress).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.rl_city).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.rl_house_type).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.rl_house_area).setOnClickListener(this::onViewClicked);

        view.findViewById(R.id.rl_house_status).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.rl_house_space_type).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.rl_house_populace).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.rl_house_pet).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.rl_house_budget).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.rl_start_time).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.rl_end_time).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.vh_iv_back).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.vh_tv_title).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.tvPublish).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.ivHouseBudgetHelp).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.rlPhone).setOnClickListener(this::onViewClicked);

        tvReadyToDecoration.setOnClickListener(v -> {
            switchDecorationState(v, false);
        });
        tvDecorationing.setOnClickListener(v -> {
            switchDecorationState(v, false);
        });
        tvDoNotNeedDecoration.setOnClickListener(v -> {
            switchDecorationState(v, false);
        });
    }

    /**
     * Writes status code 1, 2 or 3 for the tapped option, or 4 for any other view. requireContext
     * is used, so it must only run while the fragment is attached.
     */
    private void switchDecorationState(View view, Boolean init) {
        TextView[] views = new TextView[]{tvReadyToDecoration, tvDecorationing, tvDoNotNeedDecoration};
        if (decorationInfo != null) {
            String temp = decorationInfo.decoration_status;
            if (view.equals(views[0])) {
                decorationInfo.decoration_status = "1";
            } else if (view.equals(views[1])) {
                decorationInfo.decoration_status = "2";
            } else if (view.equals(views[2])) {
                decorationInfo.decoration_status = "3";
            } else {
                decorationInfo.decoration_status = "4";
            }
        }

        // Marks only the matching option selected and gives it the accent color; the other two get
        // the plain text color.
        for (int i = 0; i < views.length; i++) {
            if (view == views[i]) {
                views[i].setSelected(true);
                views[i].setTextColor(ContextCompat.getColor(requireContext(), R.color.color_36B3B5));
            } else {
                views[i].setSelected(false);
                views[i].setTextColor(ContextCompat.getColor(requireContext(), R.color.color_303030));
            }
        }

        // The start time row is shown only for options 1 and 2, with an automatic transition on
        // the container. This matches the private save, which clears start_time for codes 3 and 4.
        TransitionManager.beginDelayedTransition(llContainer, new AutoTransition());
        if (view == views[0] || view == views[1]) {
            rlStartTime.setVisibility(View.VISIBLE);
        } else {
            rlStartTime.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up each view once; tvRule is hidden right after lookup.
     */
    private void initView(View view) {
        ivHead = view.findViewById(R.id.ivHead);
        rlDesignerInfo = view.findViewById(R.id.rlDesignerInfo);
        ivAvatar = view.findViewById(R.id.ivAvatar);
        tvNick = view.findViewById(R.id.tvNick);
        tvInfo = view.findViewById(R.id.tvInfo);
        tvTips = view.findViewById(R.id.tvTips);
        titleView = view.findViewById(R.id.vh_tv_title);
        sendView = view.findViewById(R.id.tvPublish);
        ivBack = view.findViewById(R.id.vh_iv_back);
        tvCity = view.findViewById(R.id.tv_city);
        tvHouseType = view.findViewById(R.id.tv_house_type);
        tvArea = view.findViewById(R.id.tv_house_area);
        tvAreaIn = view.findViewById(R.id.tv_house_area_in);
        tvStatus = view.findViewById(R.id.tv_house_status);
        tvHouseSpace = view.findViewById(R.id.tv_house_space_type);
        tvPopulace = view.findViewById(R.id.tv_house_populace);
        tvPet = view.findViewById(R.id.tv_house_pet);
        tvBudget = view.findViewById(R.id.tv_house_budget);
        tvBudgetSuffix = view.findViewById(R.id.tv_house_budget_suffix);
        ivHouseBudgetHelp = view.findViewById(R.id.ivHouseBudgetHelp);
        tvStartTime = view.findViewById(R.id.tv_start_time);
        tvEndTime = view.findViewById(R.id.tv_end_time);
        progressLayout = view.findViewById(R.id.rl_progress);
        rlPhoneNumber = view.findViewById(R.id.rl_phone_number);
        tvPhoneNumber = view.findViewById(R.id.tv_phone_number);
        cbWx = view.findViewById(R.id.cbWx);
        scrollView = view.findViewById(R.id.scroll_view);
        loadingView = view.findViewById(R.id.loading_view);
        rlHouseType = view.findViewById(R.id.rl_house_type);
        rlHousePopulace = view.findViewById(R.id.rl_house_populace);
        rlHousePet = view.findViewById(R.id.rl_house_pet);
        rlStartTime = view.findViewById(R.id.rl_start_time);
        tvReadyToDecoration = view.findViewById(R.id.tv_ready_to_decoration);
        tvDecorationing = view.findViewById(R.id.tv_decoration_ing);
        tvDoNotNeedDecoration = view.findViewById(R.id.tv_do_not_need_decoration);
        llContainer = view.findViewById(R.id.ll_container);
        tvRule = view.findViewById(R.id.tv_rule);
        tvRule.setVisibility(View.GONE);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView must come first because initClick and later setup use its fields.
        // currentUserArea must be set before the load is requested, since initDecorationInfo falls
        // back to it.
        initView(view);

        initClick(view);
        currentUserArea = HHZAccountKitKt.isLoggedIn() ? HHZAccountKitKt.currentUserInfo().area_code : "";

        keyboardChangeListener = new KeyboardChangeListener(getActivity());

        // When the keyboard hides, the three number fields are normalized through removeEndDot.
        keyboardChangeListener.setKeyBoardListener((isShow, keyboardHeight) -> {
            if (!isShow) {
                removeEndDot(tvArea);
                removeEndDot(tvBudget);
                removeEndDot(tvAreaIn);
            }
        });

        bindViewModel();
        initEditText();
        sendView.setVisibility(View.VISIBLE);
        // Own-record mode loads the current user's record and hides the phone row and the designer
        // card. It shows the header image and the progress options, and saving goes through the
        // publish case in onViewClicked.
        if (TextUtils.equals(from, "user_manager") || TextUtils.equals(from, "home_tab_3")) {
            titleView.setText("装修信息");
            rlPhoneNumber.setVisibility(View.GONE);
            decorationViewModel.loadDecorationDetail(HHZAccountKitKt.currentUserUid());
            rlDesignerInfo.setVisibility(View.GONE);
            ivHead.setVisibility(View.VISIBLE);
            BaseHhzImageLoader.loadResourceImage(ivHead, R.mipmap.bg_decorate_top);
            progressLayout.setVisibility(View.VISIBLE);
            sendView.setText("保存信息");
            // Replaces the listener initClick set, so back goes through onBackPressed and its save
            // prompt.
            ivBack.setOnClickListener((View v) -> {
                VdsAgent.lambdaOnClick(v);
                onBackPressed();
            });
        } else {
            EventTracker.INSTANCE.trackPage(getActivity(), "page_form_old", null, "");
            titleView.setText("装修信息");
            // throttleFirst drops any further taps within three seconds of one that was handled,
            // so a double tap does not submit twice.
            RxView.clicks(sendView)
                    .throttleFirst(3, TimeUnit.SECONDS)
                    .subscribe(v -> {
                        ApiProxyFactory.getProxy(GioApi.class).trackBasicEvent("form_submit_old");

                        // The text is normalized and copied into the record before checkData,
                        // because checkData reads only the record.
                        removeEndDot(tvArea);
                        removeEndDot(tvBudget);
                        removeEndDot(tvAreaIn);
                        String area = tvArea.getText().toString();

                        if (TextUtils.isEmpty(area)) {
                            decorationInfo.space = NO_CONTENT;
                        } else {
                            decorationInfo.space = area;
                        }

                        String areaIn = tvAreaIn.getText().toString();
                        if (TextUtils.isEmpty(areaIn)) {
                            decorationInfo.inside_space = NO_CONTENT;
                        } else {
                            decorationInfo.inside_space = areaIn;
                        }

                        String budget = tvBudget.getText().toString();
                        if (TextUtils.isEmpty(budget)) {
                            decorationInfo.budget = NO_CONTENT;
                        } else {
                            decorationInfo.budget = budget;
                        }
                        if (getContext() != null) {
                            KeyboardUtils.hideKeyboard(getContext());
                        }
                        // Missing required fields stop the send with a message; a phone number in
                        // the wrong format stops it next.
                        if (!checkData()) {
                            ToastUtil.showToastText(getContext(), "请将装修信息填写完整");
                            return;
                        }

                        if (!checkPhoneNumber()) {
                            ToastUtil.showToastText(getContext(), "手机号格式不正确");
                            return;
                        }
                        // Send path: isSend is true and needFinish false. isGoBack is reset
                        // afterwards so the submit reply starts the talk.
                        saveDecorationData(true, false);
                        isGoBack = false;
                    });


            RxView.clicks(ivBack).throttleFirst(3, TimeUnit.SECONDS).subscribe(o -> onBackPressed());

            // Send mode hides the house type, populace and start time rows and shows the phone
            // row. The record for the current user and userInfo.uid is loaded last.
            rlHouseType.setVisibility(View.GONE);
            rlHousePopulace.setVisibility(View.GONE);
            rlStartTime.setVisibility(View.GONE);
            rlPhoneNumber.setVisibility(View.VISIBLE);
            scrollView.setPadding(0, 0, 0, 0);
            rlDesignerInfo.setVisibility(View.GONE);
            ivHead.setVisibility(View.GONE);
            progressLayout.setVisibility(View.GONE);
            sendView.setVisibility(View.VISIBLE);
            sendView.setText("发送");
            ivBack.setImageResource(R.mipmap.close);
            decorationViewModel.loadDecorationByDesigner(HHZAccountKitKt.currentUserUid(), userInfo.uid);
        }

    }

    /**
     * Empty text is left alone. Otherwise the text is replaced, through the same Editable, by
     * NumberFormatUtils.formatPrice of itself, and then set back on the field.
     */
    private void removeEndDot(EditText ed) {
        Editable oldText = ed.getText();
        if (TextUtils.isEmpty(oldText.toString())) {
            return;
        }
        String formatted = NumberFormatUtils.formatPrice(oldText.toString());
        oldText.clear();
        oldText.append(formatted);
        ed.setText(oldText);
    }

    /**
     * dataHasChanged runs first in both modes and copies the typed fields into the record as a
     * side effect. Only own-record mode with changes asks whether to save: save uses needFinish
     * true, cancel closes without saving, and every other case closes at once.
     */
    public void onBackPressed() {
        if (dataHasChanged() && (TextUtils.equals(from, "user_manager") || TextUtils.equals(from, "home_tab_3"))) {//用户管理打开
            Dialog dialog = new AlertDialog.Builder(getContext(), R.style.HHZAlerDialogStyle)
                    .setTitle(R.string.prompt).setMessage("是否保存?")
                    .setPositiveButton(R.string.save, (dialogInterface, which) -> {
                        String phone = tvPhoneNumber.getText().toString();
                        if (!(TextUtils.equals(from, "user_manager") || TextUtils.equals(from, "home_tab_3"))) {
                            if (!TextUtils.isEmpty(phone) && !checkPhoneNumber()) {
                                ToastUtil.showToastText(getContext(), "手机号格式不正确");
                                dialogInterface.dismiss();
                                return;
                            }
                        }
                        // needFinish is true: "user_manager" closes right after submitting, and
                        // "home_tab_3" closes when the reply arrives.
                        saveDecorationData(false, true);
                        dialogInterface.dismiss();
                    }).setNegativeButton(R.string.cancel, (dialogInterface, which) -> {
                        getActivity().finish();
                        dialogInterface.dismiss();
                    }).create();
            dialog.show();
        } else {
            getActivity().finish();
        }
    }

    /**
     * Stores each pick in the form the record uses. House type, populace and pet keep the comma
     * list from the picker, while house status and decoration mode are codes mapped from the
     * chosen label. Unknown labels fall back to status 0 or mode 1, and an unknown tag is ignored.
     */
    @Override
    public void chooseNum(String tag, String currentData) {
        //设置弹窗选择的信息的值
        switch (tag) {
            case TAG_HOUSE_TYPE:
                //"3,0,0,0"
                String[] split = currentData.split(",");
                if (decorationInfo != null) {
                    decorationInfo.house_type = currentData;
                    String houseTypeStr = getHouseTypeInfo(currentData);
                    initTextStatus(tvHouseType, houseTypeStr, houseTypeKeywords);
                }
                break;
            case TAG_HOUSE_STATUS:
                if (decorationInfo != null) {
                    switch (currentData) {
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
                    initTextStatus(tvStatus, currentData);
                }
                break;
            case TAG_HOUSE_SPACE_TYPE:
                if (decorationInfo != null) {
                    switch (currentData) {
                        case "半包":
                            decorationInfo.decoration_mode = "1";
                            break;
                        case "全包":
                            decorationInfo.decoration_mode = "2";
                            break;
                        case "全案":
                            decorationInfo.decoration_mode = "3";
                            break;
                        case "局改":
                            decorationInfo.decoration_mode = "4";
                            break;
                        case "整装":
                            decorationInfo.decoration_mode = "5";
                            break;
                        default:
                            decorationInfo.decoration_mode = "1";
                    }
                    initTextStatus(tvHouseSpace, currentData);
                }
                break;
            case TAG_HOUSE_POPULACE:
                if (decorationInfo != null) {
                    decorationInfo.people = currentData;
                    String people = getPeopleInfo(currentData);
                    initTextStatus(tvPopulace, people, housePopulaceKeywords);
                }
                break;
            case TAG_HOUSE_PET:
                if (decorationInfo != null) {
                    decorationInfo.pet = currentData;
                    String pet = getPetInfo(currentData);
                    initTextStatus(tvPet, pet, housePetKeywords);
                }
                break;
            default:

        }
    }

    /**
     * With withData true it builds the display label: a stored "year,month" becomes
     * getDataWithBlank(year, month), and a placeholder or empty value is returned as is so the
     * prompt shows. With false it builds the picker's start value: "Y,7" becomes "Y-7-1", and an
     * unset value becomes today as yyyy-MM-dd. Whitespace is stripped first, and a set value needs
     * a comma.
     */
    private String getDate(String date, boolean withData) {
        String strings;
        if (TextUtils.equals(NO_SELECT, date) || TextUtils.equals(NO_CONTENT, date) || TextUtils.isEmpty(date)) {
            if (!withData) {
                strings = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            } else {
                strings = date;
            }
        } else {
            String cleanDate = StringUtil.removeWhitespace(date);
            if (withData) {
                String[] s = cleanDate.split(",");
                strings = getDataWithBlank(s[0], s[1]);
            } else {
                strings = cleanDate.replace(",", "-") + "-1";
            }
        }
        return strings;
    }

    /**
     * The picker returns a dash-separated date. Only the year and month are kept, stored as
     * "year,month" in the field timeTag selects, and the date needs at least two dash-separated
     * parts.
     */
    @Override
    public void chooseDate(String date) {
        String[] dates = date.split("-");
        if (decorationInfo != null) {
            if (timeTag) {
                decorationInfo.start_time = dates[0] + "," + dates[1];
                initTextStatus(tvStartTime, getDataWithBlank(dates[0], dates[1]), houseTimeKeywords);
            } else {
                decorationInfo.checkin_time = dates[0] + "," + dates[1];
                initTextStatus(tvEndTime, getDataWithBlank(dates[0], dates[1]), houseTimeKeywords);
            }
        }
    }

    /**
     * Returns start and end offsets for the first occurrence of each keyword found in text.
     * Keywords that are not found are skipped, so both lists have the same length, at most one
     * entry per keyword.
     */
    private Pair<ArrayList<Integer>, ArrayList<Integer>> getStrIndexList(String text, String... keywords) {
        ArrayList<Integer> startIndexList = new ArrayList<>(), endIndexList = new ArrayList<>();
        for (String keyword : keywords) {
            int index = text.indexOf(keyword);
            if (index >= 0) {
                startIndexList.add(index);
                endIndexList.add(index + keyword.length());
            }
        }
        return new Pair<>(startIndexList, endIndexList);
    }

    /**
     * Maps decoration_mode codes 1 to 5 to labels. With forDialog the fallback is the first label,
     * to preselect the picker; without it an unset value is returned as is and an unknown code
     * becomes NO_SELECT, so initTextStatus shows the prompt.
     */
    private String getHouseSpace(boolean forDialog) {
        String decoration_style = decorationInfo.decoration_mode;
        String result;

        if (TextUtils.equals(NO_SELECT, decoration_style) || TextUtils.equals(NO_CONTENT, decoration_style) || TextUtils.isEmpty(decoration_style)) {
            if (forDialog) {
                result = "半包";
            } else {
                result = decoration_style;
            }
        } else {
            switch (decoration_style) {
                case "1":
                    result = "半包";
                    break;
                case "2":
                    result = "全包";
                    break;
                case "3":
                    result = "全案";
                    break;
                case "4":
                    result = "局改";
                    break;
                case "5":
                    result = "整装";
                    break;
                default:
                    if (forDialog) {
                        result = "半包";
                    } else {
                        result = NO_SELECT;
                    }
                    break;

            }
        }
        return result;
    }

    /**
     * Maps status codes 1 to 3 to labels, with the same fallback rule as getHouseSpace: the first
     * label for the picker, otherwise the placeholder itself or NO_SELECT.
     */
    private String getHouseStatus(boolean forDialog) {
        String decoration_status = decorationInfo.status;
        String result;
        if (TextUtils.equals(NO_SELECT, decoration_status) || TextUtils.equals(NO_CONTENT, decoration_status) || TextUtils.isEmpty(decoration_status)) {
            if (forDialog) {
                result = "毛坯房";
            } else {
                result = decoration_status;
            }
        } else {
            switch (decoration_status) {
                case "1":
                    result = "毛坯房";
                    break;
                case "2":
                    result = "精装房";
                    break;
                case "3":
                    result = "老房重装";
                    break;
                default:
                    if (forDialog) {
                        result = "毛坯房";
                    } else {
                        result = NO_SELECT;
                    }
                    break;
            }
        }
        return result;

    }

    private void initEditText() {
        tvArea.setSelected(true);
        tvBudget.setSelected(true);
        tvAreaIn.setSelected(true);
        // A numeric keyboard that allows a decimal point.
        tvBudget.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        tvBudget.addTextChangedListener(new DecimalTextWatcher(2, 9999.99));
        tvArea.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        tvArea.addTextChangedListener(new DecimalTextWatcher(2, 9999.99));
        tvAreaIn.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        tvAreaIn.addTextChangedListener(new DecimalTextWatcher(2, 9999.99));
    }

    /**
     * Either placeholder clears the selected state and shows the choose prompt for NO_SELECT or
     * the input prompt for NO_CONTENT. Other text is marked selected and shown, with each keyword
     * found in it colored contrastColor through a ForegroundColorSpan; when no keyword is found
     * the plain text is set.
     */
    private void initTextStatus(TextView textView, String data, @ColorInt int contrastColor, String... keywords) {
        boolean noContent = false;
        if (TextUtils.equals(NO_CONTENT, data) || TextUtils.equals(NO_SELECT, data)) {
            noContent = true;
        }
        textView.setSelected(!noContent);
        if (!noContent && keywords != null && keywords.length > 0) {
            final Pair<ArrayList<Integer>, ArrayList<Integer>> strIndexList = getStrIndexList(data, keywords);
            if (strIndexList != null && strIndexList.first.size() > 0 && strIndexList.second.size() > 0) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(data);
                for (int i = 0; i < strIndexList.first.size(); i++) {
                    ForegroundColorSpan span = new ForegroundColorSpan(contrastColor);
                    builder.setSpan(span, strIndexList.first.get(i), strIndexList.second.get(i), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                textView.setText(builder);
            } else {
                textView.setText(data);
            }

        } else if (!noContent) {
            textView.setText(data);
        } else {
            textView.setText(TextUtils.equals(NO_SELECT, data) ? "请选择" : "请输入");
        }
    }

    /**
     * Uses the all_cont_color resource as the keyword color.
     */
    private void initTextStatus(TextView textView, String data, String... keywords) {
        initTextStatus(textView, data, getResources().getColor(R.color.all_cont_color), keywords);
    }


    /**
     * Turns a comma list of counts into a four-part label and pads missing parts with 0; for
     * example "3,2" gives "3 室  2 厅  0 厨  0 卫". Parts beyond the fourth are ignored.
     */
    private String getHouseTypeInfo(String houseType) {
        String[] split = houseType.split(",");
        StringBuilder develop = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            String person = split.length > i ? split[i] : "0";
            switch (i) {
                case 0:
                    develop.append(person).append(" 室");
                    break;
                case 1:
                    develop.append("  ").append(person).append(" 厅");
                    break;
                case 2:
                    develop.append("  ").append(person).append(" 厨");
                    break;
                case 3:
                    develop.append("  ").append(person).append(" 卫");
                    break;
                default:
                    break;
            }
        }
        return develop.toString();
    }

    /**
     * Three-part label with padding, like getHouseTypeInfo; for example "2" gives "2 成人  0 老人  0
     * 儿童".
     */
    private String getPeopleInfo(String peopleStr) {
        String[] split = peopleStr.split(",");
        StringBuilder develop = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            String person = split.length > i ? split[i] : "0";
            switch (i) {
                case 0:
                    develop.append(person).append(" 成人");
                    break;
                case 1:
                    develop.append("  ").append(person).append(" 老人");
                    break;
                case 2:
                    develop.append("  ").append(person).append(" 儿童");
                    break;
                default:
                    break;
            }
        }
        return develop.toString();
    }

    /**
     * Label form of a year and month, with fixed spacing around the two unit characters; getDate
     * and chooseDate both use it.
     */
    private String getDataWithBlank(String Year, String Month) {
        return Year + "  年   " + Month + "  月";
    }

    /**
     * Picker start value for populace. An unset field gives "2,0,0", and a shorter list is padded
     * with ",0" up to three parts, so "2,1" becomes "2,1,0". TextUtils.equals compares the builder
     * by content, so the placeholder check works on it.
     */
    private String getHousePopulace() {
        StringBuilder stringBuilder = new StringBuilder(decorationInfo.people);
        int type = 3;
        int equalLength = stringBuilder.toString().split(",").length;
        if (TextUtils.equals(NO_SELECT, stringBuilder) || TextUtils.equals(NO_CONTENT, stringBuilder) || TextUtils.isEmpty(stringBuilder)) {
            return "2,0,0";
        } else {
            for (int i = 0; i < type; i++) {
                if (i >= equalLength) {
                    stringBuilder.append(",").append("0");
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Two-part label with padding; for example "1" gives "1 猫  0 狗".
     */
    private String getPetInfo(String petStr) {
        String[] split = petStr.split(",");
        StringBuilder file = new StringBuilder();
        for (int i = 0; i < 2; i++) {
            String person = split.length > i ? split[i] : "0";
            switch (i) {
                case 0:
                    file.append(person).append(" 猫");
                    break;
                case 1:
                    file.append("  ").append(person).append(" 狗");
                    break;
            }
        }
        return file.toString();
    }

    /**
     * Picker start value for pets: an unset field gives "0,0", and "1" is padded to "1,0".
     */
    private String getHousePet() {
        StringBuilder stringBuilder = new StringBuilder(decorationInfo.pet);
        int type = 2;
        int equalLength = stringBuilder.toString().split(",").length;
        if (TextUtils.equals(NO_SELECT, stringBuilder) || TextUtils.equals(NO_CONTENT, stringBuilder) || TextUtils.isEmpty(stringBuilder)) {
            return "0,0";
        } else {
            for (int i = 0; i < type; i++) {
                if (i >= equalLength) {
                    stringBuilder.append(",").append("0");
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Picker start value for house type: an unset field gives "2,1,1,1", and "3,2" is padded to
     * "3,2,0,0".
     */
    private String getHouseType() {
        StringBuilder stringBuilder = new StringBuilder(decorationInfo.house_type);
        int type = 4;
        int equalLength = stringBuilder.toString().split(",").length;
        if (TextUtils.equals(NO_SELECT, stringBuilder) || TextUtils.equals(NO_CONTENT, stringBuilder) || TextUtils.isEmpty(stringBuilder)) {
            return "2,1,1,1";
        } else {
            for (int i = 0; i < type; i++) {
                if (i >= equalLength) {
                    stringBuilder.append(",").append("0");
                }
            }
        }
        return stringBuilder.toString();
    }

    // drops characters 3..8 of the encrypted phone and Base64-decodes the rest
    private String decryptPhone(String cryptPhone) {
        String phone = cryptPhone;
        // The input needs at least nine characters, or substring throws.
        String cate = phone.substring(0, 3) + phone.substring(9);
        byte[] decode = Base64.decode(cate, Base64.NO_WRAP);
        // The decoded bytes become a String in the platform default charset.
        String resultPhone = new String(decode);
        return resultPhone;
    }

    /**
     * Dispatches taps wired in initClick. The title, back, progress, area and budget rows do
     * nothing here. Each picker is shown on the child fragment manager and reports back through
     * chooseNum, chooseDate or the area callback.
     */
    @SuppressLint("CheckResult")
    public void onViewClicked(View view) {
        VdsAgent.lambdaOnClick(view);
        String[] digitArr = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = Calendar.getInstance().getTime();
        ChooseNumFragment chooseNumFragment;
        switch (view.getId()) {
            case R.id.vh_tv_title:
                break;
            case R.id.ivHouseBudgetHelp:
                Dialog dialog = null;
                dialog = new AlertDialog.Builder(ivHouseBudgetHelp.getContext(), R.style.HHZAlerDialogStyle)
                        .setTitle(R.string.prompt)
                        .setMessage("含硬装+软装商品采购，人工费，设计费等")
                        .setPositiveButton("确定", (dialogInterface, which) -> {
                            dialogInterface.dismiss();
                        }).create();
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                break;
            // Saves only in own-record mode; in send mode this listener has already been replaced
            // by the throttled one.
            case R.id.tvPublish:
                if (TextUtils.equals(from, "user_manager") || TextUtils.equals(from, "home_tab_3")) {
                    saveDecorationData(false, true);
                }
                break;
            case R.id.vh_iv_back:
                break;

            case R.id.rl_city:
                // The picker starts at the current area_code. The chosen city's code, not the
                // province's, becomes area_code.
                DialogFragment areaFragment = SimpleAreaChooseFragment.newInstance(true, true, decorationInfo.area_code, (provinceData, cityData) -> {
                    if (decorationInfo != null) {
                        decorationInfo.area_code = cityData.getCode();
                        initTextStatus(tvCity, provinceData.getName() + " " + cityData.getName());
                    }
                    return null;
                });
                areaFragment.show(getChildFragmentManager(), SimpleAreaChooseFragment.class.getSimpleName());
                break;
            case R.id.rl_start_time:
                // timeTag is set before the picker shows so chooseDate fills start_time. A null
                // value becomes an empty string, which makes getDate use today's date as the start
                // value.
                timeTag = true;
                if (decorationInfo.start_time == null) {
                    decorationInfo.start_time = "";
                }
                String dateStr = getDate(decorationInfo.start_time, false);
                // The picker is given currentYear minus five, currentYear plus five, and today as
                // yyyy-MM-dd.
                DialogFragment chooseDateFragment = ChooseDateFragment.getInstance(dateStr
                        , currentYear - 5, currentYear + 5, simpleDateFormat.format(date)
                        , null, true, false);
                chooseDateFragment.show(getChildFragmentManager(), ChooseDateFragment.class.getSimpleName());
                break;
            case R.id.rl_end_time:
                if (decorationInfo.checkin_time == null) {
                    decorationInfo.checkin_time = "";
                }
                timeTag = false;
                String endTime = getDate(decorationInfo.checkin_time, false);
                DialogFragment finishTimeFragment = ChooseDateFragment.getInstance(endTime
                        , currentYear - 5, currentYear + 5, simpleDateFormat.format(date)
                        , null, true, false);

                finishTimeFragment.show(getChildFragmentManager(), ChooseDateFragment.class.getSimpleName());
                break;
            case R.id.rl_house_type:
                // The first column offers 1 to 9 and the other three offer 0 to 9. getHouseType
                // supplies four comma parts to preselect.
                List<List<String>> typeDigitArr = new ArrayList<>();
                typeDigitArr.add(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9"));
                typeDigitArr.add(Arrays.asList(digitArr));
                typeDigitArr.add(Arrays.asList(digitArr));
                typeDigitArr.add(Arrays.asList(digitArr));
                chooseNumFragment = ChooseNumFragment.getInstance(TAG_HOUSE_TYPE, getHouseType());
                chooseNumFragment.setDataList(Arrays.asList(houseTypeKeywords), typeDigitArr);
                chooseNumFragment.show(getChildFragmentManager(), ChooseNumFragment.class.getSimpleName());
                break;
            case R.id.rl_house_status:
                String[] data = new String[]{"毛坯房", "精装房", "老房重装"};
                List<List<String>> stringList = new ArrayList<>();
                stringList.add(Arrays.asList(data));
                // One column of labels; getHouseStatus(true) preselects the current status or the
                // first label.
                chooseNumFragment = ChooseNumFragment.getInstance(TAG_HOUSE_STATUS, getHouseStatus(true));
                chooseNumFragment.setDataList(Collections.singletonList("empty_keywords"), stringList);
                chooseNumFragment.show(getChildFragmentManager(), ChooseNumFragment.class.getSimpleName());
                break;
            case R.id.rl_house_space_type:
                String[] spaceData = new String[]{"半包", "全包", "全案", "局改", "整装"};
                List<List<String>> spaceList = new ArrayList<>();
                spaceList.add(Arrays.asList(spaceData));
                // Same pattern as house status, with five mode labels and getHouseSpace(true)
                // preselecting one.
                chooseNumFragment = ChooseNumFragment.getInstance(TAG_HOUSE_SPACE_TYPE, getHouseSpace(true));
                chooseNumFragment.setDataList(Collections.singletonList("empty_keywords"), spaceList);
                chooseNumFragment.show(getChildFragmentManager(), ChooseNumFragment.class.getSimpleName());
                break;
            case R.id.rl_progress:
                break;
            case R.id.rl_house_populace:
                List<List<String>> populaceList = new ArrayList<>();
                populaceList.add(Arrays.asList(digitArr));
                populaceList.add(Arrays.asList(digitArr));
                populaceList.add(Arrays.asList(digitArr));

                chooseNumFragment = ChooseNumFragment.getInstance(TAG_HOUSE_POPULACE, getHousePopulace());
                chooseNumFragment.setDataList(Arrays.asList(housePopulaceKeywords), populaceList);
                chooseNumFragment.show(getChildFragmentManager(), ChooseNumFragment.class.getSimpleName());
                break;
            case R.id.rl_house_pet:
                List<List<String>> petList = new ArrayList<>();
                petList.add(Arrays.asList(digitArr));
                petList.add(Arrays.asList(digitArr));
                chooseNumFragment = ChooseNumFragment.getInstance(TAG_HOUSE_PET, getHousePet());
                chooseNumFragment.setDataList(Arrays.asList(housePetKeywords), petList);
                chooseNumFragment.show(getChildFragmentManager(), ChooseNumFragment.class.getSimpleName());
                break;
            case R.id.rl_house_budget:
                break;
            case R.id.rlPhone:
                // showNow adds the dialog to the child fragment manager right away, with an empty
                // tag.
                VerifyPhoneDialog dialogC = VerifyPhoneDialog.Companion.newInstance();
                dialogC.showNow(getChildFragmentManager(),"");
                break;
            default:
                break;
        }
    }

    /**
     * Each path becomes a local PicEntity with that path as both file and crop path. isLocal marks
     * it for upload in the public saveDecorationData, and its filePath is what the upload observer
     * matches results against. decorationInfo.photo must already exist, which initDecorationInfo
     * ensures.
     */
    public void addPhoto(List<String> paths) {
        photoDataChanged = true;
        Stream.of(paths).forEach(path -> {
            PicEntity item = new PicEntity();
            item.picFileInfo = new UploadPicInfo();
            item.picFileInfo.filePath = path;
            item.picFileInfo.corpPath = path;
            item.isLocal = true;
            decorationInfo.photo.add(item);
        });
    }

    /**
     * position must be a valid index into decorationInfo.photo, or List.remove throws.
     */
    public void deletePhoto(int position) {
        photoDataChanged = true;
        decorationInfo.photo.remove(position);
    }


    private void saveDecorationData() {
        // The loading indicator is dropped here, also after a photo upload. A null record finishes
        // the activity without submitting.
        loadingView.loadingComplete();
        if (decorationInfo == null) {
            isGoBack = true;
            getActivity().finish();
            return;
        }
        decorationInfo.decoration_status = filterData(decorationInfo.decoration_status);
        decorationInfo.area = filterData(decorationInfo.area);
        decorationInfo.inside_space = filterData(decorationInfo.inside_space);
        decorationInfo.area_code = filterData(decorationInfo.area_code);
        decorationInfo.house_type = filterData(decorationInfo.house_type);
        decorationInfo.decoration_mode = filterData(decorationInfo.decoration_mode);

        // space, inside_space and budget come straight from the text fields, so an empty field is
        // sent as empty text rather than a placeholder.
        decorationInfo.space = tvArea.getText().toString();

        decorationInfo.inside_space = tvAreaIn.getText().toString();

        decorationInfo.status = filterData(decorationInfo.status);
        decorationInfo.people = filterData(decorationInfo.people);
        decorationInfo.pet = filterData(decorationInfo.pet);

        decorationInfo.budget = tvBudget.getText().toString();
        // start_time is cleared for codes 3 and 4, whose option hides the start time row in
        // switchDecorationState.
        if ("4".equals(decorationInfo.decoration_status) || "3".equals(decorationInfo.decoration_status)) {
            decorationInfo.start_time = "";
        } else {
            decorationInfo.start_time = filterData(decorationInfo.start_time);
        }

        decorationInfo.checkin_time = filterData(decorationInfo.checkin_time);
        decorationInfo.remark = filterData(decorationInfo.remark);

        // Own-record mode sends the stored phone with the placeholder removed. Send mode sends the
        // typed number only if it passes checkPhoneNumber, and an empty string otherwise.
        if (TextUtils.equals(from, "user_manager") || TextUtils.equals(from, "home_tab_3")) {
            decorationInfo.phone = filterData(decorationInfo.phone);
        } else {
            decorationInfo.phone = !checkPhoneNumber() ? "" : tvPhoneNumber.getText().toString();
        }

        List<String> photoIds = new ArrayList<>();

        // After an upload, each photo carries the server pic_id that the upload observer copied
        // in.
        for (PicEntity picMy : decorationInfo.photo) {
            photoIds.add(picMy.pic_id);
        }

        // Only tags with is_selected equal to 1 are sent, by tag_name.
        List<DecorationInfo.DecorationInterestTag> interest_tags = new ArrayList<>();
        if (decorationInfo.interest_tags != null) {
            for (DecorationInfo.DecorationInterestTag decorationInterestTag : decorationInfo.interest_tags) {
                if (decorationInterestTag.is_selected == 1)
                    interest_tags.add(decorationInterestTag);
            }
        }
        List<String> interestTags = new ArrayList<>();

        if (interest_tags != null) {
            for (DecorationInfo.DecorationInterestTag interest_tag : interest_tags) {
                interestTags.add(interest_tag.tag_name);
            }
        }

        decorationViewModel.submitDecoration(
                decorationInfo.decoration_status//装修进度
                , decorationInfo.area_code
                , decorationInfo.house_type//户型
                , decorationInfo.decoration_mode//装修模式
                , decorationInfo.space
                , decorationInfo.inside_space
                , decorationInfo.status
                , decorationInfo.people//人口
                , decorationInfo.pet//宠物
                , decorationInfo.budget//预算
                , decorationInfo.start_time
                , decorationInfo.checkin_time
                , decorationInfo.phone//手机
                , decorationInfo.remark//描述
                , isSend ? "1" : "0"//发送
                , ""
                , ""
                , photoIds//照片
                , null
                , decorationInfo.is_wx_phone + ""//可否微信
                , interestTags
        );
        // needFinish closes the activity now, except for "home_tab_3", which the submit reply
        // closes instead.
        isGoBack = true;
        if (needFinish) {
            if (TextUtils.equals(from, "home_tab_3"))//从我的底部点击进来，不finish
                return;
            getActivity().finish();
        }
    }

    /**
     * Entry point for the save buttons and the save prompt. isSend and needFinish are kept in
     * fields for the private overload.
     */
    public void saveDecorationData(boolean isSend, boolean needFinish) {
        // A running upload or a null record makes it return at once.
        if (isSendingData || decorationInfo == null) return;

        this.isSend = isSend;
        this.needFinish = needFinish;
        // In own-record mode, local photos are uploaded first and the submit continues in the
        // upload observer. With no local photos, or in send mode, it submits at once.
        if (TextUtils.equals(from, "user_manager") || TextUtils.equals(from, "home_tab_3")) {
            ArrayList<PicEntity> photoList = new ArrayList<>();
            Stream.of(decorationInfo.photo).filter(picEntity -> picEntity.isLocal)
                    .forEach(photoList::add);
            if (photoList.size() > 0) {
                loadingView.showLoading();
                isSendingData = true;

                uploadViewModel.uploadPicsNew(new PhotoInfo(), photoList);
            } else {
                saveDecorationData();
            }
        } else {
            saveDecorationData();
        }
    }
}
