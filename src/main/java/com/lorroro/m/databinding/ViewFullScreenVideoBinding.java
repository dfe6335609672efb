/*
 * Binds the view tree of the R.layout.view_full_screen_video layout to typed fields, so callers
 * reach each child view without repeated findViewById calls. Callers either use one of the two
 * inflate methods, which inflate the layout and hand the new root to bind, or call bind directly
 * on a root they already have. bind looks up every required child by resource ID in a fixed
 * sequence. It stops at the first ID it cannot find and throws with that ID's name; otherwise it
 * passes all found views to the private constructor. Every field is final and is set once in that
 * constructor, so a binding never changes after it is built.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.ShareView;
import com.lorroro.m.R;
import com.lorroro.m.ui.photo.imageBrowse.flipImage.AttentionView;
import com.lorroro.m.widget.AtUserCanScrollTextView;
import com.lorroro.m.widget.AvatarWithIconView;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.bottom.HhzBottomWithWikiActionView;
import com.lorroro.m.widget.imageView.HhzImageView;

/**
 * Holds one reference per required child of the layout plus the root, and instances come only from
 * bind because the constructor is private. Adding a view to the layout therefore means adding a
 * field, a constructor parameter with its assignment, and a lookup step in bind, all kept in
 * matching positions.
 */
