/*
 * Manages a live room's Tencent IM session: it initializes the SDK once per process, logs in,
 * joins, quits or dismisses the room group, sends custom JSON payloads to the group or to one
 * user, and passes received custom messages to one app listener. Work is posted to a main-looper
 * Handler, and every listener call goes through MainThreadListener, which re-posts it to the main
 * thread and drops it if no app listener is set. The static flags sdkInited, sdkInitializing,
 * connected and sdkListenerOwner are shared by all instances, while groupId, userId, userSig and
 * imReady belong to one manager. Callers run init first; imReady turns true only after login
 * succeeds. joinGroup then sets groupId, which both the send methods and the incoming-message
 * filter read. addListeners must be called before messages arrive, and destroy ends the instance.
 */
package com.lorroro.m.ui.live.util;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.entity.LiveChatInfo;
import com.entity.LiveCommonJson;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.FormatFlagsConversionMismatchException;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 直播间 IM 消息的接受发送管理
 */
public class IMMessageMgr extends V2TIMSimpleMsgListener {

    private static final String TAG = "IMMessageMgr";

    /**
     * Shared by all instances: once true, initSdk skips initSDK and goes straight to login.
     * onConnectFailed clears it so the next init tries initSDK again.
     */
    private static boolean sdkInited = false;

    /**
     * True from the start of initSDK until the SDK reports connect success, failure, kick-off or
     * sig expiry; init rejects calls while it is set.
     */
    private static boolean sdkInitializing = false;
    /**
     * Set true after a successful login and by ConnListener.onConnected, false when ConnListener
     * sees a disconnect or a Wi-Fi auth demand.
     */
    private static boolean connected = false;
    /**
     * The SDK listener given to initSDK is registered only by the first instance in the process,
     * so it reads this static to reach the manager that most recently ran initSdk.
     */
    private static IMMessageMgr sdkListenerOwner;
    private Context context;
    private Handler handler;
    private V2TIMSDKConfig sdkConfig;
    private LoginCallback loginCallback;
    private ConnListener connListener;
    /**
     * Room group in use: set by joinGroup and JoinGroupCallback, cleared by logout and dismissal,
     * and read by the send, mute, admin and member-list calls and by isCurrentGroup.
     */
    private String groupId;
    public static final int STATE_IDLE = 1;
    public static final int STATE_INITIALIZING = 2;
    public static final int STATE_LOGGED_IN = 3;
    public static final int STATE_CLOSED = 4;
    /**
     * Credentials stored by init and read by login2; checkMuteStatus also puts userId in its
     * query.
     */
    private String userId;
    private String userSig;
    private MainThreadListener listener;
    private Gson gson;
    /**
     * True only after a successful login and false again after a failed one; the join, quit,
     * dismiss and send methods check it and fail with -1 while it is false.
     */
    private boolean imReady = false;

    public IMMessageMgr(final Context context) {
        // Keeping the application context instead of the one passed in means this manager never
        // holds an Activity alive.
        this.context = context.getApplicationContext();
        // All posted work and all MainThreadListener callbacks run on this main-looper Handler;
        // destroy nulls it, after which post does nothing.
        this.handler = new Handler(this.context.getMainLooper());
        // Starts with no app listener, so events raised before setMessageListener are posted and
        // then dropped.
        this.listener = new MainThreadListener(null);
        this.gson = GsonFactory.getSingletonGson();
    }

