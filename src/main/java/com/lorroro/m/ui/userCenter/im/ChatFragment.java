/*
 * Runs a one-to-one chat screen on top of the EaseUI message list and input menu.
 * onActivityCreated sets it up in a fixed order: view-model subscriptions, arguments, views, then
 * the conversation, the list and the extra prompts. ChatViewModel results come back on the main
 * thread and update toUserInfo, decorationInfo and imUserCheckInfo, which the click handlers,
 * dialogs and the overlay all read. Each message sent through sendMessage is stamped with sender
 * attributes and reported to the server through sendMessageToHHZ, whether it succeeds or fails. A
 * sliding panel shows decoration details; isOpen tracks it, and paired animations open and close
 * it.
 */
package com.lorroro.m.ui.userCenter.im;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseChatExtendMenu;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.exceptions.HyphenateException;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalysisAPI;
import com.lorroro.m.analysis.AnalysisFactory;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.cache.SettingCache;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.DecorationInfo;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.entity.IMUserCheckInfo;
import com.lorroro.m.entity.ImCostomInfo;
import com.entity.LocationInfo;
import com.lorroro.m.entity.PhotoInfo;
import com.lorroro.m.entity.Rows;
import com.entity.ShareBean;
import com.lorroro.m.router.RouterBase;
import com.lorroro.m.ui.homepage.me.blackList.BlackListActivity;
import com.lorroro.m.ui.publish.publishAnswer.ChoosePhotoActivity;
import com.lorroro.m.ui.userCenter.im.myCollectList.ChooseIdeaBookActivity;
import com.lorroro.m.ui.userCenter.im.myCollectList.CollectActivity;
import com.lorroro.m.ui.viewModel.ChatViewModel;
import com.lorroro.m.utils.AreaUtil;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.utils.HHZLOG;
import com.lorroro.mobile.utils.NotificationUtils;
import com.lorroro.m.utils.SharedPrefenceUtil;
import com.lorroro.m.utils.StringUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.utils.Utility;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

public class ChatFragment extends BaseLifeCycleSupportFragment implements View.OnClickListener {

    protected static final String TAG = "ChatFragment";

    /**
     * Request codes for started screens. onActivityResult tells the photo picker
     * (REQUEST_CODE_LOCAL) and the frequent-reply list (REQUEST_CODE_OFTEN_REPLY) apart, but
     * handles any result carrying PARAM_RESULT_DATA the same way whatever its code.
     */
    protected static final int REQUEST_CODE_COLLECT = 1;
    protected static final int REQUEST_CODE_IDEABOOK = 2;
    protected static final int REQUEST_CODE_LOCAL = 3;
    protected static final int REQUEST_CODE_DECORATION = 4;
    protected static final int REQUEST_CODE_OFTEN_REPLY = 5;
    /**
     * Preference key prefixes. Each is joined with the partner's uid (and, for DESIGNER_SURVEY,
     * also the current user's uid), so a prompt is remembered per chat partner. Reads default to
     * true until the flag is written false.
     */
    public static final String NOTI_ATTENTION = "show_noti_attention";
    public static final String ATTENTION = "show_attention";
    public static final String PARAM_RESULT_DATA = "costomInfo";
    public static final String DESIGNER_SURVEY = "show_designer_survey";
    