public final class ViewFullScreenVideoBinding implements ViewBinding {
    /**
     * Looked up under R.id.bottom_action_view; the constructor receives it as
     * hhzBottomWithWikiActionView and stores it here. The NonNull marks on these fields hold
     * because bind only builds the object once every lookup has returned a non-null view.
     */
    @NonNull
    public final HhzBottomWithWikiActionView bottomActionView;
    /**
     * Field names do not always follow the layout IDs: this one comes from R.id.bottomCl. When
     * tracing a field back to the layout, search bind by field name to find its ID rather than
     * guessing the ID from the field.
     */
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final ProgressBar bottomProgress;
    @NonNull
    public final SeekBar bottomSeekProgress;
    /**
     * Bound from R.id.current; durationText below comes from R.id.duration, and totalText further
     * down comes from R.id.total.
     */
    @NonNull
    public final TextView currentTimeText;
    @NonNull
    public final TextView durationText;
    /**
     * headFrame comes from R.id.flHead and replayFrame from R.id.flReplay.
     */
    @NonNull
    public final FrameLayout headFrame;
    @NonNull
    public final FrameLayout replayFrame;
    @NonNull
    public final ConstraintLayout foldLayout;
    @NonNull
    public final ImageView fullscreenButton;
    /**
     * Bound from R.id.iv_attention. The following IDs, R.id.ivAvatar through R.id.ivWeibo, map in
     * order to avatarView, backButton, friendsButton, secondPlayButton, shareView, wechatButton
     * and weiboButton.
     */
    @NonNull
    public final AttentionView attentionView;
    @NonNull
    public final AvatarWithIconView avatarView;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView friendsButton;
    @NonNull
    public final ImageView secondPlayButton;
    @NonNull
    public final ShareView shareView;
    @NonNull
    public final ImageView wechatButton;
    @NonNull
    public final ImageView weiboButton;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final LinearLayout decorationPackageLayout;
    @NonNull
    public final LinearLayout llLoading;
    @NonNull
    public final LinearLayout llReplay;
    @NonNull
    public final LinearLayout llReserve;
    @NonNull
    public final LinearLayout llTag;
    @NonNull
    public final ProgressBar loading;
    @NonNull
    public final FrameLayout moreLayout;
    /**
     * Bound from R.id.replay. The next field, retryButton, comes from R.id.retry_btn and is typed
     * as TextView, so only TextView members are reachable on it without a cast.
     */
    @NonNull
    public final ImageView replayButton;
    @NonNull
    public final TextView retryButton;
    @NonNull
    public final LinearLayout retryLayout;
    /**
     * Bound from R.id.rlShare and typed as ConstraintLayout, so the layout must declare that ID on
     * a ConstraintLayout or a subclass for bind to succeed.
     */
    @NonNull
    public final ConstraintLayout shareLayout;
    @NonNull
    public final View shadow;
    /**
     * Bound from R.id.shareFriends; shareText below comes from R.id.shareTv.
     */
    @NonNull
    public final AppCompatImageView shareIcon;
    @NonNull
    public final TextView shareText;
    /**
     * Bound from R.id.start; startLayout below comes from R.id.start_layout.
     */
    @NonNull
    public final ImageView startButton;
    @NonNull
    public final RelativeLayout startLayout;
    @NonNull
    public final FrameLayout surfaceContainer;
    @NonNull
    public final HorizontalScrollView svTag;
    /**
     * Bound from R.id.thumb and typed as HhzImageView, so the lookup in bind requires the layout
     * to declare that class, or a subclass of it, for this ID.
     */
    @NonNull
    public final HhzImageView thumbImage;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView tvAdLink;
    @NonNull
    public final TextView tvCircle;
    @NonNull
    public final TextView tvCoverDuration;
    @NonNull
    public final TextView tvDate;
    /**
     * The custom types on tvDesc and tvName mean the layout must declare AtUserCanScrollTextView
     * and UserNameTextView, or subclasses of them, for those IDs, not a plain TextView.
     */
    @NonNull
    public final AtUserCanScrollTextView tvDesc;
    @NonNull
    public final TextView tvFold;
    @NonNull
    public final TextView tvMore;
    @NonNull
    public final UserNameTextView tvName;
    @NonNull
    public final TextView tvReplay;
    @NonNull
    public final TextView tvReplayCounter;
    @NonNull
    public final TextView tvSplit;
    @NonNull
    public final TextView tvTitle;
    /**
     * Bound from R.id.view as a plain View, so any view class carrying that ID satisfies the
     * lookup, and only View members are available on it.
     */
    @NonNull
    public final View view;
    /**
     * The view passed to bind, cast to RelativeLayout. It is private and exposed only through
     * getRoot.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Parameter order must match the argument list in bind exactly. Many parameters share a type
     * such as TextView or ImageView, so a swapped pair would still compile but wire fields to the
     * wrong views.
     */
    private ViewFullScreenVideoBinding(@NonNull RelativeLayout rootView, @NonNull HhzBottomWithWikiActionView hhzBottomWithWikiActionView, @NonNull LinearLayout bottomContainer, @NonNull ProgressBar bottomProgress, @NonNull SeekBar bottomSeekProgress, @NonNull TextView currentTimeText, @NonNull TextView durationText, @NonNull FrameLayout headFrame, @NonNull FrameLayout replayFrame, @NonNull ConstraintLayout foldLayout, @NonNull ImageView fullscreenButton, @NonNull AttentionView attentionView, @NonNull AvatarWithIconView avatarView, @NonNull ImageView backButton, @NonNull ImageView friendsButton, @NonNull ImageView secondPlayButton, @NonNull ShareView shareView, @NonNull ImageView wechatButton, @NonNull ImageView weiboButton, @NonNull ConstraintLayout bottomLayout, @NonNull LinearLayout decorationPackageLayout, @NonNull LinearLayout llLoading, @NonNull LinearLayout llReplay, @NonNull LinearLayout llReserve, @NonNull LinearLayout llTag, @NonNull ProgressBar loading, @NonNull FrameLayout moreLayout, @NonNull ImageView replayButton, @NonNull TextView retryButton, @NonNull LinearLayout retryLayout, @NonNull ConstraintLayout shareLayout, @NonNull View shadow, @NonNull AppCompatImageView shareIcon, @NonNull TextView shareText, @NonNull ImageView startButton, @NonNull RelativeLayout startLayout, @NonNull FrameLayout surfaceContainer, @NonNull HorizontalScrollView svTag, @NonNull HhzImageView thumbImage, @NonNull TextView totalText, @NonNull TextView tvAdLink, @NonNull TextView tvCircle, @NonNull TextView tvCoverDuration, @NonNull TextView tvDate, @NonNull AtUserCanScrollTextView tvDesc, @NonNull TextView tvFold, @NonNull TextView tvMore, @NonNull UserNameTextView tvName, @NonNull TextView tvReplay, @NonNull TextView tvReplayCounter, @NonNull TextView tvSplit, @NonNull TextView tvTitle, @NonNull View view) {
        // The root is stored first. Each remaining parameter is copied into the field of the same
        // name, except hhzBottomWithWikiActionView, which is stored as bottomActionView.
        this.rootLayout = rootView;
        this.bottomActionView = hhzBottomWithWikiActionView;
        this.bottomContainer = bottomContainer;
        this.bottomProgress = bottomProgress;
        this.bottomSeekProgress = bottomSeekProgress;
        this.currentTimeText = currentTimeText;
        this.durationText = durationText;
        this.headFrame = headFrame;
        this.replayFrame = replayFrame;
        this.foldLayout = foldLayout;
        this.fullscreenButton = fullscreenButton;
        this.attentionView = attentionView;
        this.avatarView = avatarView;
        this.backButton = backButton;
        this.friendsButton = friendsButton;
        this.secondPlayButton = secondPlayButton;
        this.shareView = shareView;
        this.wechatButton = wechatButton;
        this.weiboButton = weiboButton;
        this.bottomLayout = bottomLayout;
        this.decorationPackageLayout = decorationPackageLayout;
        this.llLoading = llLoading;
        this.llReplay = llReplay;
        this.llReserve = llReserve;
        this.llTag = llTag;
        this.loading = loading;
        this.moreLayout = moreLayout;
        this.replayButton = replayButton;
        this.retryButton = retryButton;
        this.retryLayout = retryLayout;
        this.shareLayout = shareLayout;
        this.shadow = shadow;
        this.shareIcon = shareIcon;
        this.shareText = shareText;
        this.startButton = startButton;
        this.startLayout = startLayout;
        this.surfaceContainer = surfaceContainer;
        this.svTag = svTag;
        this.thumbImage = thumbImage;
        this.totalText = totalText;
        this.tvAdLink = tvAdLink;
        this.tvCircle = tvCircle;
        this.tvCoverDuration = tvCoverDuration;
        this.tvDate = tvDate;
        this.tvDesc = tvDesc;
        this.tvFold = tvFold;
        this.tvMore = tvMore;
        this.tvName = tvName;
        this.tvReplay = tvReplay;
        this.tvReplayCounter = tvReplayCounter;
        this.tvSplit = tvSplit;
        this.tvTitle = tvTitle;
        this.view = view;
    }