    /**
     * Sends the profile to the SDK with the nickname taken from uid and the face URL from
     * headImage; success and failure are both ignored, so no result reaches any caller.
     */
    private void updateSelfInfo(String uid, String headImage) {
        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
        v2TIMUserFullInfo.setNickname(uid);
        v2TIMUserFullInfo.setFaceUrl(headImage);
        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    private void login2(final IMCallback callback) {
        // Needs userId and userSig stored by init; without them the callback gets -1 and no login
        // is tried.
        if (this.userId == null || this.userSig == null) {
            if (callback != null) {
                callback.onError(-1, "没有 UserId");
            }
            return;
        }
        long startTime = System.currentTimeMillis();
        // Kept in a field so destroy can detach the caller's callback from a login still in
        // flight; the start time lets it log how long the login took.
        loginCallback = new LoginCallback(startTime, callback);
        // If the SDK is already logged in as this same user, success is reported at once and no
        // second login call is made.
        if (TextUtils.equals(V2TIMManager.getInstance().getLoginUser(), userId)
                && V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
            /** 已经登录了*/
            loginCallback.onSuccess();
        } else {
            V2TIMManager.getInstance().login(userId, userSig, loginCallback);
        }
    }

    /**
     * Blanks the room and the credentials to empty strings; with releaseIM it also logs the SDK
     * out and ignores the result.
     */
    private void resetState(final IMCallback callback, boolean releaseIM) {
        groupId = "";
        userId = "";
        userSig = "";
        if (releaseIM){
            V2TIMManager.getInstance().logout(null);
        }
    }

    private boolean handleAnchorMessage(String senderId, LiveCommonJson<Object> liveCommonJson) {
        // Consumes the message, returning true, only for a non-empty sender and cmd "anchorMsg".
        // The data part is serialized back to JSON so the listener gets a string, with cmd passed
        // as the key.
        if (!TextUtils.isEmpty(senderId) && TextUtils.equals(liveCommonJson.cmd, "anchorMsg")) {
            listener.onAnchorMessage(senderId, liveCommonJson.cmd, gson.toJson(liveCommonJson.data));
            return true;
        }
        return false;
    }

    private boolean handleManagerMessage(String senderId, LiveCommonJson<Object> liveCommonJson) {
        // Same test for "managerMsg", but the listener gets the current groupId and the sender
        // instead of the cmd.
        if (!TextUtils.isEmpty(senderId) && TextUtils.equals(liveCommonJson.cmd, "managerMsg")) {
            /** 群管理消息*/
            listener.onManagerMessage(groupId, senderId, gson.toJson(liveCommonJson.data));
            return true;
        }
        return false;
    }

    private void debugLog(String format, Object... args) {
        // The text goes through MainThreadListener, so it reaches the app listener on the main
        // thread with the "[IM] " prefix; only FormatFlagsConversionMismatchException is caught
        // here.
        try {
            String message = String.format(format, args);
            if (this.listener != null) {
                this.listener.onDebugLog(message);
            }
        } catch (FormatFlagsConversionMismatchException ffcme) {
            ffcme.printStackTrace();
        }
    }

    private boolean isCurrentGroup(String groupId) {
        // An empty id never matches. After logout sets groupId to null no id matches either, so
        // group messages are ignored until the next joinGroup.
        if (TextUtils.isEmpty(groupId)) {
            return false;
        }
        return TextUtils.equals(groupId, this.groupId);
    }

    public static void releaseIM() {
        // Static teardown that needs no instance: it detaches the process-wide group listener and
        // logs the SDK out, ignoring the result, while sdkInited stays as it was.
        V2TIMManager.getInstance().setGroupListener(null);
        V2TIMManager.getInstance().logout(null);
    }

    private void dismissGroupInternal(final String groupId, final IMCallback callback) {
        // On success the manager forgets the group, so its messages no longer pass isCurrentGroup.
        // callback is invoked without a null check, so callers must pass one.
        V2TIMManager.getInstance().dismissGroup(groupId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                debugLog("解散群 {%s} 成功", groupId);
                IMMessageMgr.this.groupId = null;
                callback.onSuccess2();
            }

            @Override
            public void onError(int code, String msg) {
                debugLog("解散群 {%s} 失败：%s(%d)", groupId, msg, code);
                callback.onError(code, msg);
            }
        });
    }

    /**
     * Runs on the main thread, posted by init. The first successful call in the process
     * initializes the SDK and logs in once the connection succeeds; later calls from any instance
     * skip straight to login. On both paths a successful login sets imReady and connected, and a
     * failure reports the SDK code with "IM登录失败".
     */
    private void initSdk(final IMCallback callback, int sdkAppId) {
        long startTime = System.currentTimeMillis();
        // Replaces any earlier ConnListener; destroy resets it so it can no longer reach this
        // callback.
        this.connListener = new ConnListener(startTime, callback);
        // Taken over on every call, so kick-off and sig-expiry events reach the newest manager.
        sdkListenerOwner = this;
        if (!sdkInited) {
            // Set before initSDK so that an init arriving while the SDK initializes is rejected.
            sdkInitializing = true;

            sdkConfig = new V2TIMSDKConfig();
            sdkConfig.setLogLevel(4);

            V2TIMManager.getInstance().initSDK(this.context, sdkAppId, sdkConfig, new V2TIMSDKListener() {
                @Override
                public void onConnectSuccess() {
                    sdkInitializing = false;
                    sdkInited = true;
                    // Login may only start after the connection succeeds, which is why it sits
                    // inside this callback.
                    IMMessageMgr.this.login2(new IMCallback() {
                        @Override
                        public void onSuccess2(Object... args) {
                            debugLog("login success");
                            IMMessageMgr.this.imReady = true;
                            IMMessageMgr.connected = true;
                            callback.onSuccess2();
                        }

                        @Override
                        public void onError(int code, String errInfo) {
                            debugLog("login failed: %s(%d)", errInfo, code);
                            IMMessageMgr.this.imReady = false;
                            callback.onError(code, "IM登录失败");
                        }
                    });
                }

                @Override
                public void onConnectFailed(int code, String error) {
                    // Both flags are cleared so the next init attempts initSDK again.
                    sdkInitializing = false;
                    debugLog("init failed", new Object[0]);
                    sdkInited = false;
                    callback.onError(-1, "IM初始化失败");
                }

                @Override
                public void onKickedOffline() {
                    // Kick-off and sig expiry both reach the app as onForceOffline, delivered on
                    // the main thread.
                    sdkInitializing = false;
                    IMMessageListener listener = sdkListenerOwner.listener;
                    if (listener != null) {
                        listener.onForceOffline();
                    }
                }

                @Override
                public void onUserSigExpired() {
                    sdkInitializing = false;
                    IMMessageListener listener = sdkListenerOwner.listener;
                    if (listener != null) {
                        listener.onForceOffline();
                    }
                }
            });

        } else {
            login2(new IMCallback() {
                @Override
                public void onSuccess2(Object... args) {
                    debugLog("login success");
                    IMMessageMgr.this.imReady = true;
                    IMMessageMgr.connected = true;
                    callback.onSuccess2();
                }

                @Override
                public void onError(int code, String errInfo) {
                    debugLog("login failed: %s(%d)", errInfo, code);
                    IMMessageMgr.this.imReady = false;
                    callback.onError(code, "IM登录失败");
                }
            });
        }
    }

    public void quitGroup(final String groupId, final IMCallback callback) {
        // Fails at once with -1 if not logged in; otherwise QuitGroupTask leaves the group on the
        // main thread and QuitGroupCallback reports the result.
        if (!this.imReady) {
            this.listener.onDebugLog("[quitGroup] IM 没有初始化");
            if (callback != null) {
                callback.onError(-1, "IM 没有初始化");
            }
        } else {
            post(new QuitGroupTask(this, groupId, callback));
        }
    }

    public void removeMessageListener() {
        V2TIMManager.getInstance().removeSimpleMsgListener(this);
    }

    /**
     * Leaves the IM side of the room: messages stop coming here and the group is forgotten. The
     * IM login itself stays for the next room; autoReplay only tells whether the caller pushed
     * the stream, which doesn't change what is undone here.
     */
    public void logout(boolean autoReplay) {
        removeMessageListener();
        this.groupId = null;
    }

    public void post(Runnable run) {
        // A runnable posted after destroy has nulled the handler is dropped without running.
        if (this.handler != null) {
            this.handler.post(run);
        }
    }

    /**
     * 发送C2C消息
     *
     * @param to 发送用户
     * @param content 发送内容
     * @param callback 回调接口
     */
    public void sendC2CMessage(@NonNull final String to, @NonNull final String content,
                               final IMCallback callback) {
        if (!this.imReady) {
            this.listener.onDebugLog("IM 没有初始化");
            if (callback != null) {
                callback.onError(-1, "IM 没有初始化");
            }
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    // The content is sent as a custom message in the platform default charset,
                    // UTF-8 on Android, and the receiver's onRecvC2CCustomMessage parses it as
                    // JSON.
                    V2TIMManager.getInstance().sendC2CCustomMessage(content.getBytes(), to, new V2TIMValueCallback<V2TIMMessage>() {
                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                            if (callback != null) {
                                callback.onSuccess2();
                            }
                        }

                        @Override
                        public void onError(int code, String desc) {
                            if (callback != null) {
                                callback.onError(code, desc);
                            }
                        }
                    });
                }
            });
        }
    }





    /**
     * 发送群组消息
     *
     * @param content  消息内容
     * @param callback 回调接口
     */
    public void sendGroupMessage(@NonNull final String content,
                                 final IMCallback callback) {
        if (!this.imReady) {
            this.listener.onDebugLog("[sendGroupTextMessage] IM 没有初始化");
            if (callback != null) {
                callback.onError(-1, "IM 没有初始化");
            }
        } else if (!TextUtils.isEmpty(content)) {
            post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The target is the groupId held when the runnable runs, not when the call
                        // was made, so a join or logout in between changes it. getBytes("UTF-8")
                        // can throw, which the catch below handles.
                        V2TIMManager.getInstance().sendGroupCustomMessage(content.getBytes("UTF-8")
                                , groupId, 2, new V2TIMValueCallback<V2TIMMessage>() {
                                    @Override
                                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                                        debugLog("[sendGroupTextMessage] 发送群消息成功");
                                        if (callback != null) {
                                            callback.onSuccess2();
                                        }
                                    }

                                    @Override
                                    public void onError(int code, String desc) {
                                        debugLog("[sendGroupTextMessage] 发送群{%s}消息失败: %s(%d)", groupId, desc, code);
                                        if (callback != null) {
                                            callback.onError(code, desc);
                                        }
                                    }
                                });


                    } catch (Exception e) {
                        // Any exception while encoding or sending reaches the caller as -1
                        // "发送群消息失败".
                        debugLog("[sendGroupTextMessage] 发送群{%s}消息失败，组包异常", groupId);
                        if (callback != null) {
                            callback.onError(-1, "发送群消息失败");
                        }
                    }
                }
            });
        } else if (callback != null) {
            callback.onError(-1, "发送群消息失败");
        }
    }



    /**
     * 设置管理员
     */
    public void setAdmin(String member) {
        // Works on the current groupId with no imReady check, and the result is ignored, so a
        // failure goes unnoticed.
        V2TIMManager.getGroupManager().setGroupMemberRole(groupId, member, 300, new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int i, String s) {
            }
        });
    }

    /**
     * 设置消息回调
     */

    public void setMessageListener(IMMessageListener aListener) {
        // Passing null stops delivery, including events already posted but not yet run, because
        // MainThreadListener reads the listener when each runnable runs.
        this.listener.setListener(aListener);
    }

    public void addListeners() {
        // Needed before any message arrives. setGroupListener keeps one listener for the whole
        // SDK, so the last manager to call this receives group dismissals.
        V2TIMManager.getInstance().addSimpleMsgListener(this);
        V2TIMManager.getInstance().setGroupListener(groupListener);
    }

    public void setUserInfo(final String nickname, final String faceURL, final String uid) {
        // Skips the update only when both nickname and faceURL are null; otherwise nickname plays
        // no part, since updateSelfInfo takes uid and faceURL.
        if (nickname == null && faceURL == null) {
            return;
        }
        post(() -> updateSelfInfo(uid, faceURL));
    }

    /**
     * 销毁腾讯云相关数据
     */
    public void destroy(boolean releaseIM) {
        // After this, post drops everything, so no further queued work or listener callbacks reach
        // the app. releaseIM decides whether the SDK login and group listener are torn down or
        // kept for another manager.
        context = null;
        handler = null;
        if (this.sdkConfig != null) {
            this.sdkConfig = null;
        }

        if (this.connListener != null) {
            // reset detaches the caller's callbacks, so SDK results still in flight go nowhere.
            this.connListener.reset();
            this.connListener = null;
        }
        if (this.loginCallback != null) {
            this.loginCallback.reset();
            this.loginCallback = null;
        }

        if (this.listener != null) {
            this.listener.setListener(null);
        }
        // Removed even when releaseIM is false, so this instance stops receiving messages either
        // way.
        V2TIMManager.getInstance().removeSimpleMsgListener(this);
        if (releaseIM){
            V2TIMManager.getInstance().setGroupListener(null);
        }
        this.resetState(null, releaseIM);
    }

    public void unmuteMember(String uid) {
        // A mute time of 0 lifts the mute on the current group; success tells the app
        // onMuteChanged(false, uid), and a failure is ignored.
        V2TIMManager.getGroupManager().muteGroupMember(groupId, uid, 0, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (IMMessageMgr.this.listener != null) {
                    listener.onMuteChanged(false, uid);
                }
            }

            @Override
            public void onError(int i, String s) {
            }
        });
    }


    @Override
    public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
        // For direct messages only cmd "anchorMsg" from a non-empty sender is forwarded; anything
        // else, including JSON that fails to parse, is dropped silently by the empty catch.
        try {
            // Decoded with the default charset, the same one sendC2CMessage encodes with.
            String json = new String(customData);
            String senderId = sender.getUserID();
            if (!TextUtils.isEmpty(json)) {
                LiveCommonJson<Object> liveCommonJson = gson.fromJson(json, new TypeToken<LiveCommonJson<Object>>() {
                }.getType());
                if (!TextUtils.isEmpty(liveCommonJson.cmd)) {
                    handleAnchorMessage(senderId, liveCommonJson);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
        // Messages for any group other than the joined one are dropped before any parsing.
        if (!isCurrentGroup(groupID)) return;
        String json = new String(customData);
        debugLog("onNewMessage subType = Custom content = %s", json);
        // The first pass reads data as an untyped Object only to learn cmd, so anchor and manager
        // messages can be routed; a message without cmd is ignored.
        try {
            /**
             * 主播消息
             */
            LiveCommonJson<Object> liveCommonJson = gson.fromJson(json,
                    new TypeToken<LiveCommonJson<Object>>() {
                    }.getType());
            if (liveCommonJson.cmd == null) {
                return;
            }
            if (handleAnchorMessage(sender.getUserID(), liveCommonJson)) {
                return;
            }
            /**
             * 管理员消息
             */
            if (handleManagerMessage(sender.getUserID(), liveCommonJson)) {
                return;
            }
            /**
             * 普通用户消息
             */
            LiveCommonJson<LiveCommonJson.UserInfo> obj = gson.fromJson(json, new TypeToken<LiveCommonJson<LiveCommonJson.UserInfo>>() {
            }.getType());
            // Any other cmd is parsed a second time with data typed as UserInfo. For example
            // {"cmd":"chat","data":{"uid":"7","msg":"hi"}} skips both handlers and arrives here
            // with uid and msg filled in.
            listener.onCustomMessage(groupId, sender.getUserID(), obj);
        } catch (Exception e) {
            // Malformed JSON, or JSON that parses to null, is only printed and the listener hears
            // nothing.
            e.printStackTrace();
        }
    }

    @Override
    public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
        // Plain text group messages get only the base-class handling; this class acts only on
        // custom messages.
        super.onRecvGroupTextMessage(msgID, groupID, sender, text);
    }

    /**
     * 直接解散群聊
     */
    public void dismissGroup2(final String groupId, final IMCallback callback) {
        // Needs a successful login; the dismissal itself runs on the main thread through
        // dismissGroupInternal.
        if (!this.imReady) {
            this.listener.onDebugLog("IM 没有初始化");
            if (callback != null) {
                callback.onError(-1, "IM 没有初始化");
            }
        } else {
            this.post(() -> dismissGroupInternal(groupId, callback));
        }
    }

    /**
     * 禁言消息
     */
    public void muteMember(String member) {
        // 24 * 60 * 60 = 86400 seconds, a one-day mute in the current group. Success reports
        // onMuteChanged(true, member), and a failure reports onMuteFailed.
        V2TIMManager.getGroupManager().muteGroupMember(groupId, member, 24 * 60 * 60, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (IMMessageMgr.this.listener != null) {
                    listener.onMuteChanged(true, member);
                }
            }

            @Override
            public void onError(int i, String s) {
                if (IMMessageMgr.this.listener != null) {
                    listener.onMuteFailed();
                }
            }
        });
    }

    /**
     * Builds only the payload with uid, nick and avatar; cmd, msg and info stay unset and nothing
     * is sent.
     */
    public LiveCommonJson<LiveCommonJson.UserInfo> buildUserInfoJson(@NonNull final String uid, @NonNull final String userName,
                                                                     @NonNull final String headPic) {
        LiveCommonJson<LiveCommonJson.UserInfo> obj = new LiveCommonJson<>();
        obj.data = new LiveCommonJson.UserInfo();
        obj.data.uid = uid;
        obj.data.nick = userName;
        obj.data.avatar = headPic;
        return obj;
    }

    //聊天获取群成员列表
    public void getGroupMemberList2(IMCallback callback) {
        // Reads the current group's members and keeps only those with a non-empty face URL. Each
        // LiveChatInfo takes avatar from the face URL, uid from the nickname and identifier from
        // the user ID. The list, possibly empty, becomes the single vararg of onSuccess2, and
        // callback must not be null.
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, 4, 0, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {
                List<V2TIMGroupMemberFullInfo> result = v2TIMGroupMemberInfoResult.getMemberInfoList();
                List<LiveChatInfo> list = new ArrayList<>();
                if (result != null && result.size() > 0) {
                    for (V2TIMGroupMemberFullInfo v2TIMGroupMemberFullInfo : result) {
                        if (!TextUtils.isEmpty(v2TIMGroupMemberFullInfo.getFaceUrl())) {
                            LiveChatInfo liveChatInfo = new LiveChatInfo();
                            liveChatInfo.avatar = v2TIMGroupMemberFullInfo.getFaceUrl();
                            liveChatInfo.uid = v2TIMGroupMemberFullInfo.getNickName();
                            liveChatInfo.identifier = v2TIMGroupMemberFullInfo.getUserID();
                            list.add(liveChatInfo);
                        }
                    }
                }
                callback.onSuccess2(list);
            }

            @Override
            public void onError(int i, String s) {
                callback.onError(i, s);
            }
        });
    }

    /**
     * Results travel as varargs: getGroupMemberList2 passes its List<LiveChatInfo>, and the other
     * callers here pass nothing.
     */
    public interface IMCallback {
        void onSuccess2(Object... v);

        void onError(int errCode, String errInfo);
    }

    public void init(final String uid, final String userSign, final int sdkAppId, final IMCallback imCallback) {
        // Rejects null credentials and any call made while the SDK is initializing. It then stores
        // userId and userSig for login2 and runs initSdk on the main thread, which answers through
        // imCallback.
        if (uid == null || userSign == null) {
            this.listener.onDebugLog("参数错误，请检查 UserID， userSig 是否为空！");
            if (imCallback != null) {
                imCallback.onError(-1, "参数错误");
            }
            return;
        }
        if (sdkInitializing) {
            if (imCallback != null) {
                imCallback.onError(-1, "正在初始化sdk");
            }
            return;
        }
        this.userId = uid;
        this.userSig = userSign;
        this.post(() -> initSdk(imCallback, sdkAppId));
    }



    public void sendUserMessage(@NonNull final String uid, @NonNull final String userName, @NonNull final String headPic, @NonNull final String cmd, @NonNull final String msg,
                               final IMCallback callback) {
        // Same as sendGroupUserMessage with info set to an empty string.
        sendGroupUserMessage(uid, userName, headPic, cmd, msg,"", callback);
    }
    public void sendGroupUserMessage(@NonNull final String uid, @NonNull final String userName, @NonNull final String headPic, @NonNull final String cmd, @NonNull final String msg,
                                     @NonNull String info, final IMCallback callback) {
        // Sends cmd plus a UserInfo payload to the current groupId. Receivers route it by cmd in
        // onRecvGroupCustomMessage, so cmd "anchorMsg" or "managerMsg" reaches those handlers
        // instead of onCustomMessage.
        if (!this.imReady) {
            this.listener.onDebugLog("[sendGroupTextMessage] IM 没有初始化");
            if (callback != null) {
                callback.onError(-1, "IM 没有初始化");
            }
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    try {
                        LiveCommonJson<LiveCommonJson.UserInfo> obj = new LiveCommonJson<>();
                        obj.cmd = cmd;
                        obj.data = new LiveCommonJson.UserInfo();
                        obj.data.uid = uid;
                        obj.data.nick = userName;
                        obj.data.avatar = headPic;
                        obj.data.msg = msg;
                        obj.data.info = info;
                        // The explicit TypeToken makes Gson write data using UserInfo's fields.
                        String json = gson.toJson(obj, new TypeToken<LiveCommonJson<LiveCommonJson.UserInfo>>() {
                        }.getType());

                        V2TIMManager.getInstance().sendGroupCustomMessage(json.getBytes("UTF-8")
                                , groupId, 2, new V2TIMValueCallback<V2TIMMessage>() {
                                    @Override
                                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                                        debugLog("[sendGroupTextMessage] 发送群消息成功");
                                        if (callback != null) {
                                            callback.onSuccess2();
                                        }
                                    }

                                    @Override
                                    public void onError(int code, String desc) {
                                        debugLog("[sendGroupTextMessage] 发送群{%s}消息失败: %s(%d)", groupId, desc, code);
                                        if (callback != null) {
                                            callback.onError(code, desc);
                                        }
                                    }
                                });


                    } catch (Exception e) {
                        debugLog("[sendGroupTextMessage] 发送群{%s}消息失败，组包异常", groupId);
                        if (callback != null) {
                            callback.onError(-1, "发送群消息失败");
                        }
                    }
                }
            });
        }
    }
    /**
     * 查询用户是否被取消禁言
     */
    public void checkMuteStatus(String member, Function1<Integer, Unit> callback) {
        // The callback gets 1 if member's mute ends in the future, 2 if not, 3 if member is
        // missing from the result and 4 if the query fails. The caller's own userId is also
        // queried, but only member's entry is checked.
        List<String> list = new ArrayList<>();
        list.add(member);
        list.add(this.userId);
        V2TIMManager.getGroupManager().getGroupMembersInfo(groupId, list, new V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>>() {
            @Override
            public void onError(int i, String s) {
                if (callback != null) {
                    callback.invoke(4);
                }
            }


            @Override
            public void onSuccess(List<V2TIMGroupMemberFullInfo> timGroupMemberInfos) {
                for (V2TIMGroupMemberFullInfo info : timGroupMemberInfos) {
                    if (TextUtils.equals(member, info.getUserID())){
                        if (callback != null) {
                            // getMuteUntil is compared in seconds: with muteUntil 1000 and a
                            // current time of 900 s, 100 > 0 gives 1, while an ended mute or 0
                            // gives 2.
                            callback.invoke(((info.getMuteUntil() - (System.currentTimeMillis() / 1000)) > 0) ? 1 : 2);
                        }
                        return;
                    }
                }
                if (callback != null) {
                    callback.invoke(3);
                }
            }
        });
    }
    /**
     * 加入群
     */
    public void joinGroup(final String groupId, final IMCallback callback) {
        if (!this.imReady) {
            this.listener.onDebugLog("[jionGroup] IM 没有初始化");
            if (callback != null) {
                callback.onError(-1, "IM 没有初始化");
            }
        } else {
            // Set before the join completes, so the send methods and isCurrentGroup already use
            // the new group; JoinGroupCallback sets it again on success.
            this.groupId = groupId;
            post(new JoinGroupTask(this, groupId, callback));
        }
    }

    /**
     * Package helpers let the task and callback classes set groupId and log without touching
     * private members.
     */
    static void setGroupId(IMMessageMgr mgr, String groupId) {
        mgr.groupId = groupId;
    }

    static void logFormatted(IMMessageMgr mgr, String format, Object... args) {
        mgr.debugLog(format, args);
    }

    /**
     * Forwards every dismissal the SDK reports, with no isCurrentGroup filter, to
     * onGroupDismissed2 on the main thread.
     */
    private V2TIMGroupListener groupListener = new V2TIMGroupListener() {
        @Override
        public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
            debugLog("onNewMessage subType = %s", opUser.getNickName());
            if (IMMessageMgr.this.listener != null) {
                IMMessageMgr.this.listener.onGroupDismissed2(groupID);
            }
        }
    };

    /**
     * 群消息回调接口
     */
    public interface IMMessageListener {
        void onC2CMessage(String uid, String key, String value);

        void onAnchorMessage(String uid, String key, String value);

        void onRoomClosed();

        void onMembersChanged(String groupID, ArrayList<V2TIMGroupMemberInfo> modifiedMembers);

        void onManagerMessage(String groupId, String uid, String admins);

        void onMuteChanged(boolean muted, String uid);

        void onMemberJoined(String groupID, V2TIMGroupMemberInfo member);

        void onConnectionLost();

        void onMuteFailed();

        void onCustomMessage(String groupId, String senderId, LiveCommonJson<LiveCommonJson.UserInfo> value);

        void onGroupDismissed2(final String groupId);

        void onConnected();

        void onForceOffline();

        void onDebugLog(String message);
    }

    /**
     * Each call is posted to the main-thread handler, and the wrapped listener is read only when
     * the runnable runs, so a listener swapped or cleared meanwhile decides who, if anyone, gets
     * the event.
     */
    private class MainThreadListener implements IMMessageListener {
        private IMMessageListener listener;

        public MainThreadListener(IMMessageListener aListener) {
            this.listener = aListener;
        }

        @Override
        public void onC2CMessage(final String uid, final String key, final String value) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onC2CMessage(uid, key, value);
                    }
                }
            });
        }

        @Override
        public void onAnchorMessage(final String uid, final String key, final String value) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onAnchorMessage(uid, key, value);
                    }
                }
            });
        }

        @Override
        public void onRoomClosed() {
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onRoomClosed();
                    }
                }
            });
        }

        @Override
        public void onMembersChanged(final String groupId, final ArrayList<V2TIMGroupMemberInfo> members) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onMembersChanged(groupId, members);
                    }
                }
            });
        }

        @Override
        public void onManagerMessage(String groupId, String uid, String admins) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onManagerMessage(groupId, uid, admins);
                    }
                }
            });
        }

        @Override
        public void onMuteChanged(boolean muted, String uid) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onMuteChanged(muted, uid);
                    }
                }
            });
        }

        @Override
        public void onMemberJoined(final String groupId, final V2TIMGroupMemberInfo uid) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onMemberJoined(groupId, uid);
                    }
                }
            });
        }

        @Override
        public void onConnectionLost() {
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onConnectionLost();
                    }
                }
            });
        }

        @Override
        public void onMuteFailed() {
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onMuteFailed();
                    }
                }
            });
        }

        @Override
        public void onCustomMessage(final String uid, final String key, final LiveCommonJson<LiveCommonJson.UserInfo> value) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onCustomMessage(uid, key, value);
                    }
                }
            });
        }

        @Override
        public void onGroupDismissed2(final String groupId) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onGroupDismissed2(groupId);
                    }
                }
            });
        }

        public void setListener(IMMessageListener listener) {
            this.listener = listener;
        }

        @Override
        public void onConnected() {
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onConnected();
                    }
                }
            });
        }

        @Override
        public void onDebugLog(final String message) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        // Every debug line reaches the app with the "[IM] " prefix.
                        listener.onDebugLog("[IM] " + message);
                    }
                }
            });
        }

        @Override
        public void onForceOffline() {
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onForceOffline();
                    }
                }
            });
        }
    }

    /**
     * Holds the start time and the caller's callback from initSdk; reset clears both during
     * destroy.
     */
    private class ConnListener implements TIMConnListener {
        private long startTime = 0L;
        private IMCallback callback;

        public ConnListener(long startTime, IMCallback callback) {
            this.startTime = startTime;
            this.callback = callback;
        }

        public void reset() {
            this.startTime = 0L;
            this.callback = null;
        }

        @Override
        public void onConnected() {
            // Elapsed time in seconds, so 1500 ms gives 1.50 secs.
            debugLog("connect success，initialize() time cost %.2f secs",
                    (System.currentTimeMillis() - this.startTime) / 1000D);
            IMMessageMgr.this.listener.onConnected();
            IMMessageMgr.connected = true;
        }

        @Override
        public void onDisconnected(int code, String desc) {
            debugLog("disconnect: %s(%d)", desc, code);
            // After login a disconnect reaches the app as onConnectionLost; before login it fails
            // the pending init callback with the SDK code instead.
            if (IMMessageMgr.this.imReady) {
                if (IMMessageMgr.this.listener != null) {
                    listener.onConnectionLost();
                }
            } else {
                if (this.callback != null) {
                    this.callback.onError(code, desc);
                }
            }
            IMMessageMgr.connected = false;
        }

        @Override
        public void onWifiNeedAuth(String name) {
            debugLog("onWifiNeedAuth(): %s", name);
            // Same split as onDisconnected, with -1 and the network name as the error.
            if (IMMessageMgr.this.imReady) {
                listener.onConnectionLost();
            } else {
                if (this.callback != null) {
                    this.callback.onError(-1, name);
                }
            }
            IMMessageMgr.connected = false;
        }
    }

    /**
     * Turns the SDK login result into IMCallback calls and logs the time since login2 started;
     * after reset a late result is only logged.
     */
    private class LoginCallback implements V2TIMCallback {
        private long startTime = 0L;
        private IMCallback callback;

        public LoginCallback(long startTime, IMCallback callback) {
            this.startTime = startTime;
            this.callback = callback;
        }

        public void reset() {
            this.startTime = 0L;
            this.callback = null;
        }

        @Override
        public void onSuccess() {
            debugLog("login success, time cost %.2f secs", (System.currentTimeMillis() - this.startTime) / 1000.0D);
            if (this.callback != null) {
                callback.onSuccess2();
            }
        }

        @Override
        public void onError(int code, String desc) {
            if (this.callback != null) {
                callback.onError(code, desc);
            }
        }
    }
}
