/*
 * Shows the user's IM conversations for designer consultation and opens a chat only after account
 * checks pass. onViewCreated wires the adapter, listeners and view model streams, then
 * checkIMState either reads local conversations at once or asks the view model for user data, and
 * when that reports the current user, logs into IM and reads conversations on success. Tapping a
 * row stores currentUserInfo and itemUnReadCount and requests a user summary; the user-check and
 * decoration handlers read those fields to launch ChatActivity, so they rely on a tap having
 * happened first. conversationList is passed to the adapter at creation and changed in place
 * before each notifyDataSetChanged.
 */
package com.lorroro.m.ui.msg.message;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseConversationRecyclerView;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalysisAPI;
import com.lorroro.m.analysis.AnalysisFactory;
import com.lorroro.m.app.IMService;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.entity.DecorationInfo;
import com.entity.HZUserInfo;
import com.entity.IMUserCheckInfo;
import com.lorroro.m.entity.IMUserInfo;
import com.lorroro.m.event.RefreshTabEvent;
import com.lorroro.m.event.ReloadIMMessageEvent;
import com.lorroro.m.router.RouterBase;
import com.lorroro.m.im.ui.chat.ChatActivity;
import com.lorroro.m.ui.userCenter.im.CustomIMAdapter;
import com.lorroro.m.ui.userCenter.im.CustomUserProfileProvider;
import com.lorroro.m.ui.viewModel.ChatViewModel;
import com.lorroro.m.utils.AnalysisUtil;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.utils.SharedPrefenceUtil;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.utils.Utility;
import com.lorroro.m.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.widget.HHZLoadingView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

public class DesignerConsultFragment extends BaseLifeCycleSupportFragment {
    /**
     * The only message code handled by the refresh handler below; refreshIMMessage posts it at
     * most once while one is pending.
     */
    private static final int MSG_REFRESH = 2;

