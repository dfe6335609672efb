/*
 * Drives the chat screens. Public methods build Observables over the local Client singleton or
 * over IMModel requests, subscribe them on the RxJava io scheduler, and send the outcome to a
 * public PublishSubject, to statusLiveData, to an inherited ApiErrorHandler path, or to an empty
 * handler. No observeOn is applied, so handlers run on whatever thread delivers the item, normally
 * an io thread, and subscribers must switch threads before touching views. PublishSubjects replay
 * nothing, so a view must subscribe before calling a method whose result it wants. RxJava passes
 * an exception thrown inside a success handler to that subscription's error handler.
 */
package com.lorroro.m.ui.viewModel;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.entity.DecorationInfo;
import com.entity.DecorationInfoStatus;
import com.entity.DesignEntrance;
import com.entity.HZUserInfo;
import com.entity.IMShopInfo;
import com.entity.IMUserCheckInfo;
import com.entity.Rows;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.lib.utils.HHZJNILibUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.app.JApplication;
import com.lorroro.app.cache.AppConfigCache;
import com.lorroro.m.entity.ChatUserListHistoryInfo;
import com.lorroro.m.entity.ChatUserListMessageInfo;
import com.lorroro.m.im.bean.Conversation;
import com.lorroro.m.im.bean.Message;
import com.lorroro.m.im.bean.MessageBody;
import com.lorroro.m.im.bean.QuickQuestionEntity;
import com.lorroro.m.im.bean.VirtualSwitchInfoEntity;
import com.lorroro.m.im.socket.Client;
import com.lorroro.m.ui.model.IMModel;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.Nullable;

public class ChatViewModel extends ApiErrorHandler {
    /**
     * Receives the action code from updateFriendAction. postValue is used because that handler
     * runs off the main thread. If several values are posted before the main thread delivers them,
     * LiveData keeps only the last one.
     */
    public MutableLiveData<Integer> statusLiveData = new MutableLiveData();
    /**
     * Source of every server request in this class; one instance is created with each view model
     * and is not shared.
     */
    private IMModel chatRepository = new IMModel();
    public PublishSubject<ApiModel<Object>> commonResult = PublishSubject.create();
    public PublishSubject<ApiModel<DecorationInfo>> decorationInfoResult = PublishSubject.create();
    public PublishSubject<ApiModel<String>> stringResult = PublishSubject.create();
    public PublishSubject<ApiModel<Rows<HZUserInfo>>> userListResult = PublishSubject.create();
    public PublishSubject<ApiModel<HZUserInfo>> userInfoResult = PublishSubject.create();
    public PublishSubject<ApiModel<IMUserCheckInfo>> userCheckResult = PublishSubject.create();
    /**
     * Error channel that reportErrorTo feeds for user list, shop info, decoration and user check
     * failures; other failures go through reportError instead.
     */
    public PublishSubject<Throwable> errorSubject3 = PublishSubject.create();
    /**
     * Each item pairs the reply with the uid that was asked for, so a subscriber can tell which
     * user a reply belongs to when requests overlap. loadRelationStatus feeds this subject;
     * remarkResult gets the same shape from loadRelationPair.
     */
    public PublishSubject<Pair<ApiModel<String>, String>> relationResult = PublishSubject.create();
    public PublishSubject<Pair<ApiModel<String>, String>> remarkResult = PublishSubject.create();
    public PublishSubject<ApiModel<IMShopInfo>> shopInfoResult = PublishSubject.create();
    /**
     * Pairs the submitDesignerAccept reply with the accept_status that updateAcceptStatus sent.
     */
    public PublishSubject<Pair<ApiModel<Object>, Integer>> actionResult = PublishSubject.create();
    public PublishSubject<ApiModel<DecorationInfoStatus>> decorationStatusResult = PublishSubject.create();
    public PublishSubject<ApiModel<DesignEntrance>> designEntranceResult = PublishSubject.create();
    public PublishSubject<List<Conversation>> conversationsSubject = PublishSubject.create();
    public PublishSubject<List<Message>> messagesSubject = PublishSubject.create();
    /**
     * Receives only the Boolean half of the pair zipped in loadP2pMessages.
     */
    public PublishSubject<Boolean> booleanSubject = PublishSubject.create();
    public PublishSubject<ApiModel<ChatUserListHistoryInfo>> historyListResult = PublishSubject.create();
    public PublishSubject<ApiModel<ChatUserListMessageInfo>> messageListResult = PublishSubject.create();
    public PublishSubject<ApiModel<String>> uidResult = PublishSubject.create();
    /**
     * Receives server messages that buildMessages converted in loadChatHistory, oldest server time
     * first; messagesSubject instead carries messages read from Client storage.
     */
    public PublishSubject<List<Message>> pulledMessagesSubject = PublishSubject.create();
    public PublishSubject<ApiModel<QuickQuestionEntity>> quickQuestionResult = PublishSubject.create();
    public PublishSubject<ApiModel<VirtualSwitchInfoEntity>> virtualSwitchResult = PublishSubject.create();