    /**
     * Satisfies ViewBinding by returning the same RelativeLayout instance on every call: the view
     * that was passed to bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates without a parent, so layout parameters on the root element are not resolved against
     * any container, and the caller must attach the returned root itself.
     */
    @NonNull
    public static ViewFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the null parent is never
        // dereferenced by the addView call below.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always passed as false so LayoutInflater returns the layout's own root
        // rather than parent. A non-null parent is still used to build layout params for that
        // root.
        View root = inflater.inflate(R.layout.view_full_screen_video, parent, false);
        // Attaching is done by hand after inflation. parent must be non-null whenever
        // attachToParent is true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so if a child is missing the exception is thrown after
        // the root has already been added to parent.
        return bind(root);
    }

    /**
     * Works on a root from any source, not only from inflate. rootView must be a RelativeLayout or
     * the cast before the constructor call throws ClassCastException, and that cast runs only
     * after all lookups succeed.
     */
    @NonNull
    public static ViewFullScreenVideoBinding bind(@NonNull View rootView) {
        // Holds the resource ID of the lookup in progress, so after a failed lookup leaves the
        // labeled block it still names the missing view.
        int id;
        // break missingId leaves this block and skips the return inside it, so falling out of the
        // block always means some lookup returned null.
        missingId: {
            id = R.id.bottom_action_view;
            // ViewBindings.findChildViewById searches below rootView and returns null when no view
            // has the ID. The result is assigned to a typed local without an explicit cast, so a
            // view of an incompatible class with this ID fails with ClassCastException here rather
            // than with the missing-view error.
            HhzBottomWithWikiActionView bottomActionView = ViewBindings.findChildViewById(rootView, id);
            if (bottomActionView == null) {
                break missingId;
            }

            // Each step below repeats the same pattern: set id, look up, break on null. Lookups
            // run in the order of the constructor parameters. If both R.id.bottomCl and R.id.thumb
            // are absent, only bottomCl is reported, because the loop breaks there first.
            id = R.id.bottomCl;
            LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.bottom_progress;
            ProgressBar bottomProgress = ViewBindings.findChildViewById(rootView, id);
            if (bottomProgress == null) {
                break missingId;
            }

            id = R.id.bottom_seek_progress;
            SeekBar bottomSeekProgress = ViewBindings.findChildViewById(rootView, id);
            if (bottomSeekProgress == null) {
                break missingId;
            }

            id = R.id.current;
            TextView currentTimeText = ViewBindings.findChildViewById(rootView, id);
            if (currentTimeText == null) {
                break missingId;
            }

            id = R.id.duration;
            TextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.flHead;
            FrameLayout headFrame = ViewBindings.findChildViewById(rootView, id);
            if (headFrame == null) {
                break missingId;
            }

            id = R.id.flReplay;
            FrameLayout replayFrame = ViewBindings.findChildViewById(rootView, id);
            if (replayFrame == null) {
                break missingId;
            }

            id = R.id.fold_layout;
            ConstraintLayout foldLayout = ViewBindings.findChildViewById(rootView, id);
            if (foldLayout == null) {
                break missingId;
            }

            id = R.id.fullscreen;
            ImageView fullscreenButton = ViewBindings.findChildViewById(rootView, id);
            if (fullscreenButton == null) {
                break missingId;
            }

            id = R.id.iv_attention;
            AttentionView attentionView = ViewBindings.findChildViewById(rootView, id);
            if (attentionView == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            AvatarWithIconView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.ivFriends;
            ImageView friendsButton = ViewBindings.findChildViewById(rootView, id);
            if (friendsButton == null) {
                break missingId;
            }

            id = R.id.ivSecondPlay;
            ImageView secondPlayButton = ViewBindings.findChildViewById(rootView, id);
            if (secondPlayButton == null) {
                break missingId;
            }

            id = R.id.ivShare;
            ShareView shareView = ViewBindings.findChildViewById(rootView, id);
            if (shareView == null) {
                break missingId;
            }

            id = R.id.ivWechat;
            ImageView wechatButton = ViewBindings.findChildViewById(rootView, id);
            if (wechatButton == null) {
                break missingId;
            }

            id = R.id.ivWeibo;
            ImageView weiboButton = ViewBindings.findChildViewById(rootView, id);
            if (weiboButton == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.ll_decoration_package;
            LinearLayout decorationPackageLayout = ViewBindings.findChildViewById(rootView, id);
            if (decorationPackageLayout == null) {
                break missingId;
            }

            id = R.id.llLoading;
            LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
            if (llLoading == null) {
                break missingId;
            }

            id = R.id.llReplay;
            LinearLayout llReplay = ViewBindings.findChildViewById(rootView, id);
            if (llReplay == null) {
                break missingId;
            }

            id = R.id.ll_reserve;
            LinearLayout llReserve = ViewBindings.findChildViewById(rootView, id);
            if (llReserve == null) {
                break missingId;
            }

            id = R.id.llTag;
            LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
            if (llTag == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.more_layout;
            FrameLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
            if (moreLayout == null) {
                break missingId;
            }

            id = R.id.replay;
            ImageView replayButton = ViewBindings.findChildViewById(rootView, id);
            if (replayButton == null) {
                break missingId;
            }

            id = R.id.retry_btn;
            TextView retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            id = R.id.retry_layout;
            LinearLayout retryLayout = ViewBindings.findChildViewById(rootView, id);
            if (retryLayout == null) {
                break missingId;
            }

            id = R.id.rlShare;
            ConstraintLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareLayout == null) {
                break missingId;
            }

            // Typed as plain View, so any view class carrying R.id.shadow satisfies this lookup.
            id = R.id.shadow;
            View shadow = ViewBindings.findChildViewById(rootView, id);
            if (shadow == null) {
                break missingId;
            }

            id = R.id.shareFriends;
            AppCompatImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }

            id = R.id.shareTv;
            TextView shareText = ViewBindings.findChildViewById(rootView, id);
            if (shareText == null) {
                break missingId;
            }

            id = R.id.start;
            ImageView startButton = ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break missingId;
            }

            id = R.id.start_layout;
            RelativeLayout startLayout = ViewBindings.findChildViewById(rootView, id);
            if (startLayout == null) {
                break missingId;
            }

            id = R.id.surface_container;
            FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
            if (surfaceContainer == null) {
                break missingId;
            }

            id = R.id.svTag;
            HorizontalScrollView svTag = ViewBindings.findChildViewById(rootView, id);
            if (svTag == null) {
                break missingId;
            }

            id = R.id.thumb;
            HhzImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbImage == null) {
                break missingId;
            }

            id = R.id.total;
            TextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            id = R.id.tvAdLink;
            TextView tvAdLink = ViewBindings.findChildViewById(rootView, id);
            if (tvAdLink == null) {
                break missingId;
            }

            id = R.id.tvCircle;
            TextView tvCircle = ViewBindings.findChildViewById(rootView, id);
            if (tvCircle == null) {
                break missingId;
            }

            id = R.id.tvCoverDuration;
            TextView tvCoverDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvCoverDuration == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            AtUserCanScrollTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvFold;
            TextView tvFold = ViewBindings.findChildViewById(rootView, id);
            if (tvFold == null) {
                break missingId;
            }

            id = R.id.tvMore;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tvName;
            UserNameTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvReplay;
            TextView tvReplay = ViewBindings.findChildViewById(rootView, id);
            if (tvReplay == null) {
                break missingId;
            }

            id = R.id.tvReplayCounter;
            TextView tvReplayCounter = ViewBindings.findChildViewById(rootView, id);
            if (tvReplayCounter == null) {
                break missingId;
            }

            id = R.id.tvSplit;
            TextView tvSplit = ViewBindings.findChildViewById(rootView, id);
            if (tvSplit == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Last lookup. When it succeeds, every local holds a non-null view and control reaches
            // the constructor call.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Casts rootView to RelativeLayout for the root field. The arguments that follow must
            // stay in the constructor's parameter order.
            return new ViewFullScreenVideoBinding((RelativeLayout) rootView, bottomActionView,
                    bottomContainer, bottomProgress, bottomSeekProgress, currentTimeText,
                    durationText, headFrame, replayFrame, foldLayout, fullscreenButton,
                    attentionView, avatarView, backButton, friendsButton, secondPlayButton, shareView,
                    wechatButton, weiboButton, bottomLayout, decorationPackageLayout,
                    llLoading, llReplay, llReserve, llTag, loading, moreLayout, replayButton,
                    retryButton, retryLayout, shareLayout, shadow, shareIcon, shareText, startButton,
                    startLayout, surfaceContainer, svTag, thumbImage, totalText, tvAdLink, tvCircle,
                    tvCoverDuration, tvDate, tvDesc, tvFold, tvMore, tvName, tvReplay, tvReplayCounter,
                    tvSplit, tvTitle, view);
        }
        // Reached only through break. getResourceName turns the numeric id into the
        // package:type/entry form, so a missing R.id.thumb yields a name ending in id/thumb. It
        // throws Resources.NotFoundException itself if the resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException so the failure shows up at binding time instead of later
        // as a null field access. No partially filled binding object is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