    @BindView(R.id.vh_iv_back)
    ImageView backView;
    @BindView(R.id.loadingView)
    HHZLoadingView mLoadingView;
    @BindView(R.id.swipe_refresh)
    BetterSwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.im_rv)
    EaseConversationRecyclerView imRv;
    @BindView(R.id.vh_tv_title)
    TextView titleView;

    /**
     * Passed to the adapter at creation and always cleared and refilled in place, never replaced,
     * so the adapter keeps seeing the current rows.
     */
    private List<EMConversation> conversationList = new ArrayList<>();
    private ChatViewModel imUserInfoViewModel;
    private CustomUserProfileProvider provider = new CustomUserProfileProvider();
    private CustomIMAdapter adapter;
    /**
     * Conversation ids collected on each reload and sent to loadUserList to fetch profile data for
     * the rows.
     */
    private List<String> userNameList = new ArrayList<>();
    /**
     * Unread count of the last tapped conversation, passed on to ChatActivity when it launches.
     */
    private int itemUnReadCount = 0;
    /**
     * Sum of unread counts over all loaded conversations; it is reset to 0 before each recount, so
     * it never accumulates across reloads.
     */
    private int unReadCount = 0;
    /**
     * Set from the user-check result and read by checkStatus and the chat launch; it is null until
     * that result arrives.
     */
    private IMUserCheckInfo imUserCheckInfo;
    private DecorationInfo decorationInfo;
    private HZUserInfo currentUserInfo;

    public static DesignerConsultFragment getInstance() {
        DesignerConsultFragment fragment = new DesignerConsultFragment();
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_designer_consult;
    }

    //环信监听
    private EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onConnected() {

        }

        @Override
        public void onDisconnected(int error) {
            // Hyphenate error codes for removed, kicked or restricted accounts
            if (error == 207 || error == 206 || error == 305 || error == 216 || error == 217) {
                ToastUtil.showToastText(getContext(), "系统错误");
            }
        }
    };
    /**
     * Row clicks start the chain that ends in ChatActivity; long clicks offer to delete the
     * conversation.
     */
    private CustomIMAdapter.OnClickViewListener imItemListener = new CustomIMAdapter.OnClickViewListener() {
        @Override
        public void onClick(int position) {
            if (adapter.getData() != null) {
                // The position is used directly as an index into the adapter data.
                EMConversation conversation = adapter.getData().get(position);
                itemUnReadCount = conversation.getUnreadMsgCount();
                IMUserInfo easeUser = (IMUserInfo) EaseUserUtils.getUserInfo(conversation.conversationId());
                // Without a uid there is nothing to look up, so the tap does nothing.
                if (easeUser != null && easeUser.getUserInfo() != null && !TextUtils.isEmpty(easeUser.getUserInfo().uid)) {
                    currentUserInfo = easeUser.getUserInfo();
                    // The IM username is copied onto the profile because later steps read
                    // currentUserInfo.username to launch the chat or remove the conversation.
                    currentUserInfo.username = easeUser.getUsername();
                    imUserInfoViewModel.loadUserSummary(easeUser.getUserInfo().uid);
                }
            }
        }

        @Override
        public void onLongClick(int position) {
            if (adapter.getData() != null) {
                EMConversation conversation = adapter.getData().get(position);

                IMUserInfo easeUser = (IMUserInfo) EaseUserUtils.getUserInfo(conversation.conversationId());
                if (easeUser != null && !TextUtils.isEmpty(easeUser.getUsername())) {
                    AlertDialog alertDialog = new AlertDialog.Builder(getContext(), R.style.HHZAlerDialogStyle)
                            .setTitle(R.string.prompt)
                            .setMessage("是否删除该会话?")
                            .setPositiveButton("确定", (dialog, which) -> {
                                // An empty info string makes removeItem skip its notice dialog, so
                                // the delete happens silently after this confirmation.
                                removeItem(easeUser.getUsername(), "");
                                if (easeUser.getUserInfo() != null){
                                    // The preference key joins the peer uid and the current user's
                                    // uid, e.g. peer 12 and user 34 give show_designer_survey1234,
                                    // so the flag is kept per pair of users.
                                    SharedPrefenceUtil.insertBoolean(getContext(), "show_designer_survey" + easeUser.getUserInfo().uid + JApplication.getInstance().getCurrentUserCache().getCurrentUserUid(), true);
                                    AnalysisFactory.create(AnalysisAPI.class).removeIMItem(easeUser.getUserInfo().uid);
                                }
                            })
                            .setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).
                                    create();
                    alertDialog.show();
                }
            }
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh is turned off; reloads only come from IM events, retries and the
        // handler.
        mSwipeRefresh.setEnabled(false);
        backView.setOnClickListener(v -> getActivity().onBackPressed());
        titleView.setText("设计师咨询");
        // Registers the profile provider, connection listener and event bus subscriber; onDestroy
        // undoes all three, so these must stay in step with it.
        EaseUI.getInstance().setUserProfileProvider(provider);
        EMClient.getInstance().addConnectionListener(connectionListener);
        EventBus.getDefault().register(this);
        adapter = new CustomIMAdapter(conversationList, getContext(), null, imItemListener, null);
        adapter.setHeaderCount(0);
        imRv.init(adapter);
        // The view model streams must be bound before checkIMState, because that call can trigger
        // results at once and the subjects do not replay them to late observers.
        bindViewModel();
        checkIMState();
    }

    private void bindViewModel() {
        PublishSubject<Throwable> showErrorObs = Utility.getShowMsgObs(bindToLifecycle(), getActivity());
        imUserInfoViewModel = new ChatViewModel(showErrorObs);
        // Profile rows for the conversation ids feed the provider, then the list is redrawn so
        // names and avatars appear.
        imUserInfoViewModel.userListResult.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(data -> {
                    provider.setUserData(data.data.rows);
                    EaseUserUtils.refreshProvider();
                    imRv.refresh();
                }, CustomErrorAction.recordError(throwable -> imUserInfoViewModel.reportErrorTo(throwable, imUserInfoViewModel.errorSubject3))::call);
        imUserInfoViewModel.userInfoResult.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(data -> {
                    if (data.data != null) {
                        HZUserInfo userinfo = data.data;
                        // Only a result about the signed-in user leads to IM login; any other
                        // user, or no data, shows the empty state instead.
                        if (JApplication.getInstance().getCurrentUserCache().isCurrentUser(userinfo.uid)) {
                            if (!TextUtils.isEmpty(userinfo.username)) {
                                // The password is null, so the login relies on the username alone.
                                loginIM(userinfo.username, null);
                            }
                        } else {
                            mLoadingView.showEmpty(R.mipmap.empty_msg, "你还没有私信");
                        }
                    } else {
                        mLoadingView.showEmpty(R.mipmap.empty_msg, "你还没有私信");
                    }
                }, CustomErrorAction.recordError(throwable -> imUserInfoViewModel.reportErrorTo(throwable, imUserInfoViewModel.errorSubject3))::call);
        imUserInfoViewModel.decorationInfoResult.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(data -> {
                    if (data.data != null) {
                        decorationInfo = data.data;
                        // currentUserInfo, itemUnReadCount and imUserCheckInfo all come from the
                        // earlier tap and user-check steps; if no row was tapped, currentUserInfo
                        // is null here.
                        ChatActivity.LaunchActivity(getActivity(), currentUserInfo.username, currentUserInfo, decorationInfo, null, itemUnReadCount, imUserCheckInfo, "");
                    }
                }, CustomErrorAction.recordError(throwable -> imUserInfoViewModel.reportErrorTo(throwable, imUserInfoViewModel.errorSubject3))::call);
        imUserInfoViewModel.userCheckResult.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(data -> {
                    if (data.data != null) {
                        imUserCheckInfo = data.data;
                        // Only a fully passing check moves on to load decoration details; a
                        // failure has already shown its own dialog or removed the conversation.
                        if (checkStatus()) {
                            String decorationUid;
                            // The decoration record belongs to the non-designer side: a designer
                            // loads it for the tapped peer, and a client loads their own.
                            if (JApplication.getInstance().getCurrentUserCache().currentUserIsDesigner()) {
                                decorationUid = currentUserInfo.uid;
                            } else {
                                decorationUid = JApplication.getInstance().getCurrentUserCache().getCurrentUserUid();
                            }
                            imUserInfoViewModel.loadDecorationDetail(decorationUid);
                        }
                    } else {
                        mLoadingView.showEmpty(R.mipmap.empty_msg, "你还没有私信");
                    }
                }, CustomErrorAction.recordError(throwable -> imUserInfoViewModel.reportErrorTo(throwable, imUserInfoViewModel.errorSubject3))::call);
        imUserInfoViewModel.errorSubject3.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(exc -> {
            // Any reported error swaps the list for an error view whose retry reruns the whole
            // startup check.
            mLoadingView.showError(getString(R.string.error_msg), retryView -> checkIMState());
        });
    }

    private void checkIMState(){
        // Both conditions are needed before reading local conversations; otherwise the flow starts
        // over from loading user data.
        if (EMClient.getInstance().isConnected() && EMClient.getInstance().isLoggedInBefore()) {
            initIMMessage();
        }else {
            imUserInfoViewModel.loadDesignerList();
        }
    }


    /**
     * The checks run in a fixed order and the first failing one decides the outcome, e.g. with
     * bind_Phone 0 only the real-name dialog appears, whatever the other flags say. It returns
     * true only when none of the checks fails.
     */
    private boolean checkStatus() {
        boolean passed = false;
        if (imUserCheckInfo.currentUserStatus.bind_Phone == 0) {
            DialogUtil.showRealNameDialog(getContext());
        } else if (imUserCheckInfo.currentUserStatus.user_info == 0) {
            AlertDialog alertDialog = new AlertDialog.Builder(getContext(), R.style.HHZAlerDialogStyle)
                    .setTitle(R.string.prompt)
                    .setMessage("你的个人资料还没有填写完整")
                    .setPositiveButton("去填写", (dialog, which) -> {
                        dialog.dismiss();
                        RouterBase.toUserInfoSetting(getContext().getClass().getSimpleName(), true, false, false);
                    })
                    .setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).
                            create();
            alertDialog.show();
        } else if (imUserCheckInfo.toUserStatus.status == 9) {
            // A status of 9 on the other user shows the banned notice and deletes the conversation
            // with them.
            removeItem(currentUserInfo.username, getString(R.string.user_banned));
        } else if (imUserCheckInfo.toUserStatus.block_state == 1) {
            removeItem(currentUserInfo.username, getString(R.string.user_b1));
        } else if (imUserCheckInfo.currentUserStatus.is_same_type == 1) {
            if (JApplication.getInstance().getCurrentUserCache().currentUserIsDesigner()) {
                removeItem(currentUserInfo.username, getString(R.string.user_b1));
            } else {
                removeItem(currentUserInfo.username, getString(R.string.user_degrade));
            }
        } else {
            passed = true;
        }
        return passed;
    }

    private void initIMMessage() {
        // Posted to the UI thread because this also runs from the IM login callback, which is not
        // tied to the main thread.
        getActivity().runOnUiThread(() -> {
            List<EMConversation> tempList = new ArrayList<>();
            // Loaded into a temporary list first, so conversationList only changes when at least
            // one conversation was found.
            tempList.addAll(EaseUserUtils.loadConversationList());
            unReadCount = 0;
            userNameList.clear();
            for (EMConversation emConversation : tempList) {
                unReadCount += emConversation.getUnreadMsgCount();
                userNameList.add(emConversation.conversationId());
            }

            // With no conversations, the old rows are kept, and the adapter data check below
            // chooses between the footer and the empty view.
            if (userNameList.size() > 0) {
                imUserInfoViewModel.loadUserList(userNameList);
                conversationList.clear();
                conversationList.addAll(tempList);
                mLoadingView.loadingComplete();
            }


            if (adapter.getData() != null && adapter.getData().size() > 0) {
                // The bottom count adds one extra footer row when there are conversations and none
                // otherwise.
                adapter.setBottomCount(1);
            } else {
                mLoadingView.showEmpty(R.mipmap.empty_msg, "你还没有私信");
                adapter.setBottomCount(0);
            }
            adapter.notifyDataSetChanged();
        });
    }

    @SuppressLint("HandlerLeak")
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REFRESH: {
                    conversationList.clear();
                    userNameList.clear();
                    unReadCount = 0;
                    // Unlike initIMMessage, this clears the list before reloading, so an empty
                    // result really empties the list.
                    conversationList.addAll(EaseUserUtils.loadConversationList());
                    for (EMConversation emConversation : conversationList) {
                        unReadCount += emConversation.getUnreadMsgCount();
                        userNameList.add(emConversation.conversationId());
                    }

                    // For example, three conversations send three ids to loadUserList and turn on
                    // the footer; zero shows the empty state.
                    if (userNameList.size() > 0) {
                        imUserInfoViewModel.loadUserList(userNameList);
                        mLoadingView.loadingComplete();
                        adapter.setBottomCount(1);
                    } else {
                        mLoadingView.showEmpty(R.mipmap.empty_msg, "你还没有私信");
                        adapter.setBottomCount(0);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                }
                default:
                    break;
            }
        }
    };


    private void loginIM(String username, String password) {
        // The callback can run off the main thread, which is why onError switches to the UI thread
        // and initIMMessage posts its own work there.
        EMClient.getInstance().login(username, password, new EMCallBack() {

            @Override
            public void onSuccess() {
                // Groups and conversations are loaded into the IM client before the conversation
                // list is read, so initIMMessage sees local history.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                Intent intent = new Intent(getActivity(), IMService.class);
                getActivity().startService(intent);
                initIMMessage();
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
                // The error code is turned into a string before being reported.
                AnalysisUtil.anaHuanxinLoginErr("" + code, message);
                getActivity().runOnUiThread(() -> mLoadingView.showError(getString(R.string.error_msg), retryView -> checkIMState()));
            }
        });
    }

    /**
     * Deletes the conversation with this username and reloads the list from the IM client; a
     * non-empty info string is first shown in a notice dialog.
     */
    private void removeItem(String username, String info) {
        if (!TextUtils.isEmpty(info)) {
            AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                    .setTitle(R.string.prompt)
                    .setMessage(info)
                    .setPositiveButton(R.string.i_know, (dialog, whitch) -> dialog.dismiss()).
                            create();
            alertDialog.show();
        }

        // The second argument is true, which asks the IM client to drop the conversation's stored
        // messages as well.
        EMClient.getInstance().chatManager().deleteConversation(username, true);
        conversationList.clear();
        conversationList.addAll(EaseUserUtils.loadConversationList());
        // The footer count is set again in the branch below, so that branch decides the final
        // value.
        adapter.setBottomCount(conversationList.size() > 0 ? 1 : 0);

        if (conversationList.size() <= 0) {
            mLoadingView.showEmpty(R.mipmap.empty_msg, "你还没有私信");
            adapter.setBottomCount(0);
        } else {
            adapter.setBottomCount(1);
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTab(RefreshTabEvent refreshTabEvent) {
        // imRv can be null once the views are unbound, and an event may still arrive then.
        if (imRv != null) {
            imRv.refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reloadMessage(ReloadIMMessageEvent reloadIMMessageEvent) {
        refreshIMMessage();
    }

    public void refreshIMMessage(){
        // Coalesces bursts: while one refresh is pending, further requests are dropped because it
        // will read the latest conversations anyway.
        if (!handler.hasMessages(MSG_REFRESH)) {
            handler.sendEmptyMessage(MSG_REFRESH);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the global provider so the IM UI no longer uses this fragment's profile data
        // after it is gone.
        EMClient.getInstance().removeConnectionListener(connectionListener);
        EaseUI.getInstance().setUserProfileProvider(null);
        EventBus.getDefault().unregister(this);
    }

}