    /**
     * The subject is passed to ApiErrorHandler. reportError, reportErrorTo, handleApiResult,
     * handlePairResult and readExtend, used below, are not defined here and are inherited from it.
     */
    public ChatViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }

    public void loadConversationList() {
        // loadConversations runs before getConversations inside the same callable, so the list
        // read back is the one just loaded, and both calls run on the io thread. When subscribeOn
        // is chained more than once, RxJava lets the call nearest the source pick the thread.
        Observable.fromCallable(new Callable<List<Conversation>>() {
            @Override
            public List<Conversation> call() {
                Client.Companion.getInstance().loadConversations();
                return Client.Companion.getInstance().getConversations();
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<List<Conversation>>() {
                    @Override
                    public void accept(List<Conversation> conversations) throws Exception {
                        onConversations(conversations);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the error is passed to reportError.
                        onConversationsError(throwable);
                    }
                });
    }

    public void loadChatHistory(@Nullable String uid, String msgKey) {
        // A new list is created for each call and cleared before it is refilled, so
        // pulledMessagesSubject subscribers get only this call's messages, as this very list
        // instance.
        final List<Message> messageList = new ArrayList<>();
        // Step one asks Client, through queryBlacklisted, about uid. uid may be null and is handed
        // to Client unchanged.
        Observable<Boolean> observable1 = Observable.fromCallable(() -> queryBlacklisted(uid));
        Observable<Boolean> io_thread1 = observable1.subscribeOn(Schedulers.io());
        // The server step is built here but subscribed only inside step one's success handler.
        // msgKey is sent with a null second argument, the same value loadMessagesSince sends for a
        // minMsgId of 0.
        Observable<ApiModel<ChatUserListMessageInfo>> observable2 = chatRepository.fetchChatUserMessages(msgKey, null);
        Observable<ApiModel<ChatUserListMessageInfo>> io_thread2 = observable2.subscribeOn(Schedulers.io());
        io_thread1.subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean r) throws Exception {
                        // The server is asked only when Client returned true. On false nothing is
                        // emitted and no error is reported.
                        if (r) {
                            io_thread2.subscribeOn(Schedulers.io()).subscribe(new Consumer<ApiModel<ChatUserListMessageInfo>>() {
                                        @Override
                                        public void accept(ApiModel<ChatUserListMessageInfo> responseData2) throws Exception {
                                            messageList.clear();
                                            // buildMessages uses only the first pull list and
                                            // sorts by server time. If responseData2.data is null,
                                            // it throws here and the error ends in
                                            // ignoreMessageError.
                                            messageList.addAll(buildMessages(responseData2.data));
                                            pulledMessagesSubject.onNext(messageList);
                                        }
                                    }
                                    , new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwableErr2) throws Exception {
                                            // Failures of the server step are dropped, while
                                            // failures of the Client step reach reportError.
                                            ignoreMessageError(throwableErr2);
                                        }
                                    });
                        }
                    }
                }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwableErr2) throws Exception {
                                reportError(throwableErr2);
                            }
                        }
                );
    }

    public void saveMessages(List<Message> messageList) {
        // Client.insertMessages runs on the io thread. Its Boolean result and any error go to
        // empty handlers, so callers never learn whether the insert worked.
        Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Client.Companion.getInstance().insertMessages(messageList);
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean insert) throws Exception {
                        onSendSuccess(insert);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onSendError(throwable);
                    }
                });
    }

    public void saveHistoryMessages(ChatUserListHistoryInfo historyInfo) {
        Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The conversion runs inside the callable, so it also runs on the io thread. A
                // null historyInfo or relate list throws here and reaches onSaveError, which
                // discards it.
                List<Message> messageList = new ArrayList<>();
                for (ChatUserListHistoryInfo.RelateListBean bean : historyInfo.getRelateList()) {
                    try {
                        // Only the last message of each relate entry is stored, giving one Message
                        // per entry.
                        ChatUserListMessageInfo.PullListBean.MsgListBean tmpMsgListBean = bean.getLastMsgInfo();
                        Message message = new Message();
                        message.setBodytype(tmpMsgListBean.getMsgType());
                        // The read flag follows the entry's unread count: 3 unread gives isread 0,
                        // and 0 unread gives 1. saveMessageList and buildMessages always set 1.
                        if (bean.getUnReadNum() > 0) {
                            message.setIsread(0);
                        } else {
                            message.setIsread(1);
                        }
                        message.setIsacked(1);
                        message.setMsgid(tmpMsgListBean.getMsgId());
                        message.setMsgbody(tmpMsgListBean.getExtInfo());
                        message.setServertime(tmpMsgListBean.getAddTime());
                        message.setMsgtime(tmpMsgListBean.getAddTime());
                        // Status here, and direction below, are stored as enum ordinals, so
                        // reordering Message.Status or Message.Direct changes what the stored ints
                        // mean.
                        message.setStatus(Message.Status.SUCCESS.ordinal());
                        // The raw ext JSON is kept in msgbody and is also parsed into a
                        // MessageBody. Malformed JSON throws, and the catch below skips only this
                        // entry.
                        MessageBody body = GsonFactory.getSingletonGson().fromJson(tmpMsgListBean.getExtInfo(), MessageBody.class);
                        message.setMessageBody(body);
                        // Take current uid 100. A message from 100 to 200 is SEND in conversation
                        // 200, and one from 200 to 100 is RECEIVE in conversation 200, so both
                        // directions share one conversation key. A null from uid throws and the
                        // entry is skipped.
                        if (tmpMsgListBean.getFromUid().equals(HHZAccountKitKt.currentUserUid())) {
                            message.setMsgdirection(Message.Direct.SEND.ordinal());
                            message.setConversation(tmpMsgListBean.getToUid());
                        } else {
                            message.setMsgdirection(Message.Direct.RECEIVE.ordinal());
                            message.setConversation(tmpMsgListBean.getFromUid());
                        }
                        messageList.add(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // This path stores through Client.saveMessages, while saveMessages above uses
                // Client.insertMessages. Entries that failed to convert are absent from the list.
                return Client.Companion.getInstance().saveMessages(messageList);
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean insert) throws Exception {
                        onSaveSuccess(insert);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onSaveError(throwable);
                    }
                });
    }

    public void saveMessageList(List<ChatUserListMessageInfo.PullListBean.MsgListBean> msgList) {
        // Unlike saveHistoryMessages, the mapping runs on the caller's thread and only the insert
        // moves to io. A null msgList therefore throws to the caller instead of being discarded.
        final List<Message> messageList = new ArrayList<>();
        for (ChatUserListMessageInfo.PullListBean.MsgListBean tmpMsgListBean : msgList) {
            try {
                Message message = new Message();
                message.setBodytype(tmpMsgListBean.getMsgType());
                // Every pulled message is stored as read and acknowledged, whatever its state on
                // the server.
                message.setIsread(1);
                message.setIsacked(1);
                message.setMsgid(tmpMsgListBean.getMsgId());
                message.setMsgbody(tmpMsgListBean.getExtInfo());
                message.setServertime(tmpMsgListBean.getAddTime());
                message.setMsgtime(tmpMsgListBean.getAddTime());
                message.setStatus(Message.Status.SUCCESS.ordinal());
                MessageBody body = GsonFactory.getSingletonGson().fromJson(tmpMsgListBean.getExtInfo(), MessageBody.class);
                message.setMessageBody(body);
                // Same direction rule as in saveHistoryMessages: a message from the current user
                // is keyed by its receiver, any other message by its sender.
                if (tmpMsgListBean.getFromUid().equals(HHZAccountKitKt.currentUserUid())) {
                    message.setMsgdirection(Message.Direct.SEND.ordinal());
                    message.setConversation(tmpMsgListBean.getToUid());
                } else {
                    message.setMsgdirection(Message.Direct.RECEIVE.ordinal());
                    message.setConversation(tmpMsgListBean.getFromUid());
                }
                messageList.add(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Storage goes through saveMessages, and so through Client.insertMessages, with its result
        // and errors discarded.
        saveMessages(messageList);
    }

    public void loadP2pMessages(String uid, String maxMsgId) {
        // The Client.deleteConversation result for uid, reached through isSilentConversation,
        // becomes the Boolean that booleanSubject emits.
        Observable<Boolean> observable1 = Observable.fromCallable(() -> isSilentConversation(uid));
        Observable<Boolean> io_thread1 = observable1.subscribeOn(Schedulers.io());

        // the p2p key puts the smaller uid first
        String p2pString = "";
        try {
            // The comparison is numeric, not textual: uid 99 with current uid 100 gives
            // msg_p2p_99_100, while a string comparison would put 100 first. If either uid is not
            // a decimal long, the stack trace is printed, p2pString keeps its initial value, and
            // the request below is still made.
            if (Long.parseLong(uid) < Long.parseLong(HHZAccountKitKt.currentUserUid())) {
                p2pString = "msg_p2p_" + uid + "_" + HHZAccountKitKt.currentUserUid();
            } else {
                p2pString = "msg_p2p_" + HHZAccountKitKt.currentUserUid() + "_" + uid;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // maxMsgId is passed to deleteUserRelate as given, together with the key.
        Observable<?> relateObservable = chatRepository.deleteUserRelate(p2pString, maxMsgId);
        Observable<?> relateIO = relateObservable.subscribeOn(Schedulers.io());
        // zip waits for one item from each side and emits the two as a Pair. If either side fails,
        // the error goes to reportError. If the request side completes without an item, nothing is
        // emitted.
        Observable.zip(io_thread1, relateIO, Pair::new)
                .subscribe(new Consumer<Pair<Boolean, ?>>() {
                    @Override
                    public void accept(Pair<Boolean, ?> objectPair) throws Exception {
                        onBooleanPair(objectPair);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onBooleanPairError(throwable);
                    }
                });
    }

    public void loadMessagesSince(String msgKey, long minMsgId) {
        Observable<ApiModel<ChatUserListMessageInfo>> observable3 = null;
        // A minMsgId of 0 is sent as null, and any other value as its decimal text; for example
        // 1024 becomes "1024".
        if (minMsgId == 0) {
            observable3 = chatRepository.fetchChatUserMessages(msgKey, null).subscribeOn(Schedulers.io());
        } else {
            observable3 = chatRepository.fetchChatUserMessages(msgKey, String.valueOf(minMsgId)).subscribeOn(Schedulers.io());
        }
        // The reply reaches messageListResult through handleApiResult, and ignoreCheckError drops
        // failures.
        observable3.subscribeOn(Schedulers.io()).subscribe(new Consumer<ApiModel<ChatUserListMessageInfo>>() {
            @Override
            public void accept(ApiModel<ChatUserListMessageInfo> chatUserListMessageInfoApiModel) throws Exception {
                onMessageListResult(chatUserListMessageInfoApiModel);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ignoreCheckError(throwable);
            }
        });
    }

    public void sendReport(String uid, String message, String type, String messageId, String error) {
        // The five strings go to sendIMMessageStatus in the same order. The reply goes to
        // commonResult and failures go to reportError.
        Observable<ApiModel<Object>> reportObservable = chatRepository.sendIMMessageStatus(uid, message, type, messageId, error);
        Observable<ApiModel<Object>> io_thread = reportObservable.subscribeOn(Schedulers.io());
        io_thread.subscribeOn(Schedulers.io())
                .subscribe(new Consumer<ApiModel<Object>>() {
                    @Override
                    public void accept(ApiModel<Object> baseResponse) throws Exception {
                        onCommonResult(baseResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onCommonError(throwable);
                    }
                });
    }

    public void loadRelateHistory() {
        // The reply goes to historyListResult. Failures are dropped, so a subscriber waiting on
        // that subject receives nothing on error.
        Observable<ApiModel<ChatUserListHistoryInfo>> observable1 = chatRepository.fetchChatUserHistory();
        Observable<ApiModel<ChatUserListHistoryInfo>> io_thread1 = observable1.subscribeOn(Schedulers.io());
        io_thread1.subscribeOn(Schedulers.io())
                .subscribe(new Consumer<ApiModel<ChatUserListHistoryInfo>>() {
                    @Override
                    public void accept(ApiModel<ChatUserListHistoryInfo> chatUserListMessageInfoApiModel) throws Exception {
                        onHistoryResult(chatUserListMessageInfoApiModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ignoreUserError(throwable);
                    }
                });
    }

    public void markAsRead(String toUid) {
        // Both the reply and any failure reach empty handlers, so callers cannot observe the
        // outcome.
        Observable<?> baseResponseObservable = chatRepository.deleteIMUser(toUid);
        Observable<?> io_thread = baseResponseObservable.subscribeOn(Schedulers.io());
        io_thread.subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object baseResponse) throws Exception {
                        ignoreResult(baseResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ignoreError(throwable);
                    }
                });
    }

    public void loadSessionStatus(String uid) {
        // Same pattern as markAsRead, using blockIMUser for uid: the result and any failure are
        // both discarded.
        Observable<?> baseResponseObservable = chatRepository.blockIMUser(uid);
        baseResponseObservable.subscribeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object baseResponse) throws Exception {
                        ignoreLoadResult(baseResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ignoreLoadError(throwable);
                    }
                });
    }

    public void loadDesignerList() {
        // fetchMyIMInfo takes no arguments. The reply goes to userInfoResult and failures go to
        // reportError.
        Observable<ApiModel<HZUserInfo>> observable = chatRepository.fetchMyIMInfo();
        Observable<ApiModel<HZUserInfo>> io_thread = observable.subscribeOn(Schedulers.io());
        io_thread.subscribeOn(Schedulers.io())
                .subscribe(new Consumer<ApiModel<HZUserInfo>>() {
                    @Override
                    public void accept(ApiModel<HZUserInfo> tApiModel) throws Exception {
                        onUserInfoResult(tApiModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onUserInfoError(throwable);
                    }
                });
    }

    public void loadUserInfos(List<String> ids) {
        // The whole id list goes in a single request and produces one reply on shopInfoResult.
        // Failures go to errorSubject3, not to reportError.
        Observable<ApiModel<IMShopInfo>> observable_profile_id = chatRepository.fetchIMShops(ids);
        Observable<ApiModel<IMShopInfo>> io_thread_profile_id = observable_profile_id.subscribeOn(Schedulers.io());
        io_thread_profile_id.subscribeOn(Schedulers.io()).subscribe(new Consumer<ApiModel<IMShopInfo>>() {
            @Override
            public void accept(ApiModel<IMShopInfo> tApiModel) throws Exception {
                onShopInfoResult(tApiModel);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onShopInfoError(throwable);
            }
        });
    }

    public void loadUserProfile(String uid) {
        // The reply goes to designEntranceResult, and ignoreDesignerError drops failures.
        Observable<ApiModel<DesignEntrance>> observable_profile_id = chatRepository.fetchDesignEntrance(uid);
        Observable<ApiModel<DesignEntrance>> io_thread_profile_id = observable_profile_id.subscribeOn(Schedulers.io());
        io_thread_profile_id.subscribeOn(Schedulers.io()).subscribe(new Consumer<ApiModel<DesignEntrance>>() {
            @Override
            public void accept(ApiModel<DesignEntrance> tApiModel) throws Exception {
                onDesignEntranceResult(tApiModel);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ignoreDesignerError(throwable);
            }
        });
    }

    public void loadUserList(List<String> uid) {
        // The reply goes to userListResult and failures go to errorSubject3.
        Observable<ApiModel<Rows<HZUserInfo>>> observable = chatRepository.fetchIMUsers(uid);
        Observable<ApiModel<Rows<HZUserInfo>>> io_thread = observable.subscribeOn(Schedulers.io());
        io_thread.subscribeOn(Schedulers.io())
                .subscribe(new Consumer<ApiModel<Rows<HZUserInfo>>>() {
                    @Override
                    public void accept(ApiModel<Rows<HZUserInfo>> tApiModel) throws Exception {
                        onRowsResult(tApiModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onRowsError(throwable);
                    }
                });
    }

    public void loadVirtualSwitchInfo(String userUid, String userPhone, String businessUid, String businessPhone,
                                      Boolean needDefaultPhone) {
        // Only userPhone passes through HHZJNILibUtils.encryptionPhone; businessPhone and the
        // other arguments are sent unchanged.
        Observable<ApiModel<VirtualSwitchInfoEntity>> observable = chatRepository.fetchVirtualSwitch(userUid,
                HHZJNILibUtils.encryptionPhone(userPhone), businessUid, businessPhone, needDefaultPhone);
        Observable<ApiModel<VirtualSwitchInfoEntity>> io_thread = observable.subscribeOn(Schedulers.io());
        io_thread.subscribeOn(Schedulers.io())
                .subscribe(new Consumer<ApiModel<VirtualSwitchInfoEntity>>() {
                    @Override
                    public void accept(ApiModel<VirtualSwitchInfoEntity> tApiModel) throws Exception {
                        onVirtualSwitchResult(tApiModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures here show a fixed network-error toast instead of going to
                        // reportError or a subject.
                        showNetworkError(throwable);
                    }
                });
    }

    public void loadUserSummary(String uid) {
        // The reply goes to userCheckResult and failures go to errorSubject3.
        Observable<ApiModel<IMUserCheckInfo>> observable = chatRepository.fetchIMUserCheck(uid);
        Observable<ApiModel<IMUserCheckInfo>> io_thread = observable.subscribeOn(Schedulers.io());
        io_thread.subscribeOn(Schedulers.io()).subscribe(new Consumer<ApiModel<IMUserCheckInfo>>() {
            @Override
            public void accept(ApiModel<IMUserCheckInfo> checkInfoApiModel) throws Exception {
                onUserCheckResult(checkInfoApiModel);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onShowError(throwable);
            }
        });
    }

    public void loadTagList(String uid, long time, String obj_id) {
        // time is sent as the long given. The reply goes to uidResult and ignoreTagError drops
        // failures.
        Observable<ApiModel<String>> observable = chatRepository.recordIMEvent(uid, time, obj_id);
        Observable<ApiModel<String>> io_thread = observable.subscribeOn(Schedulers.io());
        io_thread.subscribeOn(Schedulers.io()).subscribe(new Consumer<ApiModel<String>>() {
            @Override
            public void accept(ApiModel<String> checkInfoApiModel) throws Exception {
                onTagResult(checkInfoApiModel);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ignoreTagError(throwable);
            }
        });
    }

    public void loadRelationPair(String uid) {
        Observable<ApiModel<String>> observable1 = chatRepository.fetchUserOperationInfo(uid);
        Observable<ApiModel<String>> io_thread1 = observable1.subscribeOn(Schedulers.io());
        // Observable.just(uid) emits at once, so zip emits when the reply arrives, pairing it with
        // the uid that was asked for. remarkResult subscribers can then tell whose reply it is.
        Observable<String> observable2 = Observable.just(uid);
        Observable.zip(io_thread1, observable2, Pair::new)
                .subscribe(new Consumer<Pair<ApiModel<String>, String>>() {
                    @Override
                    public void accept(Pair<ApiModel<String>, String> objectPair) throws Exception {
                        onRelationPairResult(objectPair);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onRelationPairError(throwable);
                    }
                });
    }

    public void loadRelationStatus(String uid) {
        // Same pairing as loadRelationPair, but fetchUserOperation feeds relationResult.
        Observable<ApiModel<String>> observable1 = chatRepository.fetchUserOperation(uid);
        Observable<ApiModel<String>> io_thread1 = observable1.subscribeOn(Schedulers.io());
        Observable<String> observable2 = Observable.just(uid);
        Observable.zip(io_thread1, observable2, Pair::new)
                .subscribe(new Consumer<Pair<ApiModel<String>, String>>() {
                    @Override
                    public void accept(Pair<ApiModel<String>, String> objectPair) throws Exception {
                        onRelationPair(objectPair);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onRelationError(throwable);
                    }
                });
    }

    public void updateAcceptStatus(String uid, int accept_status, String season, String reason) {
        // accept_status is sent as text, so 2 becomes "2", while the Integer 2 is zipped with the
        // reply for actionResult subscribers.
        Observable<ApiModel<Object>> observable1 = chatRepository.submitDesignerAccept(uid, "" + accept_status, season, reason);
        Observable<ApiModel<Object>> io_thread1 = observable1.subscribeOn(Schedulers.io());
        Observable<Integer> observable2 = Observable.just(Integer.valueOf(accept_status));
        Observable.zip(io_thread1, observable2, Pair::new)
                .subscribe(new Consumer<Pair<ApiModel<Object>, Integer>>() {
                    @Override
                    public void accept(Pair<ApiModel<Object>, Integer> objectPair) throws Exception {
                        onActionPair(objectPair);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onActionError(throwable);
                    }
                });
    }

    public void loadDecorationByDesigner(String uid, String designerId) {
        // This method and loadDecorationDetail both feed decorationInfoResult, so a subscriber
        // cannot tell from an item which call produced it. Failures go to errorSubject3.
        Observable<ApiModel<DecorationInfo>> observable_status = chatRepository.fetchDecorationInfo(uid, designerId);
        Observable<ApiModel<DecorationInfo>> io_thread_status = observable_status.subscribeOn(Schedulers.io());
        io_thread_status.subscribeOn(Schedulers.io()).subscribe(new Consumer<ApiModel<DecorationInfo>>() {
            @Override
            public void accept(ApiModel<DecorationInfo> tApiModel) throws Exception {
                onDecorationResult(tApiModel);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onDecorationError(throwable);
            }
        });
    }

    public void submitDecoration(String decoration_status, String areaCode, String house_type, String decoration_mode, String space,
                                 String space_in, String status, String people, String pet, String budget, String start_time,
                                 String checkin_time, String phone_number, String remark, String isSend, String checkin_date,
                                 String begin_date, List<String> photoList, String house_name, String is_wx_phone, List<String> tags) {
        // This Gson serializes only @Expose fields. For these List<String> values it still writes
        // a plain JSON array, so a.jpg and b.jpg become ["a.jpg","b.jpg"].
        Gson gson = GsonFactory.newGsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
        String bitmapString = "";
        // A null or empty list leaves the string at its initial value, so no JSON array is sent
        // for it; the tags below follow the same rule.
        if (photoList != null && photoList.size() > 0) {
            bitmapString = gson.toJson(photoList);
        }
        String proString = "";
        if (tags != null && tags.size() > 0) {
            proString = gson.toJson(tags);
        }

        // All other arguments are passed through as given. The reply goes to stringResult, and
        // failures go to reportError through the method reference.
        chatRepository.submitDecorationRequest(decoration_status, areaCode, house_type, decoration_mode, space,
                space_in, status, people, pet, budget, start_time, checkin_time, phone_number, remark,
                isSend, checkin_date, begin_date, bitmapString, house_name,
                is_wx_phone, proString).subscribeOn(Schedulers.io()).subscribe(new Consumer<ApiModel<String>>() {
            @Override
            public void accept(ApiModel<String> baseResponse) throws Exception {
                onStringResult(baseResponse);
            }
        }, this::reportError);
    }

    public void loadDecorationStatus() {
        // cacheUsers caches the reply data. Failures, including a ClassCastException thrown inside
        // cacheUsers, end in ignoreDecorationError.
        chatRepository.fetchAideCommply()
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<ApiModel>() {
                    @Override
                    public void accept(ApiModel responseData) throws Exception {
                        cacheUsers(responseData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ignoreDecorationError(throwable);
                    }
                });

    }

    public void loadDecorationDetail(String uid) {
        // Passes null as designerId; otherwise the same as loadDecorationByDesigner, and it feeds
        // the same subject.
        Observable<ApiModel<DecorationInfo>> observable_status = chatRepository.fetchDecorationInfo(uid, null);
        Observable<ApiModel<DecorationInfo>> io_thread_status = observable_status.subscribeOn(Schedulers.io());
        io_thread_status.subscribeOn(Schedulers.io()).subscribe(new Consumer<ApiModel<DecorationInfo>>() {
            @Override
            public void accept(ApiModel<DecorationInfo> tApiModel) throws Exception {
                onDecorationInfoResult(tApiModel);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onDecorationInfoError(throwable);
            }
        });
    }

    public void loadCheckStatus(String areaCode) {
        // The reply goes to the inherited readExtend instead of a subject, and failures go to
        // reportError.
        Observable<ApiModel<String>> observable2 = chatRepository.fetchAreaCodeInfo(areaCode);
        Observable<ApiModel<String>> io_thread2 = observable2.subscribeOn(Schedulers.io());
        io_thread2.subscribeOn(Schedulers.io()).subscribe(new Consumer<ApiModel<String>>() {
            @Override
            public void accept(ApiModel<String> status) throws Exception {
                onCheckedResult(status);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onCheckedError(throwable);
            }
        });
    }

    public void updateFriendAction(String target_uid, int action) {
        // The action is posted to statusLiveData for any reply, whatever it contains. On failure
        // nothing is posted, so the LiveData keeps its previous value.
        Observable<?> observable = chatRepository.updateIMRelation(target_uid, action);
        Observable<?> io_thread = observable.subscribeOn(Schedulers.io());
        io_thread.subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object baseResponse) throws Exception {
                        onStatusChanged(action, baseResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ignoreActionError(throwable);
                    }
                });
    }

    public void loadQuickQuestions(int type) {
        // type is sent as decimal text, so 3 becomes "3". The reply goes to quickQuestionResult
        // and failures go to reportError.
        Observable<ApiModel<QuickQuestionEntity>> observable = chatRepository.fetchQuickQuestions(String.valueOf(type));
        Observable<ApiModel<QuickQuestionEntity>> io_thread = observable.subscribeOn(Schedulers.io());
        io_thread.subscribeOn(Schedulers.io())
                .subscribe(new Consumer<ApiModel<QuickQuestionEntity>>() {
                    @Override
                    public void accept(ApiModel<QuickQuestionEntity> baseResponse) throws Exception {
                        onQuickQuestionResult(baseResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onQuickQuestionError(throwable);
                    }
                });
    }


    /**
     * Reads stored messages for one buddy from Client and emits them on messagesSubject; a failure
     * is passed to reportError.
     */
    public void loadConversationMessages(String buddy_id, int buddy_type) {
        Observable.fromCallable(new Callable<List<Message>>() {
            @Override
            public List<Message> call() {
                return Client.Companion.getInstance().queryMessages(buddy_id, buddy_type);
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<List<Message>>() {
                    @Override
                    public void accept(List<Message> messages) throws Exception {
                        onMessagesResult(messages);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onMessagesError(throwable);
                    }
                });
    }

    /**
     * This handler and the next three have empty bodies. Passing an error handler to subscribe at
     * all keeps RxJava from raising OnErrorNotImplementedException, which it does when an error
     * reaches a subscription that has none.
     */
    private static void onSendSuccess(Boolean insert) throws Exception {
    }

    private static void onSendError(Throwable throwable) throws Exception {
    }

    private static void onSaveSuccess(Boolean insert) throws Exception {
    }

    private static void onSaveError(Throwable throwable) throws Exception {
    }

    /**
     * Converts only the first entry of the pull list; later entries are ignored. A null or empty
     * pull list or message list gives an empty result, while a null argument throws.
     */
    private List<Message> buildMessages(ChatUserListMessageInfo chatUserListMessageInfo) {
        List<Message> messageList = new ArrayList<>();
        List<ChatUserListMessageInfo.PullListBean> pullListBeanList = chatUserListMessageInfo.getPullList();
        if (pullListBeanList != null && pullListBeanList.size() > 0) {
            List<ChatUserListMessageInfo.PullListBean.MsgListBean> msgListBeanList = pullListBeanList.get(0).getMsgList();
            if (msgListBeanList != null && msgListBeanList.size() > 0) {
                for (ChatUserListMessageInfo.PullListBean.MsgListBean tmpMsgListBean : msgListBeanList) {
                    try {
                        Message message = new Message();
                        message.setBodytype(tmpMsgListBean.getMsgType());
                        // Every pulled message is marked read and acknowledged with SUCCESS
                        // status, unlike saveHistoryMessages, which derives read state from the
                        // unread count.
                        message.setIsread(1);
                        message.setIsacked(1);
                        message.setMsgid(tmpMsgListBean.getMsgId());
                        message.setMsgbody(tmpMsgListBean.getExtInfo());
                        message.setServertime(tmpMsgListBean.getAddTime());
                        message.setMsgtime(tmpMsgListBean.getAddTime());
                        message.setStatus(Message.Status.SUCCESS.ordinal());
                        // Bad ext JSON or a null from uid throws, and the catch below drops only
                        // that message.
                        MessageBody body = GsonFactory.getSingletonGson().fromJson(tmpMsgListBean.getExtInfo(), MessageBody.class);
                        message.setMessageBody(body);
                        if (tmpMsgListBean.getFromUid().equals(HHZAccountKitKt.currentUserUid())) {
                            message.setMsgdirection(Message.Direct.SEND.ordinal());
                            message.setConversation(tmpMsgListBean.getToUid());
                        } else {
                            message.setMsgdirection(Message.Direct.RECEIVE.ordinal());
                            message.setConversation(tmpMsgListBean.getFromUid());
                        }
                        messageList.add(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Sorts ascending by server time, so times 30, 10, 20 come out as 10, 20, 30.
        // Collections.sort is stable, so messages with equal times keep the server's order.
        Collections.sort(messageList, (o1, o2) -> compareByServerTime(o1, o2));
        return messageList;
    }


    private void onRowsResult(ApiModel<Rows<HZUserInfo>> result) throws Exception {
        handleApiResult(result, this.userListResult);
    }

    private void onRowsError(Throwable throwable) throws Exception {
        // Failures of loadUserList reach errorSubject3 through the inherited reportErrorTo.
        reportErrorTo(throwable, this.errorSubject3);
    }

    /**
     * The reply goes to the inherited readExtend, not to handleApiResult.
     */
    private void onCheckedResult(ApiModel<String> status) throws Exception {
        readExtend(status);
    }

    private void onCheckedError(Throwable throwable) throws Exception {
        reportError(throwable);
    }

    private void onRelationPairResult(Pair<ApiModel<String>, String> objectPair) throws Exception {
        handlePairResult(objectPair, this.remarkResult);
    }

    private void onRelationPairError(Throwable throwable) throws Exception {
        reportError(throwable);
    }

    private void onActionPair(Pair<ApiModel<Object>, Integer> objectPair) throws Exception {
        handlePairResult(objectPair, this.actionResult);
    }

    private void onActionError(Throwable throwable) throws Exception {
        reportError(throwable);
    }

    private void onCommonResult(ApiModel<Object> baseResponse) throws Exception {
        handleApiResult(baseResponse, this.commonResult);
    }

    private void onCommonError(Throwable throwable) throws Exception {
        reportError(throwable);
    }

    private void onMessagesResult(List<Message> messages) throws Exception {
        this.messagesSubject.onNext(messages);
    }

    private void onMessagesError(Throwable throwable) throws Exception {
        reportError(throwable);
    }

    private void onDecorationResult(ApiModel<DecorationInfo> tApiModel) throws Exception {
        handleApiResult(tApiModel, this.decorationInfoResult);
    }

    private void onDecorationError(Throwable throwable) throws Exception {
        reportErrorTo(throwable, this.errorSubject3);
    }

    private void onDecorationInfoResult(ApiModel<DecorationInfo> tApiModel) throws Exception {
        handleApiResult(tApiModel, this.decorationInfoResult);
    }

    private void onDecorationInfoError(Throwable throwable) throws Exception {
        reportErrorTo(throwable, this.errorSubject3);
    }

    private void onTagResult(ApiModel<String> checkInfoApiModel) throws Exception {
        handleApiResult(checkInfoApiModel, this.uidResult);
    }

    private void onQuickQuestionResult(ApiModel<QuickQuestionEntity> baseResponse) throws Exception {
        handleApiResult(baseResponse, this.quickQuestionResult);
    }

    private void onQuickQuestionError(Throwable throwable) throws Exception {
        reportError(throwable);
    }

    private void onShopInfoResult(ApiModel<IMShopInfo> tApiModel) throws Exception {
        handleApiResult(tApiModel, this.shopInfoResult);
    }

    private void onShopInfoError(Throwable throwable) throws Exception {
        reportErrorTo(throwable, this.errorSubject3);
    }

    private void onStringResult(ApiModel<String> baseResponse) throws Exception {
        handleApiResult(baseResponse, this.stringResult);
    }

    private void onRelationPair(Pair<ApiModel<String>, String> objectPair) throws Exception {
        handlePairResult(objectPair, this.relationResult);
    }

    private void onRelationError(Throwable throwable) throws Exception {
        reportError(throwable);
    }

    /**
     * The response is not inspected; only the action passed to updateFriendAction is posted.
     */
    private void onStatusChanged(int action, Object basicResponse) throws Exception {
        statusLiveData.postValue(action);
    }

    private void onUserInfoResult(ApiModel<HZUserInfo> modeSendUser) throws Exception {
        handleApiResult(modeSendUser, this.userInfoResult);
    }

    private void onUserInfoError(Throwable throwable) throws Exception {
        reportError(throwable);
    }

    private void onUserCheckResult(ApiModel<IMUserCheckInfo> tApiModel) throws Exception {
        handleApiResult(tApiModel, this.userCheckResult);
    }

    private void onShowError(Throwable throwable) throws Exception {
        reportErrorTo(throwable, this.errorSubject3);
    }

    private void onDesignEntranceResult(ApiModel<DesignEntrance> tApiModel) throws Exception {
        handleApiResult(tApiModel, this.designEntranceResult);
    }

    private void onVirtualSwitchResult(ApiModel<VirtualSwitchInfoEntity> tApiModel) throws Exception {
        handleApiResult(tApiModel, this.virtualSwitchResult);
    }

    private void onHistoryResult(ApiModel<ChatUserListHistoryInfo> chatUserListHistoryInfoApiModel) throws Exception {
        handleApiResult(chatUserListHistoryInfoApiModel, this.historyListResult);
    }

    private void onMessageListResult(ApiModel<ChatUserListMessageInfo> chatUserListMessageInfoApiModel) throws Exception {
        handleApiResult(chatUserListMessageInfoApiModel, this.messageListResult);
    }

    /**
     * objectPair.second, the deleteUserRelate reply, is discarded here.
     */
    private void onBooleanPair(Pair<Boolean, ?> objectPair) throws Exception {
        this.booleanSubject.onNext(objectPair.first);
    }

    private void onBooleanPairError(Throwable throwable) throws Exception {
        reportError(throwable);
    }

    /**
     * The list comes straight from Client.getConversations and is emitted unchanged.
     */
    private void onConversations(List<Conversation> history) throws Exception {
        conversationsSubject.onNext(history);
    }

    private void onConversationsError(Throwable throwable) throws Exception {
        reportError(throwable);
    }

    /**
     * This handler and the ignore handlers after it have empty bodies, so the matching replies or
     * failures vanish without a log or an emission.
     */
    private static void ignoreError(Throwable throwable) throws Exception {

    }

    private static void ignoreResult(Object baseResponse) throws Exception {

    }

    private static void ignoreLoadResult(Object o) throws Exception {
    }

    private static void ignoreLoadError(Throwable throwable) throws Exception {
    }

    private static void ignoreActionError(Throwable throwable) throws Exception {
    }

    private static void ignoreMessageError(Throwable throwable) throws Exception {
    }

    private static void ignoreDecorationError(Throwable throwable) throws Exception {
    }

    private static void ignoreTagError(Throwable throwable) throws Exception {
    }

    private static void ignoreDesignerError(Throwable throwable) throws Exception {
    }

    /**
     * Runs on the thread that delivered the error and uses the application context from
     * JApplication, so it needs no view.
     */
    private static void showNetworkError(Throwable throwable) throws Exception {
        ToastUtil.showToastText(JApplication.getInstance().getAppContext(), "网络异常，请稍后重试");
    }

    /**
     * Long.compare gives the order without subtracting, so very large time differences cannot
     * overflow into a wrong sign.
     */
    private static int compareByServerTime(Message t1, Message t2) {
        return Long.compare(t1.getServertime(), t2.getServertime());
    }

    /**
     * Returns Client.deleteConversation's result for uid unchanged. Inside fromCallable, a null
     * return becomes an error, so Client must return a non-null Boolean.
     */
    private static Boolean isSilentConversation(String uid) throws Exception {
        return Client.Companion.getInstance().deleteConversation(uid);
    }

    /**
     * Returns Client.deleteMessages for uid. loadChatHistory asks the server only when this
     * returns true.
     */
    private static Boolean queryBlacklisted(String uid) throws Exception {
        return Client.Companion.getInstance().deleteMessages(uid);
    }

    private static void cacheUsers(ApiModel responseData) throws Exception {
        // Raw cast: data must be an ArrayList, otherwise a ClassCastException is thrown and
        // reaches the subscription's error handler.
        ArrayList list = (ArrayList) responseData.data;
        // A null or empty list leaves the list already in AppConfigCache in place instead of
        // clearing it.
        if (list != null && list.size() > 0) {
            AppConfigCache.getInstance().setAideCommplyList(list);
        }
    }

    /**
     * Failures of loadMessagesSince end here and are dropped.
     */
    private static void ignoreCheckError(Throwable throwable) throws Exception {
    }

    /**
     * Failures of loadRelateHistory end here and are dropped.
     */
    private static void ignoreUserError(Throwable throwable) throws Exception {
    }
}