    /**
     * Passed to EaseCommonUtils.getConversationType and messageList.init. The same value is used
     * for every conversation lookup and history fetch here.
     */
    protected int chatType = 1;
    /**
     * Each annotated field is filled by ChatFragment$$ViewBinder from its id, and that binder
     * fails when an id is missing from the layout.
     */
    @BindView(R.id.vh_iv_back)
    View ivBack;
    @BindView(R.id.vh_iv_right)
    View ivMore;
    @BindView(R.id.tv_user_name)
    TextView  tvName;
    @BindView(R.id.message_list)
    EaseChatMessageList messageList;
    @BindView(R.id.input_menu)
    EaseChatInputMenu inputMenu;
    @BindView(R.id.ib_triangle)
    ImageButton ibTriangle;
    @BindView(R.id.ivDesigner)
    ImageView ivDesigner;
    @BindView(R.id.ivUnread)
    ImageView ivUnread;
    @BindView(R.id.tlDecoration)
    View tlDecoration;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvHouseType)
    TextView tvHouseType;
    @BindView(R.id.tvHouseArea)
    TextView tvHouseArea;
    @BindView(R.id.tvHouseState)
    TextView tvHouseState;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.trRemark)
    TableRow trRemark;
    @BindView(R.id.trPhone)
    TableRow trPhone;
    @BindView(R.id.tvPeople)
    TextView tvPeople;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    /**
     * Overlay over the input area. setInputMenuListener shows it and gives it a click handler only
     * while sending is barred.
     */
    @BindView(R.id.view)
    View view;
    @BindView(R.id.viewShadow)
    View viewShadow;

    /**
     * isloading and haveMoreData gate loadMoreLocalMessage. Once a page comes back shorter than
     * pagesize, haveMoreData stays false and later pulls only show the no-more toast.
     */
    protected boolean isloading;
    protected boolean haveMoreData = true;
    /**
     * Page size for every history load, both from the local database and from the server.
     */
    protected int pagesize = 20;
    protected ListView listView;
    /**
     * Set at the end of onMessageListInit. Most refresh paths check it so that they skip the list
     * before it is initialised.
     */
    private boolean isMessageListInited;
    protected EMMessage contextMenuMessage;
    protected SwipeRefreshLayout swipeRefreshLayout;

    protected String toChatUsername;
    protected EMConversation conversation;
    protected InputMethodManager inputManager;
    protected ClipboardManager clipboard;
    protected Handler handler = new Handler();

    /**
     * Three index-aligned arrays: entry i of each gives the label, icon and id of one extend-menu
     * item registered in registerExtendMenuItem. The arrays must keep the same length and order.
     */
    protected int[] itemStrings = {R.string.im_item_text_photo, R.string.im_item_text_ideabook, R.string.im_item_text_colloct};
    protected int[] itemdrawables = {R.mipmap.icon_im_photo, R.mipmap.icon_im_ideabook, R.mipmap.icon_im_collect};
    protected int[] itemIds = {ITEM_PICTURE, ITEM_IDEABOOK, ITEM_COLLOCT};
    /**
     * Item ids that MyItemClickListener switches on. ITEM_DECORATION is registered only for
     * non-designers.
     */
    static final int ITEM_PICTURE = 101;
    static final int ITEM_IDEABOOK = 102;
    static final int ITEM_COLLOCT = 103;
    static final int ITEM_DECORATION = 104;
    protected MyItemClickListener extendMenuItemClickListener;
    /**
     * True when history comes from the server. It is set only through the four-argument
     * onCreateView, and it decides both the initial load in onConversationInit and the
     * pull-to-refresh path.
     */
    protected boolean isRoaming = false;
    protected Bundle fragmentArgs;
    /**
     * Single-thread executor created in initView only when isRoaming, so server fetches run one at
     * a time off the main thread. Otherwise it stays null.
     */
    private ExecutorService fetchQueue;
    private HZUserInfo toUserInfo;
    private ImCostomInfo imCostomInfo;
    private IMUserCheckInfo imUserCheckInfo;
    private DecorationInfo decorationInfo;
    /**
     * Whether the decoration panel is open. openDecoration and closeDecoration flip it at their
     * start, so a tap during an animation toggles against the new state.
     */
    private boolean isOpen;
    /**
     * Both sets are replaced on each open or close. Each method cancels the other set first, so
     * two translations never run on tlDecoration together.
     */
    private AnimatorSet mAnimatorClosedSet = new AnimatorSet();
    private AnimatorSet mAnimatorOpenSet = new AnimatorSet();
    private ChatViewModel chatViewModel;
    private CustomChatRowProvider customChatRowProvider;
    protected String act_from;
    /**
     * Unread count from the arguments, or -1 when absent. The scroll listener sets it to -1 once
     * the first unread row comes into view, which stops further ivUnread updates.
     */
    private int unread;

    View rlAttention;
    View btnOften;
    View ivClose;
    protected InputMethodManager inputMethodManager;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_im_chat;
    }


    /**
     * Overload a host can call instead of the standard onCreateView to set isRoaming before the
     * base class inflates the layout. It must run before onActivityCreated, which reads the flag.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, boolean isRoaming) {
        this.isRoaming = isRoaming;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Order matters. The subscriptions exist before setUpView asks for decoration data, and
        // initData fills toUserInfo before initView reads it. initView readies messageList and
        // swipeRefreshLayout before setUpView uses them.
        super.onActivityCreated(savedInstanceState);
        bindViewModel();
        initData();
        initView();
        setUpView();
        // Waits 600 ms so the list has its rows before it scrolls to the last one. Skipped if the
        // list was never initialised.
        view.postDelayed(() -> {
            if (isMessageListInited) {
                messageList.refreshSelectLast();
            }
        }, 600);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, and data is then dereferenced directly, so such a
        // result must carry an Intent.
        if (resultCode == Activity.RESULT_OK) {
            // Checked before the request code, so an item returned under PARAM_RESULT_DATA by any
            // screen is sent as a custom message.
            if (data.hasExtra(PARAM_RESULT_DATA)) {
                ImCostomInfo costomInfo = data.getParcelableExtra(PARAM_RESULT_DATA);
                if (costomInfo != null) {
                    sendHhzCostomMessage(costomInfo);
                }
            } else if (requestCode == REQUEST_CODE_LOCAL) {
                // Photo picker result: each path becomes its own image message in list order, and
                // then the extend menu closes.
                if (data.hasExtra("result_data_photolist")) {
                    List<String> list = data.getStringArrayListExtra("result_data_photolist");
                    for (String imagePath : list) {
                        sendImageMessage(imagePath);
                    }
                    inputMenu.hideExtendMenuContainer();
                } else if (data.hasExtra("selected_note")) {
                    PhotoInfo photoInfo = data.getExtras().getParcelable("selected_note");
                    ImCostomInfo resultInfo = new ImCostomInfo();
                    resultInfo.type = ImCostomInfo.TYPE_COSTOM_PHOTO;
                    ShareBean sb = new ShareBean();
                    sb.desc = photoInfo.remark;
                    sb.title = "来自" + JApplication.getInstance().getCurrentUserCache().getCurrentUserNick() + "的图片";
                    sb.cover_img = StringUtils.getRealUrl(photoInfo.image_list,photoInfo.pin_pic_id,  5);
                    sb.session_title = "来自" + JApplication.getInstance().getCurrentUserCache().getCurrentUserNick() + "的图片";
                    sb.link = photoInfo.id;
                    resultInfo.im = sb;
                    if (resultInfo != null) {
                        sendHhzCostomMessage(resultInfo);
                    }
                }
            } else if (requestCode == REQUEST_CODE_OFTEN_REPLY) {
                // The chosen reply is appended to the text already typed, and the cursor moves to
                // the end. For example, typed "Hi " plus reply "ok" leaves "Hi ok" with the cursor
                // at 5.
                if (data.hasExtra("choosedReply")) {
                    String string = data.getStringExtra("choosedReply");
                    if (!TextUtils.isEmpty(string)) {
                        EditText editText = inputMenu.getPrimaryMenu().getEditText();
                        if (editText.getText() != null)
                            string = editText.getText().toString() + string;
                        editText.setText(string);
                        editText.setSelection(string.length());
                    }
                }
            }
        }
    }

    /**
     * Copies the fragment arguments into fields, so getArguments() must be non-null. When no
     * userCheckInfo is passed, empty status objects are created, so later reads of
     * currentUserStatus and toUserStatus see default field values rather than null.
     */
    private void initData() {
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        fragmentArgs = getArguments();
        act_from = fragmentArgs.getString("act_from");
        // userId你聊天的人的(easemob)id
        toChatUsername = fragmentArgs.getString("userId");
        toUserInfo = fragmentArgs.getParcelable("toUserInfo");
        imCostomInfo = fragmentArgs.getParcelable("imCostomInfo");
        decorationInfo = fragmentArgs.getParcelable("decorationInfo");
        unread = fragmentArgs.getInt("unreadCount", -1);
        imUserCheckInfo = fragmentArgs.getParcelable("userCheckInfo");
        if (imUserCheckInfo == null) {
            imUserCheckInfo = new IMUserCheckInfo();
            imUserCheckInfo.currentUserStatus = new IMUserCheckInfo.CurrentUserStatusEntity();
            imUserCheckInfo.toUserStatus = new IMUserCheckInfo.ToUserStatusEntity();
        }
    }

    /**
     * Wires click handlers and prepares the list, header, input menu and refresh colours.
     * toUserInfo is dereferenced directly here, so the arguments must supply it.
     */
    protected void initView() {
        ivBack.setOnClickListener(this);
        ivMore.setOnClickListener(this);
        ivUnread.setOnClickListener(this);
        tvName.setOnClickListener(this);
        ibTriangle.setOnClickListener(this);
        viewShadow.setOnClickListener(this);
        // When the partner's type is "2" the triangle is hidden; setUserInfoData shows ivDesigner
        // for the same type.
        if ("2".equals(toUserInfo.type)) {
            ibTriangle.setVisibility(View.GONE);
        }

        // 获取messagelist和inputmenu，调用view的init方法进行初始化
        messageList = (EaseChatMessageList) getView().findViewById(R.id.message_list);
        listView = messageList.getListView();
        // A 20-pixel blank footer below the last message. It also counts in getFooterViewsCount,
        // which the ivUnread jump subtracts.
        View view = new View(getContext());
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20));
        listView.addFooterView(view);
        // Header row with a dismissible notice. It is visible only while the per-partner ATTENTION
        // preference is still true, and close_iv writes false.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.view_chat_attention, null);
        rlAttention = headView.findViewById(R.id.rlAttention);
        ivClose = headView.findViewById(R.id.close_iv);
        headView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        listView.addHeaderView(headView);
        ivClose.setOnClickListener(this);
        if (SharedPrefenceUtil.getBoolean(getContext(), ATTENTION + toUserInfo.uid, true)) {
            rlAttention.setVisibility(View.VISIBLE);
        }

        // Must exist before registerExtendMenuItem, which passes this listener to every item.
        extendMenuItemClickListener = new MyItemClickListener();
        inputMenu = (EaseChatInputMenu) getView().findViewById(R.id.input_menu);

        registerExtendMenuItem();
        // init input menu
        inputMenu.init(null);
        // Sets the blocking overlay from imUserCheckInfo before the user can type.
        setInputMenuListener();
        // Plain text goes through sendTextMessage and big emoticons through
        // sendBigExpressionMessage. The press-to-speak hook does nothing and returns false.
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                sendTextMessage(content);
            }

            @Override
            public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
                return false;
            }

            @Override
            public void onBigExpressionClicked(EaseEmojicon emojicon) {
                sendBigExpressionMessage(emojicon.getName(), emojicon.getIdentityCode());
            }
        });

        swipeRefreshLayout = messageList.getSwipeRefreshLayout();
        swipeRefreshLayout.setColorSchemeResources(R.color.main_blue_color);

        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Keeps the keyboard closed when the screen opens. hideKeyboard later compares against the
        // hidden soft-input state.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        if (isRoaming) {
            fetchQueue = Executors.newSingleThreadExecutor();
        }

        // 设计师快捷回复
        btnOften = getView().findViewById(R.id.btn_often);
        // The frequent-reply button appears only for designers. Its result returns under
        // REQUEST_CODE_OFTEN_REPLY and is merged into the edit text in onActivityResult.
        if (JApplication.getInstance().getCurrentUserCache().currentUserIsDesigner()) {
            btnOften.setVisibility(View.VISIBLE);
            btnOften.setOnClickListener(v -> {
                AnalysisFactory.create(AnalysisAPI.class).clickDefaultPages("im_regular_reply_icon");
                RouterBase.toFrequentlyReplyList(getActivity().getClass().getSimpleName(), getActivity(), REQUEST_CODE_OFTEN_REPLY);
            });
        }
    }

    /**
     * Shows the overlay when the current user has blacklisted the partner, has been blacklisted by
     * the partner, or the partner's status is 15. Otherwise it hides the overlay and drops its
     * handler. It runs again whenever these flags change.
     */
    private void setInputMenuListener() {
        //我屏蔽了他，或被他屏蔽了, 他处于注销中
        if (imUserCheckInfo.currentUserStatus.black == 1 || imUserCheckInfo.toUserStatus.status == 15 || imUserCheckInfo.currentUserStatus.blacked == 1) {
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(v -> {
                AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.HHZAlerDialogStyle)
                        .setTitle(R.string.prompt)
                        .setPositiveButton(R.string.i_know, (dialog1, which) -> dialog1.dismiss())
                        .setCancelable(false)
                        .create();
                // The reason is picked in this order, so when several flags hold the first one
                // wins. For example, black == 1 together with status == 15 shows only the
                // blacklist message.
                if (imUserCheckInfo.currentUserStatus.black == 1) {
                    dialog.setMessage(toUserInfo.nick + "在你的黑名单中，请先解除黑名单");
                    dialog.show();
                } else if (imUserCheckInfo.currentUserStatus.blacked == 1) {
                    dialog.setMessage("由于对方设置，你不能进行此操作");
                    dialog.show();
                } else if (imUserCheckInfo.toUserStatus.status == 15) {
                    dialog.setMessage("该帐号已注销，不能发送消息");
                    dialog.show();
                }
            });
        } else {
            view.setVisibility(View.GONE);
            view.setOnClickListener(null);
        }
    }

    /**
     * Conversation loading comes before onMessageListInit so the list starts with the messages.
     * onMessageListInit also creates customChatRowProvider, which setUserInfoData and the survey
     * setup below need.
     */
    protected void setUpView() {
        onConversationInit();
        onMessageListInit();
        setRefreshLayoutListener();
        setUserInfoData();
        setUserDecoration();
        // A custom item passed in the arguments is sent as soon as the chat opens.
        if (imCostomInfo != null) {
            sendHhzCostomMessage(imCostomInfo);
        }
        // Offers to send the user's decoration info when the partner's type is "2", send_message
        // is still 0 and decoration data was passed in.
        if (toUserInfo != null && "2".equals(toUserInfo.type) && imUserCheckInfo != null &&
                imUserCheckInfo.currentUserStatus.send_message == 0 && decorationInfo != null) {
            showSendFirstDecorationInfoMessageAlert();
        }
        // The notification notice goes in once per partner, when system notifications or the
        // im_remind preference are off. sendAttentionMessage then clears the per-partner flag; it
        // runs after a 1 s delay.
        if ((!NotificationUtils.isNotificationEnabled(getContext()) || !SharedPrefenceUtil.getBoolean(getContext(), "im_remind", true))
                && SharedPrefenceUtil.getBoolean(getContext(), NOTI_ATTENTION + toUserInfo.uid, true)) {
            messageList.postDelayed(this::sendAttentionMessage, 1000);
        }

        // Designers get the survey row while reply_status is 0 and the preference keyed by both
        // uids is unset. It runs after a 500 ms delay.
        if (JApplication.getInstance().getCurrentUserCache().currentUserIsDesigner()
                && imUserCheckInfo.currentUserStatus.reply_status == 0
                && SharedPrefenceUtil.getBoolean(getContext(), DESIGNER_SURVEY + toUserInfo.uid + JApplication.getInstance().getCurrentUserCache().getCurrentUserUid(), true)) {
            messageList.postDelayed(this::sendDesignerSurveyMessage, 500);
        }
        // The clicked view's tag_index and tag_item tags are posted through saveAcceptReason. The
        // result comes back on saveAcceptReasonObs and updates reply_status.
        customChatRowProvider.setDesignerSurveyInfo(v -> {
            int index = (int) v.getTag(R.id.tag_index);
            String item = (String) v.getTag(R.id.tag_item);
            chatViewModel.saveAcceptReason(toUserInfo.uid, index, item);
        }, toUserInfo, decorationInfo);
    }

    /**
     * Subscribes to each ChatViewModel result stream. Every subscription observes on the main
     * thread and is bound to the fragment lifecycle, so handlers touch views directly and stop
     * with the fragment. Errors go to chatViewModel.reportError.
     */
    private void bindViewModel() {
        PublishSubject<Throwable> showErrorObs = Utility.getShowMsgObs(bindToLifecycle(), getActivity());
        chatViewModel = new ChatViewModel(showErrorObs);
        chatViewModel.getDecorationObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<ApiModel<DecorationInfo>>(data -> {
                    // Only stores the result. The panel is filled later, by showDecoration or by
                    // the saveAcceptReason handler.
                    decorationInfo = data.data;
                }, SafeConsumer.wrapErrorConsumer(throwable -> chatViewModel.reportError(throwable))));

        chatViewModel.getUserInfoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<ApiModel<Rows<HZUserInfo>>>(data -> {
                    // Takes the first row as the chat partner, then repaints the name and avatar.
                    toUserInfo = data.data.rows.get(0);
                    setUserInfoData();
                }, SafeConsumer.wrapErrorConsumer(throwable -> chatViewModel.reportError(throwable))));

        chatViewModel.pullBlackUserObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<Pair>(data -> {
                    // After blacklisting, marks the partner banned and unfollowed and sets black
                    // so the overlay appears. It then syncs the black-list screen with the id in
                    // data.second and offers to delete the conversation.
                    toUserInfo.is_ban = 1;
                    toUserInfo.is_follow_new = 0;
                    imUserCheckInfo.currentUserStatus.black = 1;
                    setInputMenuListener();
                    BlackListActivity.sycnData(getActivity(), toUserInfo.is_ban, (String) data.second);
                    ToastUtil.showToastResource(getActivity(), R.string.ideabook_edit_success);
                    showBlackDialog();
                }, SafeConsumer.wrapErrorConsumer(throwable -> chatViewModel.reportError(throwable))));

        chatViewModel.cancleBlackUserObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<Pair>(data -> {
                    // Reverse of blacklisting, without the delete prompt. black = 0 lets
                    // setInputMenuListener hide the overlay, unless another flag still holds.
                    toUserInfo.is_ban = 0;
                    toUserInfo.is_follow_new = 0;
                    imUserCheckInfo.currentUserStatus.black = 0;
                    setInputMenuListener();
                    ToastUtil.showToastResource(getActivity(), R.string.ideabook_edit_success);
                    BlackListActivity.sycnData(getActivity(), toUserInfo.is_ban, (String) data.second);
                }, SafeConsumer.wrapErrorConsumer(throwable -> chatViewModel.reportError(throwable))));

        chatViewModel.saveAcceptReasonObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<Pair>(data -> {
                    // data.second becomes reply_status. A value of 1 reveals the full phone
                    // number, 2 masks it again, and any other value leaves is_show_phone as it
                    // was. The list and the panel are then redrawn with the new state.
                    imUserCheckInfo.currentUserStatus.reply_status = (int) data.second;
                    if ((int) data.second == 1) {
                        imUserCheckInfo.currentUserStatus.is_show_phone = 1;
                    } else if ((int) data.second == 2) {
                        imUserCheckInfo.currentUserStatus.is_show_phone = 0;
                    }
                    if (isMessageListInited) {
                        messageList.refresh();
                        messageList.refreshSelectLast();
                    }
                    initDecoration(decorationInfo);
                }, SafeConsumer.wrapErrorConsumer(throwable -> chatViewModel.reportError(throwable))));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vh_iv_back:
                onBackPressed();
                break;
            case R.id.viewShadow:
                closeDecoration();
                break;
            case R.id.tv_user_name:
            case R.id.ib_triangle:
                // Designers toggle the decoration panel; other users open the partner's user
                // center.
                if (JApplication.getInstance().getCurrentUserCache().currentUserIsDesigner()) {
                    showDecoration();
                } else {
                    RouterBase.toUserCenter(toUserInfo.uid, getActivity().getClass().getSimpleName(), null, null, null);
                }
                break;
            case R.id.vh_iv_right:
                showMoreDialog();
                break;
            case R.id.close_iv:
                // Remembers the dismissal for this partner, so initView keeps the header hidden on
                // later visits.
                SharedPrefenceUtil.insertBoolean(getContext(), ATTENTION + toUserInfo.uid, false);
                rlAttention.setVisibility(View.GONE);
                messageList.getListView().invalidate();
                break;
            case R.id.ivUnread:
                // Jumps to the first unread message, counted back from the end. With 50 rows, one
                // footer and unread 5 this selects position 44. The count includes the header and
                // footer views.
                messageList.getListView().setSelection(messageList.getListView().getCount() - messageList.getListView().getFooterViewsCount() - unread);
                break;
        }
    }

    /**
     * Does nothing while toUserInfo is null. It uses customChatRowProvider, so it can run only
     * after onMessageListInit.
     */
    private void setUserInfoData() {
        if (toUserInfo != null) {
            //设置用户资料
            if ("2".equals(toUserInfo.type)) ivDesigner.setVisibility(View.VISIBLE);
            tvName.setText(toUserInfo.nick);
            customChatRowProvider.setAvatar(toUserInfo.avatar);
            messageList.refresh();
        }
    }

    /**
     * Fetches decoration info only when none is held yet. With a type "2" partner the current
     * user's own record is requested; otherwise the partner's. The result arrives through
     * getDecorationObs.
     */
    private void setUserDecoration() {
        if (toUserInfo != null && decorationInfo == null) {
            if ("2".equals(toUserInfo.type)) {
                chatViewModel.getDecoration(JApplication.getInstance().getCurrentUserCache().getCurrentUserUid());
            } else {
                chatViewModel.getDecoration(toUserInfo.uid);
            }
        }
    }


    /**
     * 初始化会话
     */
    protected void onConversationInit() {
        // 获取当前conversation对象
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, EaseCommonUtils.getConversationType(chatType), true);
        // 把此会话的未读数置为0
        //不管是否漫游消息都要置为已读
        conversation.markAllMessagesAsRead();

        // getConversation with true creates the conversation when absent, and all of it is marked
        // read in both modes. Local mode tops the in-memory page up from the database. For
        // example, with 5 messages in memory and 100 stored, 15 messages older than the first held
        // id are loaded; with none in memory the id is null.
        if (!isRoaming) {
            // 已加载的消息数少于期望显示的个数时，就多加载一些
            final List<EMMessage> msgs = conversation.getAllMessages();
            int msgCount = msgs != null ? msgs.size() : 0;
            if (msgCount < conversation.getAllMsgCount() && msgCount < pagesize) {
                String msgId = null;
                if (msgs != null && msgs.size() > 0) {
                    msgId = msgs.get(0).getMsgId();
                }
                conversation.loadMoreMsgFromDB(msgId, pagesize - msgCount);
            }
        } else {
            // Roaming mode fetches one page from the server on fetchQueue, applies the same top-up
            // and then scrolls to the last message. A HyphenateException is printed and the list
            // is left as it was.
            fetchQueue.execute(() -> {
                try {
                    EMClient.getInstance().chatManager().fetchHistoryMessages(
                            toChatUsername, EaseCommonUtils.getConversationType(chatType), pagesize, "");
                    final List<EMMessage> msgs = conversation.getAllMessages();
                    int msgCount = msgs != null ? msgs.size() : 0;
                    if (msgCount < conversation.getAllMsgCount() && msgCount < pagesize) {
                        String msgId = null;
                        if (msgs != null && msgs.size() > 0) {
                            msgId = msgs.get(0).getMsgId();
                        }
                        conversation.loadMoreMsgFromDB(msgId, pagesize - msgCount);
                    }

                    messageList.refreshSelectLast();
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * 初始化message list
     */
    protected void onMessageListInit() {
        // Created before messageList.init, which takes it as the row provider. setUserInfoData
        // later passes it the partner's avatar.
        customChatRowProvider = new CustomChatRowProvider(getActivity(), imUserCheckInfo);
        messageList.init(toChatUsername, chatType, customChatRowProvider);
        //设置item里面点击事件
        setListItemClickListener();
        messageList.getListView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Acts only while unread > 0 and rows are visible. ivUnread stays visible while
                // the first visible position is past totalItemCount - unread. For example, with 50
                // items and unread 5 it shows at position 46; at 45 or less it hides and unread
                // becomes -1, which ends the check.
                if (visibleItemCount != 0 && unread > 0) {
                    if (firstVisibleItem > totalItemCount - unread) {
                        ivUnread.setVisibility(View.VISIBLE);
                    } else {
                        ivUnread.setVisibility(View.INVISIBLE);
                        unread = -1;
                    }
                }
            }
        });
        messageList.getListView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Any touch on the list closes the keyboard, the extend menu and an open panel.
                // Returning false lets the list still scroll.
                hideKeyboard();
                inputMenu.hideExtendMenuContainer();
                if (isOpen) {
                    closeDecoration();
                }
                return false;
            }
        });
        isMessageListInited = true;
    }

    protected void setListItemClickListener() {
        messageList.setItemClickListener(new EaseChatMessageList.MessageListItemClickListener() {

            @Override
            public void onUserAvatarClick(String username) {
                // The partner's avatar opens the partner's user center, with an empty uid when
                // toUserInfo is null. Any other avatar opens the current user's.
                if (username.equals(toChatUsername)) {
                    RouterBase.toUserCenter(toUserInfo == null ? "" : toUserInfo.uid, getActivity().getClass().getSimpleName(), null, null, null);
                } else {
                    RouterBase.toUserCenter(JApplication.getInstance().getCurrentUserCache().getCurrentUserUid(), getActivity().getClass().getSimpleName(), null, null, null);
                }
            }

            @Override
            public void onUserAvatarLongClick(String username) {

            }


            @Override
            public void onResendClick(final EMMessage message) {
                new AlertDialog.Builder(getContext(), R.style.HHZAlerDialogStyle)
                        .setTitle(R.string.resend)
                        .setMessage(R.string.confirm_resend)
                        .setPositiveButton("发送", (dialog, which) -> {
                            resendMessage(message);
                            dialog.dismiss();
                        })
                        .setNegativeButton("取消", (dialog1, which) -> dialog1.dismiss())
                        .create()
                        .show();
            }


            @Override
            public void onBubbleLongClick(EMMessage message) {
                contextMenuMessage = message;
                // Copies only plain text messages tagged type 1 by sendTextMessage. Custom cards
                // are text bodies too, but they carry other type values and are not copied.
                if (message.getType() == EMMessage.Type.TXT && message.getIntAttribute("type", 0) == 1) {
                    ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("", ((EMTextMessageBody) message.getBody()).getMessage()));
                    ToastUtil.showToastText(getActivity(), "复制成功");
                }
            }

            @Override
            public boolean onBubbleClick(EMMessage message) {
                return false;
            }

        });
    }

    protected void setRefreshLayoutListener() {
        // Each pull waits 600 ms on a new Handler, then loads older messages from the database or,
        // in roaming mode, from the server.
        swipeRefreshLayout.setOnRefreshListener(() -> new Handler().postDelayed(() -> {
            if (!isRoaming) {
                loadMoreLocalMessage();
            } else {
                loadMoreRoamingMessages();
            }
        }, 600));
    }

    /**
     * When the list is at its top and more data may exist, loads up to pagesize messages older
     * than the first one held, using id "" when none is held. Otherwise it shows the no-more
     * toast. The spinner is stopped on every path.
     */
    private void loadMoreLocalMessage() {
        if (listView.getFirstVisiblePosition() == 0 && !isloading && haveMoreData) {
            List<EMMessage> messages;
            try {
                messages = conversation.loadMoreMsgFromDB(conversation.getAllMessages().size() == 0 ? "" : conversation.getAllMessages().get(0).getMsgId(), pagesize);
            } catch (Exception e1) {
                // A failed load only stops the spinner. haveMoreData is left unchanged, so the
                // next pull tries again.
                swipeRefreshLayout.setRefreshing(false);
                return;
            }
            if (messages.size() > 0) {
                // Seeks to the last newly loaded row, next to the previous first row. A short page
                // ends paging: 12 messages loaded out of 20 sets haveMoreData to false.
                messageList.refreshSeekTo(messages.size() - 1);
                if (messages.size() != pagesize) {
                    haveMoreData = false;
                }
            } else {
                haveMoreData = false;
            }

            isloading = false;

        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.no_more_messages), Toast.LENGTH_SHORT).show();
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    private void loadMoreRoamingMessages() {
        // Checked first, so no server call is made once a short page has been seen.
        if (!haveMoreData) {
            Toast.makeText(getActivity(), getResources().getString(R.string.no_more_messages), Toast.LENGTH_SHORT).show();
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        if (fetchQueue != null) {
            fetchQueue.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Asks the server for pagesize messages older than the first one held, or
                        // for the latest page when nothing is held.
                        List<EMMessage> messages = conversation.getAllMessages();
                        int pageSize = pagesize;
                        EMClient.getInstance().chatManager().fetchHistoryMessages(toChatUsername, EaseCommonUtils.getConversationType(chatType), pageSize, (messages != null && messages.size() > 0) ? messages.get(0).getMsgId() : "");
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                        return;
                    } finally {
                        // finally runs both on success and on the exception's return, so the local
                        // load still picks up whatever was stored. It is skipped when the fragment
                        // has no activity.
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadMoreLocalMessage();
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    /**
     * 发送文本消息
     *
     * @param content message content
     */
    protected void sendTextMessage(String content) {
        // Tags the message type 1. onBubbleLongClick uses this to allow copying, and
        // sendMessageToHHZ uses it to report the body text.
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        //用来区分是否为自定义消息类型
        message.setAttribute("type", 1);
        sendMessage(message);
    }


    /**
     * 显示加入关注引导信息
     */
    private void sendAttentionMessage() {
        // Local-only row: appendMessage adds it to the conversation without sending it, tagged
        // type 10. The per-partner flag is then cleared, so the row appears once.
        EMMessage message = EMMessage.createTxtSendMessage("你未开启通知功能...", toChatUsername);
        message.setAttribute("type", 10);
        conversation.appendMessage(message);
        SharedPrefenceUtil.insertBoolean(getContext(), NOTI_ATTENTION + toUserInfo.uid, false);
        if (isMessageListInited) {
            messageList.refresh();
            messageList.refreshSelectLast();
        }
    }

    /**
     * 显示设计师调查信息
     */
    private void sendDesignerSurveyMessage() {
        // Same local-only pattern with type 12. The flag it clears is keyed by both the partner's
        // and the current user's uid.
        EMMessage message = EMMessage.createTxtSendMessage("  ", toChatUsername);
        message.setAttribute("type", 12);
        conversation.appendMessage(message);
        SharedPrefenceUtil.insertBoolean(getContext(), DESIGNER_SURVEY + toUserInfo.uid + JApplication.getInstance().getCurrentUserCache().getCurrentUserUid(), false);
        if (isMessageListInited) {
            messageList.refresh();
            messageList.refreshSelectLast();
        }
    }

    /**
     * Decoration items go through sendDecorationMessage, which also stores the info; every other
     * kind goes through sendCostomMessage.
     */
    private void sendHhzCostomMessage(ImCostomInfo costomInfo) {
        if (costomInfo.type == ImCostomInfo.TYPE_COSTOM_DOCORATION) {
            sendDecorationMessage(costomInfo.decorationInfo);
        } else {
            sendCostomMessage(costomInfo);
        }
    }

    /***
     * 发送hhz自定义消息，信息来自json
     *
     * @param costomInfo
     */
    public void sendCostomMessage(ImCostomInfo costomInfo) {
        //批量发送
        if (costomInfo.type == ImCostomInfo.TYPE_COSTOM_PHOTO
                && costomInfo.im == null) {
            // A photo item with no single share bean is a batch, and each bean in imlist becomes
            // its own message.
            sendCostomImageMessage(costomInfo);
        } else {
            // Otherwise the share bean is sent as a text message whose body is its session_title
            // and whose data attribute holds its JSON. A missing bean only shows the failure
            // toast.
            ShareBean collectionPhotoInfo = costomInfo.im;
            if (collectionPhotoInfo == null) {
                ToastUtil.showToastText(getActivity(), "分享失败");
            } else {
                EMMessage message = EMMessage.createTxtSendMessage(collectionPhotoInfo.session_title, toChatUsername);
                Gson gson = new Gson();
                message.setAttribute("data", gson.toJson(collectionPhotoInfo));
                message.setAttribute("type", costomInfo.type);
                sendMessage(message);
            }
        }
    }

    /**
     * Sends imlist entries in order and stops at the first null. For [a, null, c], only a is sent,
     * and then the failure toast shows. imlist must be non-null.
     */
    private void sendCostomImageMessage(ImCostomInfo costomInfo) {
        List<ShareBean> collectionPhotoList = costomInfo.imlist;
        for (int index = 0; index < collectionPhotoList.size(); index++) {
            ShareBean im = collectionPhotoList.get(index);
            if (im == null) {
                ToastUtil.showToastText(getActivity(), "分享失败");
                break;
            } else {
                EMMessage message = EMMessage.createTxtSendMessage(im.session_title, toChatUsername);
                Gson gson = new Gson();
                message.setAttribute("data", gson.toJson(im));
                message.setAttribute("type", costomInfo.type);
                sendMessage(message);
            }
        }
    }

    /**
     * Null is ignored, so this call never clears a stored value.
     */
    protected void setDecoration(DecorationInfo decorationInfo) {
        if (decorationInfo != null)
            this.decorationInfo = decorationInfo;
    }

    /**
     * 发送装修信息
     */
    protected void sendDecorationMessage(DecorationInfo decorationInfo) {
        // Stores the info before sending, so the panel and later sends use the same data. Null
        // sends nothing.
        if (decorationInfo != null) {
            this.decorationInfo = decorationInfo;
            EMMessage message = EMMessage.createTxtSendMessage("[装修信息]", toChatUsername);
            Gson gson = new Gson();
            message.setAttribute("data", gson.toJson(decorationInfo));
            message.setAttribute("type", ImCostomInfo.TYPE_COSTOM_DOCORATION);
            sendMessage(message);
        }
    }

    /**
     * 发送大表情
     */
    protected void sendBigExpressionMessage(String name, String identityCode) {
        EMMessage message = EaseCommonUtils.createExpressionMessage(toChatUsername, name, identityCode);
        sendMessage(message);
    }

    /**
     * 发送图片消息
     */
    protected void sendImageMessage(String imagePath) {
        // false requests a non-original image. Type 2 lets sendMessageToHHZ report the image's
        // remote URL.
        EMMessage message = EMMessage.createImageSendMessage(imagePath, false, toChatUsername);
        message.setAttribute("type", 2);
        sendMessage(message);
    }

    /**
     * 发送消息
     *
     * @param message
     */
    protected void sendMessage(final EMMessage message) {
        // Null is ignored. Every message sent here gets the sender's nick, avatar and user type,
        // plus an em_apns_ext push payload.
        if (message == null) {
            return;
        }
        message.setAttribute("nick", JApplication.getInstance().getCurrentUserCache().getCurrentUserNick());
        message.setAttribute("avatar", JApplication.getInstance().getCurrentUserCache().getCurrentUserAvatar());
        message.setAttribute("usertype", JApplication.getInstance().getCurrentUserCache().getCurrentUserType());
        //这里来统一设置手机推送自定义的参数
        JSONObject extObject = new JSONObject();
        try {
            extObject.put("em_push_name", "示例应用");
            extObject.put("em_push_content", "你收到了一条新私信");
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        message.setAttribute("em_apns_ext", extObject);
        //设置消息回调
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                // Success and failure both refresh the list and report to the server. err is "" on
                // success and the SDK error text on failure.
                messageList.refresh();
                sendMessageToHHZ(message, "");
                if (isMessageListInited) {
                    messageList.refreshSelectLast();
                }
                HHZLOG.e("chat_debug", "onSuccess");
            }

            @Override
            public void onError(int arg0, String error) {
                messageList.refresh();
                if (isMessageListInited) {
                    messageList.refreshSelectLast();
                }
                sendMessageToHHZ(message, error);
                HHZLOG.e("chat_debug", "onError");
            }

            @Override
            public void onProgress(int p, String arg1) {
            }
        });

        // The callback above fires later; the refresh below shows the new row at once.
        EMClient.getInstance().chatManager().sendMessage(message);

        // 发送后判断列表是否已经初始化
        if (isMessageListInited) {
            messageList.refreshSelectLast();
        }
    }


    /***
     * 将消息同步到服务器
     *
     * @param msg
     * @param err
     */
    private void sendMessageToHHZ(EMMessage msg, String err) {
        // Skipped while toUserInfo is null. The payload depends on type: 1 reports the text and 2
        // the image's remote URL. Anything else, including 0 when the attribute is missing,
        // reports the data attribute, or "" when it is absent.
        if (toUserInfo != null) {
            HHZLOG.i(getActivity(), "onSuccess " + msg.getBody().toString());
            int type = msg.getIntAttribute("type", 0);
            String messageId = msg.getMsgId();
            String data = "";
            if (type > 0 && type == 1) {
                data = ((EMTextMessageBody) msg.getBody()).getMessage();
            } else if (type == 2) {
                data = ((EMImageMessageBody) msg.getBody()).getRemoteUrl();
            } else {
                //kind of costom message:it could be decoration message or other
                data = msg.getStringAttribute("data", "");

            }
            chatViewModel.sendReport(toUserInfo.uid, data, "" + type, messageId, err);
        }
    }

    /***
     * 当第一次聊天时，发送装修信息
     */
    private void sendFirstDecorationInfoMessage() {
        // Queues a greeting text first and then the decoration card flagged isfirst. Analytics
        // records the first chat only when act_from was passed.
        String content = "设计师你好，这是我的装修信息。";
        sendTextMessage(content);
        EMMessage message = EMMessage.createTxtSendMessage("[装修信息]", toChatUsername);
        Gson gson = new Gson();
        message.setAttribute("data", gson.toJson(decorationInfo));
        message.setAttribute("type", ImCostomInfo.TYPE_COSTOM_DOCORATION);
        message.setAttribute("isfirst", true);
        setInputMenuListener();
        sendMessage(message);
        if (!TextUtils.isEmpty(act_from)) {
            AnalysisFactory.create(AnalysisAPI.class).firstChat(toUserInfo.uid, act_from);
        }
    }

    /**
     * 重发消息
     */
    public void resendMessage(EMMessage message) {
        // Resetting the status to CREATE lets sendMessage send the message again, with its
        // attributes and callback set afresh.
        message.setStatus(EMMessage.Status.CREATE);
        sendMessage(message);
    }

    /**
     * 注册扩展菜单中的item
     */
    protected void registerExtendMenuItem() {
        // Registers the three shared items, then adds the decoration item for non-designers only.
        for (int i = 0; i < itemStrings.length; i++) {
            inputMenu.registerExtendMenuItem(itemStrings[i], itemdrawables[i], itemIds[i], extendMenuItemClickListener);
        }
        if (!JApplication.getInstance().getCurrentUserCache().currentUserIsDesigner()) {
            inputMenu.registerExtendMenuItem(R.string.im_item_text_decoration, R.mipmap.icon_im_decoration, ITEM_DECORATION, extendMenuItemClickListener);
        }
    }

    /**
     * Hide keyboard if need
     */
    protected void hideKeyboard() {
        // Hides the keyboard only when the window is not in the hidden soft-input state and a view
        // holds focus, because the window token comes from that view.
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getActivity().getCurrentFocus() != null)
                inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 跳转到图片选择器
     */
    protected void selectPicFromLocal() {
        // The result returns to onActivityResult under REQUEST_CODE_LOCAL, as
        // result_data_photolist or selected_note.
        ChoosePhotoActivity.EntryParams entryParams = new ChoosePhotoActivity.EntryParams(3, "发送").setNeedOld(true);
        RouterBase.toChoosePhoto(getActivity().getClass().getSimpleName(), entryParams, getActivity(), REQUEST_CODE_LOCAL);
    }

    private void showSendFirstDecorationInfoMessageAlert() {
        String title = "请确认是否向设计师发起装修信息";
        // Outside taps cannot dismiss the dialog. Confirming sends the greeting and the card,
        // while declining finishes the host activity.
        AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.HHZAlerDialogStyle)
                .setTitle(R.string.prompt)
                .setMessage(title)
                .setPositiveButton("确认发送", (dialog1, which) -> {
                    // 对第一次聊天的装修信息message confirm进行处理
                    sendFirstDecorationInfoMessage();
                })
                .setNegativeButton("暂不发送", (dialog12, which) -> getActivity().finish())
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void showBlackDialog() {
        // Confirming deletes the conversation (true also removes its messages) and closes the
        // screen; cancel keeps both.
        String title = "已将对方加入黑名单，是否删除与" + toUserInfo.nick + "的私信记录?";
        AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.HHZAlerDialogStyle)
                .setTitle(R.string.prompt)
                .setMessage(title)
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        EMClient.getInstance().chatManager().deleteConversation(toChatUsername, true);
                        dialog.dismiss();
                        getActivity().finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    /**
     * 初始化选择装修信息时的对话框
     */
    private void initDecorationDialog() {


        // Send uses the current decorationInfo. Edit opens the editor with
        // REQUEST_CODE_DECORATION.
        String title = "是否编辑后发送？";
        AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.HHZAlerDialogStyle)
                .setTitle(R.string.prompt)
                .setMessage(title)
                .setPositiveButton("发送", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 点击发送，发送装修信息
                        sendDecorationMessage(decorationInfo);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("编辑", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //此处编辑
                        RouterBase.toDecorationInfoWithResult(getActivity().getClass().getSimpleName(), getActivity(), decorationInfo, REQUEST_CODE_DECORATION);
                        dialog.dismiss();
                    }
                }).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public void onBackPressed() {
        // Finishes the activity only when inputMenu.onBackPressed returns true; otherwise the
        // input menu takes the press.
        if (inputMenu.onBackPressed()) {
            getActivity().finish();
        }
    }

    /**
     * 当前自身为设计师为打开装修信息
     */
    private void showDecoration() {
        // A tap without data only starts a fetch, and the panel stays hidden until a later tap.
        // With data, the panel is made visible and filled the first time, then toggled.
        if (decorationInfo == null) {
            setUserDecoration();
        } else {
            if (tlDecoration.getVisibility() == View.GONE) {
                tlDecoration.setVisibility(View.VISIBLE);
                initDecoration(decorationInfo);
            }
            if (isOpen) {
                closeDecoration();
            } else {
                openDecoration();
            }
        }
    }

    /**
     * Fills the panel from comma-separated fields. Any parse error is caught and printed, and
     * fields after the failing one keep their previous text.
     */
    private void initDecoration(DecorationInfo info) {
        try {
            LocationInfo location = AreaUtil.getLocation(info.area);
            if (location != null) {
                tvCity.setText(location.province + " " + location.city);
            }
            tvTitle.setText("装修信息");

            // house_type needs at least four parts, which fill the format arguments in order.
            String[] houseTypeInfo = info.house_type.split(",");
            tvHouseType.setText(getActivity().getString(
                    R.string.decoration_info_house_type_detail_bub,
                    houseTypeInfo[0],
                    houseTypeInfo[1],
                    houseTypeInfo[2],
                    houseTypeInfo[3]
            ));

            tvHouseArea.setText(info.getTextFromInteger(info.space) + "平米");
            tvHouseState.setText(info.getHouseStatus());
            tvRemark.setText(info.remark);

            // people holds three counts, and zero counts are left out, so "2,0,1" gives "2成人
            // 1儿童".
            String[] populaceInfo = info.people.split(",");
            StringBuilder people = new StringBuilder();
            if (!"0".equals(populaceInfo[0])) people.append(populaceInfo[0]).append("成人").append("  ");
            if (!"0".equals(populaceInfo[1])) people.append(populaceInfo[1]).append("老人").append("  ");
            if (!"0".equals(populaceInfo[2])) people.append(populaceInfo[2]).append("儿童");

            tvPeople.setText(people.toString());

            tvMoney.setText(getActivity().getString(R.string.decoration_info_budget_detail, info.getTextFromInteger(info.budget)));
            // The remark row is shown only when there is remark text and the cached setting
            // show_decoration_remark is 1.
            if (!TextUtils.isEmpty(info.remark) && SettingCache.getInstance().getSettledData().show_decoration_remark == 1) {
                trRemark.setVisibility(View.VISIBLE);
            } else {
                trRemark.setVisibility(View.GONE);
            }


            // start_time and checkin_time each need at least two parts.
            String[] start_time = info.start_time.split(",");
            tvStartTime.setText(getActivity().getString(
                    R.string.decoration_info_time_detail_bub,
                    start_time[0],
                    start_time[1]
            ));

            String[] checkin_time = info.checkin_time.split(",");
            tvEndTime.setText(getActivity().getString(
                    R.string.decoration_info_time_detail_bub,
                    checkin_time[0],
                    checkin_time[1]
            ));

            if (TextUtils.isEmpty(info.phone)) {
                trPhone.setVisibility(View.GONE);
            } else {
                trPhone.setVisibility(View.VISIBLE);

                // Unless is_show_phone is 1, the number is masked to its first three and its 7th
                // to 10th characters, so "12345678901" becomes "123****8901". A shorter number is
                // caught by the handler below, and the phone field keeps its old text.
                if (imUserCheckInfo.currentUserStatus.is_show_phone == 1) {
                    tvPhone.setText(info.phone);
                } else {
                    String phone = info.phone.substring(0, 3) + "****" + info.phone.substring(7, 11);
                    tvPhone.setText(phone);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first option toggles the blacklist according to the current black flag. The second opens
     * the report page for target "im:" plus the uid, and the third just closes.
     */
    private void showMoreDialog() {
        View v = View.inflate(getContext(), R.layout.dialog_fonfirm_notitle, null);
        Dialog dialog = DialogUtil.getDialog(getContext(), v);
        TextView tv_one = (TextView) dialog.findViewById(R.id.tv_one);
        TextView tv_two = (TextView) dialog.findViewById(R.id.tv_two);
        TextView tv_three = (TextView) dialog.findViewById(R.id.tv_three);
        //黑名单
        if (imUserCheckInfo.currentUserStatus.black == 1) {
            tv_one.setText("解除黑名单");
        } else {
            tv_one.setText("加入黑名单");
        }
        tv_two.setText("举报");
        tv_one.setOnClickListener(v1 -> {
            // No request is made while toUserInfo is null; the dialog closes either way.
            if (toUserInfo != null) {
                if (imUserCheckInfo.currentUserStatus.black == 1) {
                    this.chatViewModel.cancleUserBlack(toUserInfo.uid);
                } else {
                    this.chatViewModel.pullUserBlack(toUserInfo.uid);
                }
            }
            dialog.cancel();
        });

        tv_two.setOnClickListener(v1 -> {
            dialog.cancel();
            RouterBase.toReport(getActivity().getClass().getSimpleName(), "im:" + toUserInfo.uid, "", false);
        });

        tv_three.setOnClickListener(v1 -> dialog.cancel());
        dialog.show();
    }

    /**
     * 关闭装修信息弹窗
     */
    private void closeDecoration() {
        // Cancels the opening set so that two animations never move the panel together, and hides
        // the shade. It then slides the panel from its current Y to minus its height and turns the
        // triangle back to 0 degrees, both over 250 ms.
        isOpen = false;
        if (mAnimatorOpenSet != null) {
            mAnimatorOpenSet.cancel();
        }
        viewShadow.setVisibility(View.GONE);
        ObjectAnimator animatorTranslateHeaderUp = ObjectAnimator.ofFloat(
                tlDecoration, "translationY",
                tlDecoration.getY(),
                -tlDecoration.getHeight()
        );
        animatorTranslateHeaderUp.setDuration(250);

        ObjectAnimator animatorTriangleUp = ObjectAnimator.ofFloat(
                ibTriangle, "rotation",
                -180.0f, 0.0f
        );
        animatorTriangleUp.setDuration(250);
        mAnimatorClosedSet = new AnimatorSet();
        mAnimatorClosedSet.play(animatorTranslateHeaderUp).with(animatorTriangleUp);
        mAnimatorClosedSet.start();
    }

    /**
     * 打开装修信息弹窗
     */
    private void openDecoration() {
        // Cancels the closing set and shows the shade. It then slides the panel from 56 dp minus
        // its height down to a translationY of 56 dp while the triangle turns to -180 degrees,
        // both over 250 ms.
        isOpen = true;
        if (mAnimatorClosedSet != null) {
            mAnimatorClosedSet.cancel();
        }
        viewShadow.setVisibility(View.VISIBLE);
        ObjectAnimator mAnimatorTranslateHeaderDown = ObjectAnimator.ofFloat(
                tlDecoration, "translationY",
                DensityUtil.dip2px(getContext(), 56) - tlDecoration.getHeight(),
                DensityUtil.dip2px(getContext(), 56)
        );
        mAnimatorTranslateHeaderDown.setDuration(250);

        ObjectAnimator animatorTriangleDown = ObjectAnimator.ofFloat(
                ibTriangle, "rotation",
                0.0f, -180.0f
        );
        animatorTriangleDown.setDuration(250);
        mAnimatorOpenSet = new AnimatorSet();
        mAnimatorOpenSet.play(mAnimatorTranslateHeaderDown).with(animatorTriangleDown);
        mAnimatorOpenSet.start();
    }


    public void onMessageReceived(EMMessage message) {
        // Messages from, to or in this conversation are shown and marked read; all others go to
        // the EaseUI notifier.
        String username = message.getFrom();
        if (username.equals(toChatUsername) || message.getTo().equals(toChatUsername) ||
                message.conversationId().equals(toChatUsername)) {
            messageList.refreshSelectLast();
            // 要标记一下已读消息
            conversation.markMessageAsRead(message.getMsgId());
            // A decoration card replaces decorationInfo, and the panel is refilled on the UI
            // thread.
            if (message.getIntAttribute("type", 0) == ImCostomInfo.TYPE_COSTOM_DOCORATION) {
                String json = message.getStringAttribute("data", "");
                decorationInfo = (new Gson()).fromJson(json, DecorationInfo.class);
                getActivity().runOnUiThread(() -> {
                    initDecoration(decorationInfo);
                });
            }
        } else {
            EaseUI.getInstance().getNotifier().onNewMsg(message);
        }
    }

    /**
     * Routes extend-menu taps by the ids in itemIds. Idea-book and collect results return through
     * onActivityResult and are sent if they carry PARAM_RESULT_DATA.
     */
    class MyItemClickListener implements EaseChatExtendMenu.EaseChatExtendMenuItemClickListener {

        @Override
        public void onClick(int itemId, View view) {
            switch (itemId) {
                case ITEM_PICTURE:
                    selectPicFromLocal();
                    break;
                case ITEM_IDEABOOK:
                    //点击关联作品集
                    startActivityForResult(new Intent(getContext(), ChooseIdeaBookActivity.class), REQUEST_CODE_IDEABOOK);
                    break;
                case ITEM_COLLOCT:
                    //点击收藏
                    startActivityForResult(new Intent(getContext(), CollectActivity.class), REQUEST_CODE_COLLECT);
                    break;
                case ITEM_DECORATION:
                    //初始化点击选项卡，选择装修信息对话框
                    initDecorationDialog();
                    break;
                default:
                    break;
            }
        }
    }
}
