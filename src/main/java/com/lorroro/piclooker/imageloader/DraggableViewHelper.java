/*
 * Sizes a DraggableRootView and its image view to fit a picture, then places tag label views over
 * it at positions given as fractions of that fitted area. The image can come from a Bitmap, from a
 * URL with known pixel dimensions, or from an explicit width and height. Each factory picks a
 * constructor, and every constructor records screenWidth and viewHeight; layoutTag later uses
 * these as its coordinate space, so sizing must finish before tags are placed. Each tag is a
 * TagViewHolder whose inflated itemView carries the holder as its view tag. getChildren reads the
 * holders back from the container's children, so a child without a holder yields null, which
 * refreshTags skips. Inside a holder, the order of the dot, text and icon in labelWrapper records
 * which way the label points.
 */
package com.lorroro.piclooker.imageloader;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorroro.piclooker.R;
import com.lorroro.piclooker.entity.ImageTagEntity;
import com.lorroro.piclooker.ui.sticker.DraggableRootView;
import com.lorroro.piclooker.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class DraggableViewHelper {
    /**
     * Set to the DraggableRootView by every constructor, never to the FrameLayout argument; tags
     * are added to and removed from this view.
     */
    DraggableRootView container;
    View imageView;
    /**
     * Filled only by the Bitmap and plain URL constructors; it stays 0 for the other three.
     */
    float density;

    /**
     * Width in pixels of the tag coordinate space; after layoutImage or createWithSize it is the
     * fitted or given width rather than the screen width.
     */
    private int screenWidth;
    private int viewHeight;
    private int offset = 0;

    /**
     * Called once after layoutImage has applied the fitted size; the call is posted to the root
     * view, so it runs later on the UI thread rather than inside the layout code.
     */
    public interface OnGlobalLayoutFinishListener {
        void onFinish();
    }

    public interface LocalInfo {
        RelativePosition getPosition();
    }

    /**
     * Fractions of the image width and height, so (0.5, 0.25) is centred horizontally and a
     * quarter of the way down; the only constructor sets both, so the -1 defaults are always
     * overwritten.
     */
    public static class RelativePosition {
        private float ratioX = -1;
        private float ratioY = -1;

        public RelativePosition(float xRatio, float yRatio) {
            ratioX = xRatio;
            ratioY = yRatio;
        }

        public float getRatioX() {
            return ratioX;
        }

        public float getRatioY() {
            return ratioY;
        }
    }

    /**
     * Sizes everything at once from the display width, without waiting for the container to be
     * measured.
     */
    public static DraggableViewHelper create(
            FrameLayout container,
            final DraggableRootView draggableRootView,
            View view,
            Bitmap bitmap) {
        return new DraggableViewHelper(container, draggableRootView, view, bitmap);
    }

    /**
     * Fits the bitmap into the container's measured box, deferring the work until the first layout
     * if the container has not been measured yet.
     */
    public static DraggableViewHelper createWithListener(
            FrameLayout container,
            final DraggableRootView draggableRootView,
            View view,
            Bitmap bitmap,
            OnGlobalLayoutFinishListener listener) {
        return new DraggableViewHelper(container, draggableRootView, view, bitmap, listener);
    }

    /**
     * Derives the height from the given image dimensions, so the layout is sized before the image
     * at the URL is fetched.
     */
    public static DraggableViewHelper createFromUrl(
            FrameLayout container,
            final DraggableRootView draggableRootView,
            View view,
            String url,
            int imageWidth,
            int imageHeight) {
        return new DraggableViewHelper(container, draggableRootView, view, url, imageWidth, imageHeight);
    }

    /**
     * Like createFromUrl, but the width is either the full screen or the screen minus 40 dp, and
     * the outer container is not made at least square.
     */
    public static DraggableViewHelper createFromUrlWithFlag(
            FrameLayout container,
            final DraggableRootView draggableRootView,
            View view,
            String url,
            int imageWidth,
            int imageHeight,
            boolean isFullWidth) {
        return new DraggableViewHelper(container, draggableRootView, view, url, imageWidth, imageHeight, isFullWidth);
    }

    /**
     * Only records a width and height for tag placement; no view is resized and no image is
     * loaded.
     */
    public static DraggableViewHelper createWithSize(
            DraggableRootView draggableRootView,
            View view,
            int width,
            int height) {
        return new DraggableViewHelper(draggableRootView, view, width, height);
    }

    private DraggableViewHelper(
            FrameLayout container,
            final DraggableRootView draggableRootView,
            View view,
            Bitmap bitmap
    ) {
        this.container = draggableRootView;
        this.imageView = view;
        DisplayMetrics metrics = draggableRootView.getResources().getDisplayMetrics();
        density = metrics.density;
        screenWidth = metrics.widthPixels;
        // For example, a 1080 px wide screen and a 1600x1200 bitmap give a ratio of 1.333 and a
        // viewHeight of 810.
        float imageRatio = (float) bitmap.getWidth() / bitmap.getHeight();
        viewHeight = (int) (screenWidth / imageRatio);
        // The outer FrameLayout gets max(1080, 810) = 1080 in that example, so it is at least as
        // tall as it is wide, while the root view and the image view get exactly 810.
        int rootViewHeight = Math.max(screenWidth, viewHeight);
        container.getLayoutParams().height = rootViewHeight;
        draggableRootView.getLayoutParams().height = viewHeight;
        view.getLayoutParams().height = viewHeight;
        // Only a SimpleHhzImageView receives the bitmap; any other view is resized but left
        // without an image.
        if (view instanceof SimpleHhzImageView) {
            SimpleHhzImageView imageView = (SimpleHhzImageView) view;
            imageView.setImageBitmap(bitmap);
        }
        // The layout params were edited in place, so a layout pass has to be requested for the new
        // heights to take effect.
        container.requestLayout();
    }

    private DraggableViewHelper(
            final FrameLayout container,
            final DraggableRootView draggableRootView,
            View view,
            Bitmap bitmap,
            OnGlobalLayoutFinishListener listener) {
        this.container = draggableRootView;
        this.imageView = view;
        // Wait for the container to be measured before fitting the image
        if (container.getWidth() == 0 && container.getHeight() == 0) {
            container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener is removed before fitting because a global layout callback
                    // fires on every layout pass, and layoutImage itself requests a layout, which
                    // would run the fit again.
                    container.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    layoutImage(container, draggableRootView, view, bitmap, listener);
                }
            });
        } else {
            // This branch also runs when only one of the two dimensions is zero, because the wait
            // above needs both to be zero.
            layoutImage(container, draggableRootView, view, bitmap, listener);
        }
    }

    private DraggableViewHelper(
            FrameLayout container,
            final DraggableRootView draggableRootView,
            View view,
            String url,
            int imageWidth,
            int imageHeight) {
        this.container = draggableRootView;
        this.imageView = view;
        int imageViewWidth = ScreenUtils.getScreenWidth();
        // Integer arithmetic, so an imageWidth of 0 throws ArithmeticException; 1080 * 600 / 800
        // gives 810 for an 800x600 image on a 1080 px screen.
        int imageViewHeight = imageViewWidth * imageHeight / imageWidth;
        DisplayMetrics metrics = draggableRootView.getResources().getDisplayMetrics();
        density = metrics.density;
        screenWidth = metrics.widthPixels;
        float heightRatio = (float) imageViewWidth / imageViewHeight;
        // The ratio is rebuilt from the rounded height and applied to the display-metrics width;
        // when both widths are 1080, this gives back 810.
        viewHeight = (int)(screenWidth / heightRatio);
        int rootViewHeight = Math.max(screenWidth, viewHeight);
        container.getLayoutParams().height = rootViewHeight;
        draggableRootView.getLayoutParams().height = viewHeight;
        view.getLayoutParams().height = viewHeight;
        if (view instanceof SimpleHhzImageView) {
            SimpleHhzImageView imageView = (SimpleHhzImageView)view;
            // Only a SimpleHhzImageView gets the URL loaded; the sizing above does not depend on
            // the image's arrival.
            BaseHhzImageLoader.loadImage(imageView, url);
        }
        container.requestLayout();
    }

    private DraggableViewHelper(
            FrameLayout container,
            final DraggableRootView draggableRootView,
            View view,
            String url,
            int imageWidth,
            int imageHeight,
            boolean isFullWidth) {
        this.container = draggableRootView;
        this.imageView = view;
        if (isFullWidth) {
            screenWidth = ScreenUtils.getScreenWidth();
        } else {
            // For example, at a density where 40 dp is 120 px, a 1080 px screen gives 960.
            screenWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(40.0f);
        }
        // A 1000x750 image at a width of 960 gives 960 * 750 / 1000 = 720; an imageWidth of 0
        // throws ArithmeticException.
        viewHeight = screenWidth * imageHeight / imageWidth;
        // Unlike the other sizing constructors, the outer container here gets the image height
        // itself, not the larger of width and height.
        container.getLayoutParams().height = viewHeight;
        draggableRootView.getLayoutParams().height = viewHeight;
        view.getLayoutParams().height = viewHeight;
        if (view instanceof SimpleHhzImageView) {
            SimpleHhzImageView imageView = (SimpleHhzImageView)view;
            BaseHhzImageLoader.loadImage(imageView, url);
        }
        container.requestLayout();
    }

    private DraggableViewHelper(
            DraggableRootView draggableRootView,
            View view,
            int width,
            int height) {
        this.container = draggableRootView;
        this.imageView = view;
        // Nothing is measured or resized here; density stays 0, and the caller is responsible for
        // these numbers matching the view that tags are placed on.
        viewHeight = height;
        screenWidth = width;
    }

    // Fits the bitmap into the container, keeping its aspect ratio
    private void layoutImage(FrameLayout container, final DraggableRootView draggableRootView, View view, Bitmap bitmap, OnGlobalLayoutFinishListener listener) {
        // First scales the image so its longer side exactly fills the matching container side. If
        // the other side then overflows, that side is pinned to the container and the first side
        // is shrunk instead. A square bitmap takes the height-first branch. For example, a
        // 1080x1500 container with a 2000x1000 bitmap gives newHeight 1000 / (2000 / 1080) = 540;
        // that fits, so the result is 1080x540. With a 1080x400 container, 540 overflows, so width
        // becomes 1080 / (540 / 400) = 800 and the result is 800x400.
        float width = container.getWidth();
        float height = container.getHeight();
        float imageWidth = (float)bitmap.getWidth();
        float imageHeight = (float)bitmap.getHeight();
        if (imageWidth > imageHeight) {
            float newHeight;
            if (imageWidth > width) {
                newHeight = imageHeight / (imageWidth / width);
            } else {
                newHeight = imageHeight * (width / imageWidth);
            }
            if (newHeight > height) {
                width /= newHeight / height;
            } else {
                height = newHeight;
            }
        } else {
            float newWidth;
            if (imageHeight > height) {
                newWidth = imageWidth / (imageHeight / height);
            } else {
                newWidth = imageWidth * (height / imageHeight);
            }
            if (newWidth > width) {
                height /= newWidth / width;
            } else {
                width = newWidth;
            }
        }
        // The root view and the image view get the same box, so tag coordinates line up with the
        // picture.
        ViewGroup.LayoutParams conLp = draggableRootView.getLayoutParams();
        ViewGroup.LayoutParams imgLp = view.getLayoutParams();

        // The float sizes are truncated toward zero by the int cast.
        imgLp.height = conLp.height = (int)height;
        imgLp.width = conLp.width = (int)width;

        if (view instanceof SimpleHhzImageView) {
            SimpleHhzImageView imageView = (SimpleHhzImageView)view;
            imageView.setImageBitmap(bitmap);
        }
        // Storing the fitted box here makes later layoutTag calls place tags relative to the image
        // rather than to the screen.
        viewHeight = (int)height;
        screenWidth = (int)width;
        container.requestLayout();
        if (listener != null) {
            draggableRootView.post( () -> listener.onFinish());
        }
    }

    /**
     * Returns true when at least one holder was selected; each selected holder is reset, and any
     * unselected one is left as it is.
     */
    public boolean refreshTags() {
        boolean hasSelected = false;
        for (TagViewHolder holder : getChildren()) {
            if (holder != null && holder.selected) {
                holder.resetState();
                hasSelected = true;
            }
        }
        return hasSelected;
    }

    /**
     * Only detaches the holder's view from the root view; the holder object itself is not changed.
     */
    public void removeTag(TagViewHolder holder) {
        container.removeView(holder.itemView);
    }

    public void removeAllViews() {
        container.removeAllViews();
    }

    public int getChildCount() {
        return container.getChildCount();
    }

    /**
     * Builds a new list on every call, in child order, with a null entry for any child whose view
     * tag is null.
     */
    public List<TagViewHolder> getChildren() {
        List<TagViewHolder> viewHolders = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            viewHolders.add(TagViewHolder.fromView(container.getChildAt(i)));
        }
        return viewHolders;
    }

    private void onDeleteClick(TagViewHolder holder, View view) {
        removeTag(holder);
    }

    /**
     * ratioX and ratioY are fractions of screenWidth and viewHeight, and they give the point where
     * the tag's dot should sit. When enableDelete is set, clicking the icon area removes the tag,
     * and listenerEnabled is set so that side changes reset the holder's state. The itemView must
     * not already have a parent, because it is added to the container at the end.
     */
    public void layoutTag(final TagViewHolder holder, float ratioX, float ratioY, boolean onLeftSide, boolean enableDelete) {
        if (enableDelete) {
            holder.setIconClickListener(true, (v) -> onDeleteClick(holder, v));
        }
        // A measure spec of 0 is UNSPECIFIED with size 0, so this gives the tag's natural size
        // without constraints, which the clamping below relies on.
        holder.itemView.measure(0, 0);
        // Highest top value that keeps the whole tag inside the image's bottom edge.
        float maxBottom = viewHeight - holder.itemView.getMeasuredHeight();
        int left, top;

        if (onLeftSide) {
            holder.layoutSide(false);
            // The dot goes first here, so left is the anchor x minus the dot's centre offset; with
            // screenWidth 1080, ratioX 0.9 and a centre offset of 15, left is 957.
            left = (int) (ratioX * screenWidth - holder.getCenterX());
            if (left < 0) left = 0;
            int totalWidth = left + holder.itemView.getMeasuredWidth();
            // In that example, a 300 px tag ends at 1257, so the text view is narrowed by the 177
            // px overflow to keep the tag inside the right edge.
            if (totalWidth > screenWidth) {
                holder.summaryText.setWidth(holder.summaryText.getMeasuredWidth() - totalWidth + screenWidth);
            }
        } else {
            holder.layoutSide(true);
            // The dot goes last here, so the tag's right end is placed such that the dot's centre
            // lands on the anchor: anchor x minus tag width plus half the dot width.
            int optLeft = (int) (screenWidth * ratioX) - holder.itemView.getMeasuredWidth() + holder.centerImage.getMeasuredWidth() / 2;
            if (optLeft < 0) {
                // For example, with an anchor at 100, a 30 px dot and a 300 px tag, optLeft is
                // -185; actualRight is 115, the overflow is 185, the text shrinks by 185, and the
                // tag starts at 0.
                int actualRight = (int) (screenWidth * ratioX + holder.centerImage.getMeasuredWidth() / 2);
                int actualLabelLen = holder.itemView.getMeasuredWidth() - actualRight;
                holder.summaryText.setWidth(holder.summaryText.getMeasuredWidth() - actualLabelLen);
                left = 0;
            } else {
                left = optLeft;
            }
        }
        // The top is clamped between 0 and maxBottom; if the tag is taller than viewHeight,
        // maxBottom is negative and the outer max puts it at 0.
        top = (int)Math.max(0, Math.min(viewHeight * ratioY - holder.getCenterY(), maxBottom));

        holder.itemView.setLeft(left);
        holder.itemView.setTop(top);
        container.addView(holder.itemView);
    }

    /**
     * Package-level entry point that reruns the fit on an existing helper, which also overwrites
     * its stored screenWidth and viewHeight.
     */
    static void applyLayout(DraggableViewHelper self, FrameLayout container, DraggableRootView draggableRootView, View view, Bitmap bitmap, OnGlobalLayoutFinishListener listener) {
        self.layoutImage(container, draggableRootView, view, bitmap, listener);
    }

    /**
     * Holds one inflated tag view and the resource ids used to style it for each side. A
     * background id of 0 hides the icon area, and an empty iconUrl means defaultIconRes is shown
     * instead.
     */
    public static class TagViewHolder {
        /**
         * Stays empty until bindTag sets it; an empty value makes side changes load
         * defaultIconRes.
         */
        String iconUrl = "";
        int defaultIconRes = 0;
        int leftBackgroundRes = 0;
        int rightBackgroundRes = 0;
        int leftTagRes = 0;
        int rightTagRes = 0;
        int leftDeleteIconRes = R.mipmap.hhz_lib_pic_looker_icon_del_tag_left;
        int rightDeleteIconRes = R.mipmap.hhz_lib_pic_looker_icon_del_tag_right;
        int leftTagDrawable = R.drawable.hhz_lib_pic_looker_left_tag;
        int rightTagDrawable = R.drawable.hhz_lib_pic_looker_right_tag;
        int leftTagIconDrawable = R.drawable.hhz_lib_pic_looker_left_tag_with_icon;
        int rightTagIconDrawable = R.drawable.hhz_lib_pic_looker_right_tag_with_icon;
        int leftPhotoTagDrawable = R.drawable.hhz_lib_pic_looker_bg_photo_tag_left;
        int rightPhotoTagDrawable = R.drawable.hhz_lib_pic_looker_bg_photo_tag_right;
        ImageView centerImage;
        SimpleHhzImageView iconView;
        TextView summaryText;
        LinearLayout labelWrapper;
        FrameLayout iconContainer;
        View itemView;
        /**
         * Read by refreshTags and cleared by resetState.
         */
        boolean selected;
        /**
         * Set by setIconClickListener; while true, every side change through layoutSide or
         * attachLabel also calls resetState.
         */
        boolean listenerEnabled;

        public TagViewHolder(final ViewGroup parent, final boolean toggleOnClick) {
            // Inflated with a null root, so the view starts detached; the parent only supplies the
            // Context.
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hhz_lib_pic_looker_draggable_child_view, null, false);
            centerImage = itemView.findViewById(R.id.centerImg);
            iconView = itemView.findViewById(R.id.ivIcon);
            summaryText = itemView.findViewById(R.id.summeryText);
            labelWrapper = itemView.findViewById(R.id.labelWrapper);
            iconContainer = itemView.findViewById(R.id.flIcon);
            centerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flipping needs the tag to be attached, since the parent's width is read.
                    // When the dot is first, the label is flipped with layoutSide(true) if the
                    // space left of the tag exceeds the text width minus 2 px; otherwise
                    // attachLabel(true) rebuilds that order with the tag at x 0. The other case
                    // mirrors this, measuring the room up to the parent's right edge.
                    if (toggleOnClick) {
                        View parent = (View)itemView.getParent();
                        labelWrapper.requestLayout();
                        if (isLabelOnLeft()) {
                            if (itemView.getLeft() > summaryText.getWidth() - 2) {
                                layoutSide(true);
                            } else {
                                attachLabel(true);
                            }
                        } else {
                            if (parent.getWidth() - itemView.getRight() > summaryText.getWidth() - 2) {
                                layoutSide(false);
                            } else {
                                attachLabel(false);
                            }
                        }
                    }
                }
            });
            // This back-reference is what fromView and getChildren use to recover the holder from
            // a plain child view.
            itemView.setTag(this);
        }

        /**
         * Grows the view's touch area by the given pixel amounts on each side: expandTouchWidth
         * upward, the others downward, leftward and rightward. The view must already have a
         * parent. The work is posted so that the hit rectangle is read after layout. A parent
         * holds a single TouchDelegate, so a later call for another child of the same parent
         * replaces this one.
         */
        public static void expandTouchArea(final View view, final int expandTouchWidth, final int bottom, final int left, final int right) {
            final View parent = (View) view.getParent();
            parent.post(new Runnable() {
                @Override
                public void run() {
                    Rect bounds = new Rect();
                    view.setEnabled(true);
                    view.getHitRect(bounds);
                    bounds.top -= expandTouchWidth;
                    bounds.bottom += bottom;
                    bounds.left -= left;
                    bounds.right += right;
                    TouchDelegate touchDelegate = new TouchDelegate(bounds, view);
                    if (View.class.isInstance(view.getParent())) {
                        ((View) view.getParent()).setTouchDelegate(touchDelegate);
                    }
                }
            });
        }

        /**
         * Returns null for a view with no tag and throws ClassCastException if the tag is some
         * other type.
         */
        public static TagViewHolder fromView(View view) {
            return (TagViewHolder) view.getTag();
        }

        /**
         * Requires the tag to be attached; a left of 270 in a parent measured at 1080 gives 0.25.
         */
        public float getLeftRatio() {
            float viewWidth = ((View) itemView.getParent()).getMeasuredWidth();
            return itemView.getLeft() / viewWidth;
        }

        /**
         * Measured in the tag's own coordinates; the half width uses integer division before
         * becoming a float.
         */
        float getCenterX() {
            return centerImage.getLeft() + centerImage.getMeasuredWidth() / 2;
        }

        float getCenterY() {
            return centerImage.getTop() + centerImage.getMeasuredHeight() / 2;
        }

        public Object getTag(int viewKey) {
            return itemView.getTag(viewKey);
        }

        public float getTopRatio() {
            float viewHeight = ((View) itemView.getParent()).getMeasuredHeight();
            return itemView.getTop() / viewHeight;
        }

        /**
         * This undoes layoutTag's placement: left was set to ratioX * screenWidth - centerX, so
         * adding centerX back returns ratioX whenever the parent's width equals screenWidth and no
         * clamping happened.
         */
        public float getCenterXRatio() {
            float viewWidth = ((View) itemView.getParent()).getMeasuredWidth();
            return (itemView.getLeft() + getCenterX()) / viewWidth;
        }

        public float getCenterYRatio() {
            float viewHeight = ((View) itemView.getParent()).getMeasuredHeight();
            return (itemView.getTop() + getCenterY()) / viewHeight;
        }

        /**
         * Integer division happens first, so a height of 61 gives 30.0.
         */
        public float getHalfHeight() {
            return itemView.getMeasuredHeight() / 2;
        }

        public void resetState() {
            this.selected = false;
            iconView.setVisibility(View.VISIBLE);
            // The dot-first order takes the right-side resources, matching what layoutSide(false)
            // sets for that order.
            if (isLabelOnLeft()) {
                setIconBackground(rightBackgroundRes);
                summaryText.setBackgroundResource(rightTagRes);
            } else {
                setIconBackground(leftBackgroundRes);
                summaryText.setBackgroundResource(leftTagRes);
            }
        }

        /**
         * Builds the same child orders as layoutSide but pins the tag to an edge instead of
         * shifting it. The true case puts the icon, text and dot in that order and moves the tag
         * to x 0. The false case puts the dot, text and icon in that order, fixes the text height
         * at 24 dp, and sets left to the parent's right minus the tag width. That aligns the right
         * edges when the parent starts at x 0. Both cases reload the icon and restyle it for the
         * new side.
         */
        public void attachLabel(boolean left) {
            if (left) {
                labelWrapper.removeAllViews();
                labelWrapper.addView(iconContainer);
                labelWrapper.addView(summaryText);
                labelWrapper.addView(centerImage);
                itemView.setLeft(0);
                summaryText.setBackgroundResource(leftTagRes);
                if (!TextUtils.isEmpty(iconUrl)) {
                    BaseHhzImageLoader.loadImage(iconView, iconUrl);
                } else {
                    BaseHhzImageLoader.loadResourceImage(iconView, defaultIconRes);
                }
                setIconBackground(leftBackgroundRes);
                if (listenerEnabled) {
                    resetState();
                }
            } else {
                float itemViewLeft = ((View)itemView.getParent()).getRight() - itemView.getWidth();
                LinearLayout.LayoutParams summaryLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ScreenUtils.dpToPx(24.0f));
                labelWrapper.removeAllViews();
                summaryText.setLayoutParams(summaryLp);
                labelWrapper.addView(centerImage);
                labelWrapper.addView(summaryText);
                labelWrapper.addView(iconContainer);
                itemView.setLeft((int)itemViewLeft);
                summaryText.setBackgroundResource(rightTagRes);
                if (!TextUtils.isEmpty(iconUrl)) {
                    BaseHhzImageLoader.loadImage(iconView, iconUrl);
                } else {
                    BaseHhzImageLoader.loadResourceImage(iconView, defaultIconRes);
                }
                setIconBackground(rightBackgroundRes);
                if (listenerEnabled) {
                    resetState();
                }
            }
        }

        /**
         * The listener is attached to the icon area whatever enabled is; the flag only controls
         * whether later side changes call resetState.
         */
        public void setIconClickListener(boolean enabled, View.OnClickListener clickListener) {
            listenerEnabled = enabled;
            iconContainer.setOnClickListener(clickListener);
        }

        /**
         * Picks the text and icon-area resources from pictype. Types 12, and 13 without an icon,
         * use plain tag drawables and a 0 icon background, which hides the icon area. Types 13
         * with an icon, and 23, use a round icon loaded from the tag. Types 15 to 18 and any other
         * value load the tag icon, or fall back to a per-type default resource, with the fallback
         * for other values matching 18. Fields a branch does not assign keep their values from any
         * earlier bind.
         */
        public void bindTag(int pictype, ImageTagEntity tag) {
            if (pictype == 12) {
                leftBackgroundRes = 0;
                rightBackgroundRes = 0;
                leftTagRes = leftTagDrawable;
                rightTagRes = rightTagDrawable;
            } else if (pictype == 13) {
                if (!TextUtils.isEmpty(tag.getTagIcon())) {
                    iconUrl = tag.getTagIcon();
                    iconView.setRoundAsCircle(true);
                    leftTagRes = leftTagIconDrawable;
                    rightTagRes = rightTagIconDrawable;
                    leftBackgroundRes = leftPhotoTagDrawable;
                    rightBackgroundRes = rightPhotoTagDrawable;
                    BaseHhzImageLoader.loadImage(iconView, iconUrl);
                    iconView.setVisibility(View.VISIBLE);
                } else {
                    leftBackgroundRes = 0;
                    rightBackgroundRes = 0;
                    leftTagRes = leftTagDrawable;
                    rightTagRes = rightTagDrawable;
                }
            } else if (pictype == 23) {
                iconUrl = tag.getTagIcon();
                iconView.setRoundAsCircle(true);
                leftTagRes = leftTagIconDrawable;
                rightTagRes = rightTagIconDrawable;
                leftBackgroundRes = leftPhotoTagDrawable;
                rightBackgroundRes = rightPhotoTagDrawable;
                BaseHhzImageLoader.loadImage(iconView, iconUrl);
                iconView.setVisibility(View.VISIBLE);
            } else if (pictype == 15) {
                leftTagRes = leftTagIconDrawable;
                rightTagRes = rightTagIconDrawable;
                leftBackgroundRes = leftPhotoTagDrawable;
                rightBackgroundRes = rightPhotoTagDrawable;
                defaultIconRes = R.mipmap.hhz_lib_pic_looker_icon_tag_goods;
                iconUrl = tag.getTagIcon();
                if (!TextUtils.isEmpty(iconUrl)) {
                    BaseHhzImageLoader.loadImage(iconView, iconUrl);
                } else {
                    BaseHhzImageLoader.loadResourceImage(iconView, defaultIconRes);
                }
                iconView.setVisibility(View.VISIBLE);
            } else if (pictype == 16) {
                leftTagRes = leftTagIconDrawable;
                rightTagRes = rightTagIconDrawable;
                leftBackgroundRes = leftPhotoTagDrawable;
                rightBackgroundRes = rightPhotoTagDrawable;
                defaultIconRes = R.mipmap.hhz_lib_pic_looker_icon_tag_place;
                iconUrl = tag.getTagIcon();
                if (!TextUtils.isEmpty(iconUrl)) {
                    BaseHhzImageLoader.loadImage(iconView, iconUrl);
                } else {
                    BaseHhzImageLoader.loadResourceImage(iconView, defaultIconRes);
                }
                iconView.setVisibility(View.VISIBLE);
            } else if (pictype == 17) {
                leftTagRes = leftTagIconDrawable;
                rightTagRes = rightTagIconDrawable;
                leftBackgroundRes = leftPhotoTagDrawable;
                rightBackgroundRes = rightPhotoTagDrawable;
                defaultIconRes = R.mipmap.hhz_lib_pic_looker_icon_tag_space;
                iconUrl = tag.getTagIcon();
                if (!TextUtils.isEmpty(iconUrl)) {
                    BaseHhzImageLoader.loadImage(iconView, iconUrl);
                } else {
                    BaseHhzImageLoader.loadResourceImage(iconView, defaultIconRes);
                }
                iconView.setVisibility(View.VISIBLE);
            } else if (pictype == 18) {
                leftTagRes = leftTagIconDrawable;
                rightTagRes = rightTagIconDrawable;
                leftBackgroundRes = leftPhotoTagDrawable;
                rightBackgroundRes = rightPhotoTagDrawable;
                defaultIconRes = R.mipmap.hhz_lib_pic_looker_icon_tag_things;
                iconUrl = tag.getTagIcon();
                if (!TextUtils.isEmpty(iconUrl)) {
                    BaseHhzImageLoader.loadImage(iconView, iconUrl);
                } else {
                    BaseHhzImageLoader.loadResourceImage(iconView, defaultIconRes);
                }
                iconView.setVisibility(View.VISIBLE);
            } else {
                leftTagRes = leftTagIconDrawable;
                rightTagRes = rightTagIconDrawable;
                leftBackgroundRes = leftPhotoTagDrawable;
                rightBackgroundRes = rightPhotoTagDrawable;
                defaultIconRes = R.mipmap.hhz_lib_pic_looker_icon_tag_things;
                iconUrl = tag.getTagIcon();
                if (!TextUtils.isEmpty(iconUrl)) {
                    BaseHhzImageLoader.loadImage(iconView, iconUrl);
                } else {
                    BaseHhzImageLoader.loadResourceImage(iconView, defaultIconRes);
                }
                iconView.setVisibility(View.VISIBLE);
            }
            // An aspect of 1 picks the left text background and any other value the right one; the
            // icon background below is always the right-side resource.
            if (tag.getAspect() == 1) {
                summaryText.setBackgroundResource(leftTagRes);
            } else {
                summaryText.setBackgroundResource(rightTagRes);
            }
            setIconBackground(rightBackgroundRes);
        }

        public void setTag(int key, Object tag) {
            itemView.setTag(key, tag);
        }

        public void setSummaryText(String text, boolean showAll) {
            // TextUtils.isEmpty treats null as empty, so null also clears the label.
            if (TextUtils.isEmpty(text)) {
                summaryText.setText("");
            } else {
                // Unless showAll is set, longer text keeps its first 15 chars plus "...", so 20
                // characters become 18.
                if (!showAll && text.length() > 15) {
                    text = text.substring(0, 15) + "...";
                }
                summaryText.setText(text);
            }
        }

        /**
         * GONE removes the icon area from the LinearLayout's measurement, so the text moves to the
         * edge instead of leaving a gap.
         */
        public void setIconBackground(int resID) {
            if (resID == 0) {
                iconContainer.setVisibility(View.GONE);
            } else {
                iconContainer.setVisibility(View.VISIBLE);
                iconContainer.setBackgroundResource(resID);
            }
        }

        /**
         * Rebuilds the child order and shifts the tag by the text and icon widths, so the dot
         * keeps its position on screen. For example, a left of 500 with 200 px of text and a 40 px
         * icon becomes 260 in the true case. The widths come from getWidth, which is 0 before the
         * view has been laid out, so in layoutTag the shift is zero and layoutTag sets left itself
         * afterwards.
         */
        public void layoutSide(boolean left) {
            if (left) {
                float itemViewLeft = itemView.getLeft() - summaryText.getWidth() - iconContainer.getWidth();
                labelWrapper.removeAllViews();
                labelWrapper.addView(iconContainer);
                labelWrapper.addView(summaryText);
                labelWrapper.addView(centerImage);
                itemView.setLeft((int)itemViewLeft);
                summaryText.setBackgroundResource(leftTagRes);
                if (!TextUtils.isEmpty(iconUrl)) {
                    BaseHhzImageLoader.loadImage(iconView, iconUrl);
                } else {
                    BaseHhzImageLoader.loadResourceImage(iconView, defaultIconRes);
                }
                setIconBackground(leftBackgroundRes);
                if (listenerEnabled) {
                    resetState();
                }
            } else {
                float itemViewLeft = itemView.getLeft() + summaryText.getWidth() + iconContainer.getWidth();
                LinearLayout.LayoutParams summaryLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ScreenUtils.dpToPx(24.0f));
                labelWrapper.removeAllViews();
                summaryText.setLayoutParams(summaryLp);
                labelWrapper.addView(centerImage);
                labelWrapper.addView(summaryText);
                labelWrapper.addView(iconContainer);
                itemView.setLeft((int)itemViewLeft);
                summaryText.setBackgroundResource(rightTagRes);
                if (!TextUtils.isEmpty(iconUrl)) {
                    BaseHhzImageLoader.loadImage(iconView, iconUrl);
                } else {
                    BaseHhzImageLoader.loadResourceImage(iconView, defaultIconRes);
                }
                setIconBackground(rightBackgroundRes);
                if (listenerEnabled) {
                    resetState();
                }
            }
        }

        /**
         * True when the dot is the first child, which is the order set by layoutSide(false) and
         * attachLabel(false).
         */
        public boolean isLabelOnLeft() {
            return labelWrapper.getChildAt(0) == centerImage;
        }

        /**
         * Half the dot, using integer division, plus the text's measured width; this reflects the
         * last measure pass.
         */
        public float getLabelWidth() {
            return centerImage.getMeasuredWidth() / 2 + summaryText.getMeasuredWidth();
        }
    }
}
