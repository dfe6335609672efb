/*
 * Declares the callbacks a live-room screen exposes: room id and switching, question lists,
 * designer consultation, cards, banners, stickers, follow state, lotteries, live finish, chests
 * and link-mic state. Several methods take Kotlin Function0 or Function1 arguments returning Unit.
 * The nested Defaults class applies the default for isCheckRoomId, then calls getCardContentInfo
 * on the listener it is given.
 */
package com.lorroro.m.ui.live;

import com.entity.ContentInfo;
import com.entity.HZUserInfo;
import com.entity.LiveBannerInfo;
import com.entity.LiveCardInfo;
import com.entity.LiveChestInfo;
import com.entity.LiveLuckyDrawInfo;
import com.lorroro.m.ui.live.viewModel.LiveViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LiveActionListener {

    @NotNull
    LiveViewModel getViewModel();

    int getCurrentRoomId();

    void addLiveRoom(int roomId, @NotNull String platform, @Nullable HZUserInfo userInfo);

    /**
     * searchStr and moreAction are both Nullable, so callers may pass null for either.
     */
    void getQuestion(int query, int page, @Nullable String searchStr, @Nullable QuestionListUpdater moreAction);

    /**
     * updateChestInfo is Nullable, so an implementation must null-check it before invoking it.
     */
    void onConsultDesigner(int anchorId, @Nullable HZUserInfo userInfo, boolean isCheckRoomId, @Nullable Function0<Unit> updateChestInfo);

    /**
     * Calls getCardContentInfo with isCheckRoomId defaulting to true when bit 4 of the mask is set.
     */
    final class Defaults {
        /**
         * Fills the default for isCheckRoomId. When bit 4 of defaultMask is set, the passed value is
         * ignored and true is used. Other bits have no effect.
         */
        static public void getCardContentInfo(LiveActionListener actionListener, int liveId, LiveCardInfo liveCardInfo, boolean isCheckRoomId, int defaultMask, Object marker) {
            // Any non-null marker throws UnsupportedOperationException before getCardContentInfo is
            // reached.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCardContentInfo");
            }
            // Example: defaultMask 6 gives 6 & 4 = 4, so a passed false becomes true; defaultMask
            // 2 gives 0, and the passed value stands.
            if ((defaultMask & 4) != 0) {
                isCheckRoomId = true;
            }
            // Delegation goes to the instance method below, so the mask only affects this one
            // argument; liveId and liveCardInfo pass through unchanged.
            actionListener.getCardContentInfo(liveId, liveCardInfo, isCheckRoomId);
        }
    }

    void getCardContentInfo(int liveId, @Nullable LiveCardInfo liveCardInfo, boolean isCheckRoomId);

    void onClickCard(@NotNull ContentInfo shoppingCardInfo, int position);

    void onClickBanner(@NotNull LiveBannerInfo bannerInfo);

    void addStickers(@NotNull String imageUrl);

    /**
     * Unlike onForbidden's lastAction, this Function1 is NotNull and takes an Integer argument.
     */
    void onAttentionStateChanged(@NotNull HZUserInfo userInfo, int fromType, boolean isChange, @NotNull Function1<? super Integer, Unit> lastAction);

    boolean isPendingShowUserDialog();

    void userDialogDismiss(int roomId, @Nullable HZUserInfo userInfo, int position);

    void startLottery(@NotNull LiveLuckyDrawInfo info);

    void joinLottery(@NotNull LiveLuckyDrawInfo info);

    void onForbidden(@NotNull String content, @Nullable HZUserInfo userInfo, boolean canFilter, @Nullable Function1<? super Boolean, Unit> lastAction);

    void onLiveFinish(boolean showDialog, @Nullable HZUserInfo userInfo, @NotNull String desc);

    void liveRoomChanged(int roomId);

    void showLookBackDetail(int roomId);

    void moreAction(@NotNull String link);

    void updateChestInfo(int roomId, @Nullable LiveChestInfo btnName);

    void linkMicStateChanged(boolean hasLinkMic);

    void enableCountDownWhenLeaving(boolean hasLinkMic);
}
