package com.lorroro.m.ui.live;

import com.entity.ContentInfo;
import com.entity.HZUserInfo;
import com.entity.LiveCardInfo;
import com.entity.LiveLuckyDrawInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PageConnectListener {


    void checkMsg(@NotNull String folloMsg, @NotNull String followString, boolean showToast);

    void addCard(@Nullable ContentInfo card);

    void moreAction(@NotNull String platform);

    void setPlayHasAttachFloat(boolean hasAttachFloat);

    void reInitPlayer();

    boolean onBackPressed();

    void startLottery(@NotNull LiveLuckyDrawInfo info);

    void forceLeaveRoom();

    void addStickers(@NotNull String imageUrl);

    void sendCardMsg(@NotNull LiveCardInfo card, @NotNull ContentInfo cardResult);

    void attentionAnchor(@NotNull String uid);

    /**
     * Same signature as LiveActionListener.onForbidden, so one method body can serve both
     * interfaces.
     */
    void onForbidden(@NotNull String content, @Nullable HZUserInfo userInfo, boolean canFilter, @Nullable Function1<? super Boolean, Unit> lastAction);

    @NotNull
    String getPlayDesc();

    @NotNull
    String getPlayUrl();

    int getRoomId();

    /**
     * Calls checkMsg with showToast defaulting to false when bit 4 of the mask is set.
     */
    final class Defaults {
        /**
         * Fills the default for showToast. Bit 4 of defaultMask forces false whatever was passed, and
         * other bits are ignored.
         */
        static public void checkMsg(PageConnectListener actionListener, String folloMsg, String followString, boolean showToast, int defaultMask, Object marker) {
            // A non-null marker always throws, and checkMsg is then never called.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: checkMsg");
            }
            if ((defaultMask & 4) != 0) {
                showToast = false;
            }
            actionListener.checkMsg(folloMsg, followString, showToast);
        }
    }

    void joinLottery(@NotNull LiveLuckyDrawInfo info);
}
