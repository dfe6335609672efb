/*
 * Sizes a tag overlay to an image and places tag label views over it at fractional positions. Each
 * constructor, reached through a factory, fixes viewWidth and viewHeight from one of four sources:
 * the screen width with a bitmap's aspect ratio, the bitmap fitted to the root's laid-out size, a
 * given image size, or explicit maxima. Every later placement uses that frame. A ViewHolder
 * inflates one tag whose labelWrapper orders icon frame, summary text and center image, and
 * reversing that order flips the label to the other side of the dot. placeChild and placeChildAt
 * measure a holder, compute its left and top, shrink its text on overflow, and add it to the
 * container.
 */
package com.lorroro.m.widget.tagView;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.entity.PhotoTag;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.lorroro.piclooker.ui.sticker.FontDraggableRootView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@Deprecated
public class DraggableViewHelper {
    /**
     * Tags are added to and removed from this view, and getChildHolders reads the holders back
     * from its children's view tags.
     */
    FontDraggableRootView container;
    View imageView;
    /**
     * viewWidth and viewHeight are the placement frame in pixels. In the deferred listener
     * constructor they stay 0 until layoutImage runs.
     */
    private int viewWidth;
    private int viewHeight;
    private int spacing = 0;
    float density;

    /**
     * Uses the display width and the bitmap's aspect ratio. For example, a 1080 px screen and a
     * 2000x1000 bitmap give ratio 2.0 and viewHeight 540. The outer root becomes max(1080, 540) =
     * 1080 tall, so it is at least square, while rootView and the image are 540 tall.
     */
    private DraggableViewHelper(FrameLayout root, FontDraggableRootView rootView, View imageView, Bitmap bitmap) {
        this.container = rootView;
        this.imageView = imageView;
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        density = dm.density;
        viewWidth = dm.widthPixels;
        float ratio = bitmap.getWidth() * 1.0f / bitmap.getHeight();
        // viewHeight is assigned inside the Math.max argument, so it is set before rootHeight is
        // chosen.
        int rootHeight = Math.max(viewWidth, viewHeight = (int) (viewWidth / ratio));
        root.getLayoutParams().height = rootHeight;
        rootView.getLayoutParams().height = viewHeight;
        imageView.getLayoutParams().height = viewHeight;
        if (imageView instanceof HhzImageView) {
            ((HhzImageView) imageView).setImageBitmap(bitmap);
        }
        root.requestLayout();
    }

    public static DraggableViewHelper ofBitmap(FrameLayout root, FontDraggableRootView rootView, View imageView, Bitmap bitmap) {
        return new DraggableViewHelper(root, rootView, imageView, bitmap);
    }

    /**
     * Unlike ofBitmap, sizing here depends on the root's laid-out size and may run later; the
     * listener is told once it has run.
     */
    public static DraggableViewHelper ofBitmapWithListener(FrameLayout root, FontDraggableRootView rootView, View imageView, Bitmap bitmap, OnGlobalLayoutFinishListener listener) {
        return new DraggableViewHelper(root, rootView, imageView, bitmap, listener);
    }

    public static DraggableViewHelper ofUrl(FrameLayout root, FontDraggableRootView rootView, View imageView, String url, int destImgWidth, int destImgHeight) {
        return new DraggableViewHelper(root, rootView, imageView, url, destImgWidth, destImgHeight);
    }

    public static DraggableViewHelper ofUrlWithPadding(FrameLayout root, FontDraggableRootView rootView, View imageView, String url, int destImgWidth, int destImgHeight, boolean notUse40dp) {
        return new DraggableViewHelper(root, rootView, imageView, url, destImgWidth, destImgHeight, notUse40dp);
    }

    public static DraggableViewHelper ofSize(FontDraggableRootView container, View imageView, int maxWidth, int maxHeight) {
        return new DraggableViewHelper(container, imageView, maxWidth, maxHeight);
    }

    /**
     * Used as the iconFrame click handler set in placeChild, so tapping a tag's frame removes that
     * tag.
     */
    private void onChildRemoveClick(ViewHolder viewHolder, View v) {
        removeChild(viewHolder);
    }

    /**
     * The same removal, wired by placeChildAt only when it is called in edit mode.
     */
    private void onChildRemoveClickEdit(ViewHolder viewHolder, View v) {
        removeChild(viewHolder);
    }

    /**
     * A position as fractions of the frame's width and height. A value of -1 on an axis means that
     * axis is unknown, and placeChild then chooses it at random.
     */
    public static class RatioPoint {
        private float ratioX = -1;
        private float ratioY = -1;

        public RatioPoint(float ratioX, float ratioY) {
            this.ratioX = ratioX;
            this.ratioY = ratioY;
        }

        public float getRatioX() {
            return ratioX;
        }

        public float getRatioY() {
            return ratioY;
        }
    }

    /**
     * placeChild asks holders that implement this for a saved position. Holders that don't
     * implement it, or that return null, are placed randomly.
     */
    public interface LocalInfo {
        RatioPoint getPosition();
    }

    /**
     * Holds one inflated tag view. Its root's view tag points back to this holder, so fromView can
     * recover it from a container child. The left and right background fields are chosen by
     * bindTag and applied by showTag, hideTag and the side-switching methods according to the
     * current child order.
     */
    public static class ViewHolder {
        public int zOrder = 1;

        int defaultIconRes = 0;
        String iconUrl = "";
        View root;
        ImageView centerImage;
        TextView summaryText;
        HhzImageView iconView;
        LinearLayout labelWrapper;
        FrameLayout iconFrame;
        /**
         * True while the frame shows a delete icon in place of its normal background; set by
         * hideTag and cleared by showTag.
         */
        boolean hidden;
        /**
         * Set by setEditMode. When true, moveToSide and placeTagSide call showTag after
         * reordering, which also clears hidden.
         */
        boolean editable;
        /**
         * A value of 0 means there is no frame background, and setFrameBackground then hides
         * iconFrame.
         */
        int leftFrameBg = 0;
        int rightFrameBg = 0;
        int rightTextBg = 0;
        int leftTextBg = 0;
        int deleteLeftIcon = R.mipmap.icon_del_tag_left;
        int deleteRightIcon = R.mipmap.icon_del_tag_right;
        int leftTagDrawable = R.drawable.hhz_lib_pic_looker_left_tag;
        int rightTagDrawable = R.drawable.hhz_lib_pic_looker_right_tag;
        int leftTagIconDrawable = R.drawable.hhz_lib_pic_looker_left_tag_with_icon;
        int rightTagIconDrawable = R.drawable.hhz_lib_pic_looker_right_tag_with_icon;
        int leftBgDrawable = R.drawable.bg_photo_tag_left;
        int rightBgDrawable = R.drawable.bg_photo_tag_right;

        public ViewHolder(ViewGroup parent, boolean isEditMode) {
            // The view is inflated without being attached; the helper adds root to the container
            // when it is placed.
            root = LayoutInflater.from(parent.getContext()).inflate(R.layout.draggable_child_view, null, false);
            centerImage = root.findViewById(R.id.centerImg);
            iconView = root.findViewById(R.id.ivIcon);
            summaryText = root.findViewById(R.id.summeryText);
            labelWrapper = root.findViewById(R.id.labelWrapper);
            iconFrame = root.findViewById(R.id.flIcon);
            centerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isEditMode) {
                        // 点击中心图标时切换标签朝向,空间不足时贴边放置
                        View parent = (View) root.getParent();
                        labelWrapper.requestLayout();
                        if (isOnLeft()) {
                            // If the free space left of the tag exceeds the text width minus 2 px,
                            // the label shifts left by its own width. Otherwise it is pinned to
                            // the left edge. For example, with left 150 and text 120, 150 > 118,
                            // so moveToSide(true) runs.
                            if (root.getLeft() > summaryText.getWidth() - 2) {
                                moveToSide(true);
                            } else {
                                placeTagSide(true);
                            }
                        } else {
                            // This mirrors the left case, using the space between the tag's right
                            // edge and the parent's width.
                            if ((parent.getWidth() - root.getRight()) > summaryText.getWidth() - 2) {
                                moveToSide(false);
                            } else {
                                placeTagSide(false);
                            }
                        }
                    }
                }
            });
            root.setTag(this);
        }

        public boolean isOnLeft() {
            // True when the center image is the first child, meaning the label extends to the
            // right of the dot. The false variants of moveToSide and placeTagSide produce this
            // order, and their true variants produce the reverse.
            return labelWrapper.getChildAt(0) == centerImage;
        }

        public void setSummary(String summary, boolean hideIcon) {
            // Null or empty input clears the text.
            if (TextUtils.isEmpty(summary)) {
                summaryText.setText("");
            } else {
                // Names over 15 characters keep their first 15 characters plus "...", so a
                // 20-character name shows as 18 characters.
                if (summary.length() > 15) {
                    summary = summary.substring(0, 15) + "...";
                }
                summaryText.setText(summary);
            }
        }

        /**
         * Picks the text and frame backgrounds for the tag type and loads the icon. leftTextBg and
         * rightFrameBg are the pair that showTag applies when isOnLeft is true, and the last two
         * lines apply exactly that pair. Types 15 to 18 and any unlisted type fall back to a
         * bundled icon resource when tag_icon is empty.
         */
        public void bindTag(int type, PhotoTag photoTag) {
            // Type 12 uses no frame background, so iconFrame is hidden and only the text
            // background shows.
            if (type == 12) {
                leftFrameBg = 0;
                rightFrameBg = 0;
                leftTextBg = rightTagDrawable;
                rightTextBg = leftTagDrawable;
            } else if (type == 13) {
                // With no tag_icon, type 13 is laid out like type 12.
                if (!TextUtils.isEmpty(photoTag.tag_icon)) {
                    iconUrl = photoTag.tag_icon;
                    iconView.setRoundAsCircle(true);
                    leftTextBg = rightTagIconDrawable;
                    rightTextBg = leftTagIconDrawable;
                    leftFrameBg = leftBgDrawable;
                    rightFrameBg = rightBgDrawable;
                    BaseHhzImageLoader.loadImage(iconView, iconUrl);
                    iconView.setVisibility(View.VISIBLE);
                } else {
                    leftFrameBg = 0;
                    rightFrameBg = 0;
                    leftTextBg = rightTagDrawable;
                    rightTextBg = leftTagDrawable;
                }
            } else if (type == 23) {
                // Type 23 loads tag_icon without checking it and has no default icon resource.
                iconUrl = photoTag.tag_icon;
                iconView.setRoundAsCircle(true);
                leftTextBg = rightTagIconDrawable;
                rightTextBg = leftTagIconDrawable;
                leftFrameBg = leftBgDrawable;
                rightFrameBg = rightBgDrawable;
                BaseHhzImageLoader.loadImage(iconView, iconUrl);
                iconView.setVisibility(View.VISIBLE);
            } else if (type == 15) {
                leftTextBg = rightTagIconDrawable;
                rightTextBg = leftTagIconDrawable;
                leftFrameBg = leftBgDrawable;
                rightFrameBg = rightBgDrawable;
                defaultIconRes = R.mipmap.icon_tag_goods;
                iconUrl = photoTag.tag_icon;
                if (!TextUtils.isEmpty(iconUrl)) {
                    BaseHhzImageLoader.loadImage(iconView, iconUrl);
                } else {
                    BaseHhzImageLoader.loadResourceImage(iconView, defaultIconRes);
                }
                iconView.setVisibility(View.VISIBLE);
            } else if (type == 16) {  // 地点
                leftTextBg = rightTagIconDrawable;
                rightTextBg = leftTagIconDrawable;
                leftFrameBg = leftBgDrawable;
                rightFrameBg = rightBgDrawable;
                defaultIconRes = R.mipmap.icon_tag_place;
                iconUrl = photoTag.tag_icon;
                if (!TextUtils.isEmpty(iconUrl)) {
                    BaseHhzImageLoader.loadImage(iconView, iconUrl);
                } else {
                    BaseHhzImageLoader.loadResourceImage(iconView, defaultIconRes);
                }
                iconView.setVisibility(View.VISIBLE);
            } else if (type == 17) {  // 空间
                leftTextBg = rightTagIconDrawable;
                rightTextBg = leftTagIconDrawable;
                leftFrameBg = leftBgDrawable;
                rightFrameBg = rightBgDrawable;
                defaultIconRes = R.mipmap.icon_tag_space;
                iconUrl = photoTag.tag_icon;
                if (!TextUtils.isEmpty(iconUrl)) {
                    BaseHhzImageLoader.loadImage(iconView, iconUrl);
                } else {
                    BaseHhzImageLoader.loadResourceImage(iconView, defaultIconRes);
                }
                iconView.setVisibility(View.VISIBLE);
            } else if (type == 18) { // 物品
                leftTextBg = rightTagIconDrawable;
                rightTextBg = leftTagIconDrawable;
                leftFrameBg = leftBgDrawable;
                rightFrameBg = rightBgDrawable;
                defaultIconRes = R.mipmap.icon_tag_things;
                iconUrl = photoTag.tag_icon;
                if (!TextUtils.isEmpty(iconUrl)) {
                    BaseHhzImageLoader.loadImage(iconView, iconUrl);
                } else {
                    BaseHhzImageLoader.loadResourceImage(iconView, defaultIconRes);
                }
                iconView.setVisibility(View.VISIBLE);
            } else {  //  其他
                // Any unlisted type gets the same treatment as type 18.
                leftTextBg = rightTagIconDrawable;
                rightTextBg = leftTagIconDrawable;
                leftFrameBg = leftBgDrawable;
                rightFrameBg = rightBgDrawable;
                defaultIconRes = R.mipmap.icon_tag_things;
                iconUrl = photoTag.tag_icon;
                if (!TextUtils.isEmpty(iconUrl)) {
                    BaseHhzImageLoader.loadImage(iconView, iconUrl);
                } else {
                    BaseHhzImageLoader.loadResourceImage(iconView, defaultIconRes);
                }
                iconView.setVisibility(View.VISIBLE);
            }
            summaryText.setBackgroundResource(leftTextBg);
            setFrameBackground(rightFrameBg);
        }

        /**
         * These ratio getters need root attached to a measured parent. Because the division is in
         * floats, a parent size of 0 yields Infinity or NaN instead of throwing.
         */
        public float getLeftRatio() {
            View parent = (View) root.getParent();
            float width = parent.getMeasuredWidth();
            return root.getLeft() / width;
        }

        public float getTopRatio() {
            View parent = (View) root.getParent();
            float height = parent.getMeasuredHeight();
            return root.getTop() / height;
        }

        /**
         * Adds the center image's offset to root's left. For example, with left 200, the image at
         * offset 0 and width 20, centerX is 10, and a parent width of 1000 gives 0.21.
         */
        public float getCenterXRatio() {
            View parent = (View) root.getParent();
            float width = parent.getMeasuredWidth();
            return (this.root.getLeft() + getCenterX()) / width;
        }

        public float getCenterYRatio() {
            View parent = (View) root.getParent();
            float height = parent.getMeasuredHeight();
            return (this.root.getTop() + getCenterY()) / height;
        }

        float getCenterX() {
            // The half-width uses integer division, so a width of 21 contributes 10.
            return (centerImage.getLeft() + centerImage.getMeasuredWidth() / 2);
        }

        float getCenterY() {
            return centerImage.getTop() + centerImage.getMeasuredHeight() / 2;
        }

        public float getHalfHeight() {
            // Integer division happens before the widening to float, so an odd height of 41 gives
            // 20.0.
            return root.getMeasuredHeight() / 2;
        }

        public static ViewHolder fromView(View view) {
            // Casts the view's default tag. It returns null for a view without a tag, which
            // showHiddenTags guards against.
            return (ViewHolder) view.getTag();
        }

        public void toggleTag() {
            if (hidden) {
                showTag();
            } else {
                hideTag();
            }
        }

        /**
         * Swaps the frame background for the delete icon that matches the current side and hides
         * the round icon. The text background is reapplied for that side.
         */
        public void hideTag() {
            hidden = true;
            iconView.setVisibility(View.GONE);
            if (isOnLeft()) {
                setFrameBackground(deleteRightIcon);
                summaryText.setBackgroundResource(leftTextBg);
            } else {
                setFrameBackground(deleteLeftIcon);
                summaryText.setBackgroundResource(rightTextBg);
            }
        }

        public void showTag() {
            hidden = false;
            iconView.setVisibility(View.VISIBLE);
            if (isOnLeft()) {
                setFrameBackground(rightFrameBg);
                summaryText.setBackgroundResource(leftTextBg);
            } else {
                setFrameBackground(leftFrameBg);
                summaryText.setBackgroundResource(rightTextBg);
            }
        }

        /**
         * Reorders the children and moves root's left edge by the label's width. For example, with
         * left 300, text 120 and frame 40, toLeft gives a new left of 140. The icon is reloaded
         * after removeAllViews, and the background pair for the new order is applied.
         */
        public void moveToSide(boolean toLeft) {
            if (toLeft) {
                int leftPosition = root.getLeft() - summaryText.getWidth() - iconFrame.getWidth();
                labelWrapper.removeAllViews();
                labelWrapper.addView(iconFrame);
                labelWrapper.addView(summaryText);
                labelWrapper.addView(centerImage);
                root.setLeft(leftPosition);

                summaryText.setBackgroundResource(rightTextBg);
                if (!TextUtils.isEmpty(iconUrl)) {
                    BaseHhzImageLoader.loadImage(iconView, iconUrl);
                } else {
                    BaseHhzImageLoader.loadResourceImage(iconView, defaultIconRes);
                }
                setFrameBackground(leftFrameBg);
                if (editable) {
                    showTag();
                }
            } else {
                final int leftPosition = root.getLeft() + summaryText.getWidth() + iconFrame.getWidth();
                // Only this branch resets the summary text to wrap width and a 24 dp height.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtils.dipToPx(root.getContext(), 24));
                labelWrapper.removeAllViews();
                summaryText.setLayoutParams(lp);
                labelWrapper.addView(centerImage);
                labelWrapper.addView(summaryText);
                labelWrapper.addView(iconFrame);
                root.setLeft(leftPosition);
                summaryText.setBackgroundResource(leftTextBg);
                if (!TextUtils.isEmpty(iconUrl)) {
                    BaseHhzImageLoader.loadImage(iconView, iconUrl);
                } else {
                    BaseHhzImageLoader.loadResourceImage(iconView, defaultIconRes);
                }
                setFrameBackground(rightFrameBg);
                if (editable) {
                    showTag();
                }
            }
        }

        /**
         * Pins the tag to an edge instead of shifting it. The left branch sets left 0. The right
         * branch sets left to the parent's right minus root's width, so 1080 - 300 gives 780.
         */
        public void placeTagSide(boolean isOnLeft) {
            if (isOnLeft) {
                // 向左边移动
                labelWrapper.removeAllViews();
                labelWrapper.addView(iconFrame);
                labelWrapper.addView(summaryText);
                labelWrapper.addView(centerImage);
                root.setLeft(0);
                summaryText.setBackgroundResource(rightTextBg);
                if (!TextUtils.isEmpty(iconUrl)) {
                    BaseHhzImageLoader.loadImage(iconView, iconUrl);
                } else {
                    BaseHhzImageLoader.loadResourceImage(iconView, defaultIconRes);
                }
                setFrameBackground(leftFrameBg);
                if (editable) {
                    showTag();
                }
            } else {
                // 向右边移动;
                View parent = (View) root.getParent();
                int desLeft = parent.getRight() - root.getWidth();
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtils.dipToPx(root.getContext(), 24));
                labelWrapper.removeAllViews();
                summaryText.setLayoutParams(lp);
                labelWrapper.addView(centerImage);
                labelWrapper.addView(summaryText);
                labelWrapper.addView(iconFrame);
                root.setLeft(desLeft);
                summaryText.setBackgroundResource(leftTextBg);
                if (!TextUtils.isEmpty(iconUrl)) {
                    BaseHhzImageLoader.loadImage(iconView, iconUrl);
                } else {
                    BaseHhzImageLoader.loadResourceImage(iconView, defaultIconRes);
                }
                setFrameBackground(rightFrameBg);
                if (editable) {
                    showTag();
                }
            }
        }

        /**
         * Android requires the key to be an application resource id and throws
         * IllegalArgumentException otherwise. getTagValue reads the value back with the same key.
         */
        public void setTagInfo(final int type, Object info) {
            root.setTag(type, info);
        }

        public float getTotalWidth() {
            // Text width plus half the center image, using integer division for the half.
            return summaryText.getMeasuredWidth() + centerImage.getMeasuredWidth() / 2;
        }

        public Object getTagValue(final int resId) {
            return root.getTag(resId);
        }

        /**
         * The listener goes on iconFrame, which placeChild uses to remove the tag.
         */
        public void setEditMode(ViewHolder viewHolder, boolean edit, View.OnClickListener onClickListener) {
            //设置可编辑
            editable = edit;
            //设置点击事件
            iconFrame.setOnClickListener(onClickListener);
        }

        /**
         * 0 hides the frame; any other value is applied as a background resource and the frame is
         * shown.
         */
        public void setFrameBackground(int bgLeftTag) {
            if (bgLeftTag == 0) {
                iconFrame.setVisibility(View.GONE);
            } else {
                iconFrame.setVisibility(View.VISIBLE);
                iconFrame.setBackgroundResource(bgLeftTag);
            }
        }
    }

    public interface OnGlobalLayoutFinishListener {
        /**
         * layoutImage posts this call to rootView, so it runs in a later main-thread message
         * rather than inside layoutImage.
         */
        void onLayoutFinished();
    }

    public int getChildCount() {
        return container.getChildCount();
    }

    public List<ViewHolder> getChildHolders() {
        // Builds one entry per container child, in child order. An entry is null for a child whose
        // view tag is not a holder.
        List<ViewHolder> viewHolders = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            View childView = container.getChildAt(i);
            viewHolders.add(ViewHolder.fromView(childView));
        }

        return viewHolders;
    }

    /**
     * 将处于删除状态的标签恢复显示,有恢复的返回true
     */
    public boolean showHiddenTags() {
        boolean changed = false;
        for (ViewHolder viewHolder : getChildHolders()) {
            // Children without a holder are skipped, and only tags currently in the delete state
            // are restored.
            if (viewHolder != null && viewHolder.hidden) {
                viewHolder.showTag();
                changed = true;
            }
        }
        return changed;
    }

    /**
     * 全部移除
     */
    public void clearViews() {
        container.removeAllViews();
    }

    /**
     * 放置孩子节点,有位置数据时依据比例定位,否则随机摆放
     */
    public void placeChild(ViewHolder viewHolder) {
        // 点击图标icon就会把此标签移除
        viewHolder.setEditMode(viewHolder, true, v -> onChildRemoveClick(viewHolder, v));
        // measure(0, 0) passes UNSPECIFIED specs on both axes, so the measured size is the tag's
        // natural size, which the steps below rely on.
        final View view = viewHolder.root;
        // 定位孩子
        view.measure(0, 0);
        float left;//view距相对父布局的左边位置
        final RatioPoint ratioPoint;
        if (viewHolder instanceof LocalInfo) {
            LocalInfo localInfo;
            localInfo = (LocalInfo) viewHolder;
            ratioPoint = localInfo.getPosition();
        } else {
            ratioPoint = null;
        }

        // A tag wider than the frame has its text shrunk by the excess. For example, with a 1080
        // frame, 1200 measured and text 900, the text becomes 780. The label side is flipped with
        // 50% chance and left is 0.
        if (view.getMeasuredWidth() > viewWidth) {
            // 如果长度大于viewwidth，要约束标签框 不让大于两边
            viewHolder.summaryText.setWidth(viewHolder.summaryText.getMeasuredWidth() - (view.getMeasuredWidth() - viewWidth));
            int toSide = new Random().nextInt(2);
            if (toSide == 0) {
                // 顺着原来状态不变
            } else {
                viewHolder.moveToSide(true);
            }
            left = 0;
        } else {
            // 摆放的位置而已
            int width = view.getMeasuredWidth();
            // With no usable x, left is uniform in [0, viewWidth - width), and the side flips with
            // 50% chance.
            if (ratioPoint == null || ratioPoint.getRatioX() == -1) {
                // 认为需要随机摆放
                float range = viewWidth - width;
                int toSide = new Random().nextInt(2);
                if (toSide == 0) {
                    // 顺着原来状态不变
                } else {
                    viewHolder.moveToSide(true);
                }
                left = range * new Random().nextFloat();
            } else {
                // 需要依据之前的数据定位
                int desX = (int) (ratioPoint.getRatioX() * viewWidth);
                // 邻近两边定位,以标签框定位,非图标
                if (desX < width) {// 放在左边
                    // Too close to the left edge, so the label is turned to extend right from
                    // desX. With a 1080 frame, ratioX 0.1 and width 300, desX is 108 and left is
                    // 108.
                    viewHolder.moveToSide(false);
                    left = desX;
                } else if (viewWidth - desX < width) {// 放在右边
                    // Too close to the right edge, so the label is turned to extend left. With
                    // ratioX 0.9, desX is 972, 1080 - 972 = 108 < 300, and left = 972 - 300 = 672.
                    viewHolder.moveToSide(true);
                    left = desX - width;
                } else {
                    // Otherwise desX is used as left and the current orientation is kept.
                    left = desX;
                }
            }
        }

        // 如果数据有缺失,重新分配一个随机值
        float top;
        // With no usable y, top is uniform in [0, viewHeight - height).
        if (ratioPoint == null || ratioPoint.getRatioY() == -1) {
            top = new Random().nextFloat() * (viewHeight - view.getMeasuredHeight());
        } else {
            // 依据之前的数据定位
            int desY = (int) (ratioPoint.getRatioY() * viewHeight);
            // Clamping keeps the tag inside the frame. desY within half a height of the top gives
            // 0, within half a height of the bottom aligns to the bottom, and otherwise centers on
            // desY. For example, viewHeight 800, height 60 and ratioY 0.5 give desY 400 and top
            // 370.
            float halfHeight = view.getMeasuredHeight() / 2;
            // 防止超过了边界
            if (desY < halfHeight) {
                top = 0;
            } else if (viewHeight - desY < halfHeight) {
                top = viewHeight - view.getMeasuredHeight();
            } else {
                top = desY - halfHeight;
            }
        }
        // The bounds are set directly before addView, and no layout params carry the position.
        view.setLeft((int) left);
        view.setTop((int) top);

        container.addView(view);
    }

    /**
     * Puts the center dot at (ratioX, ratioY) of the frame. toRight keeps the label to the right
     * of the dot and otherwise flips it left; in both cases the text is shrunk if the label would
     * cross an edge.
     */
    public void placeChildAt(ViewHolder viewHolder, float ratioX, float ratioY, boolean toRight, boolean isEditMode) {
        //在展示的过程中点击底部的图标icon就会把此标签移除
        if (isEditMode) {
            // Outside edit mode no remove handler is set here.
            viewHolder.setEditMode(viewHolder, true, v -> onChildRemoveClickEdit(viewHolder, v));
        }
        final View view = viewHolder.root;
        // 定位孩子
        view.measure(0, 0);
        int left;//view距相对父布局的左边位置
        int top;//view距相对父布局的顶部位置
        if (toRight) {
            // Aligns the dot's center with the target x. For example, with viewWidth 1000, ratioX
            // 0.9 and centerX 10, left is 890. A 200 px tag would then overflow by 90, so the text
            // shrinks by 90.
            left = (int) (ratioX * viewWidth - viewHolder.getCenterX());
            left = left < 0 ? 0 : left;
            if (view.getMeasuredWidth() + left > viewWidth) {
                viewHolder.summaryText.setWidth(viewHolder.summaryText.getMeasuredWidth() - (view.getMeasuredWidth() + left - viewWidth));
            }
        } else {
            viewHolder.moveToSide(true);
            // Left is chosen so the dot's center lands on the target. With ratioX 0.1, width 300
            // and a 20 px center image, left = 100 - 300 + 10 = -190, which is negative. The text
            // then shrinks by 300 - 110 = 190 and left becomes 0.
            left = (int) (ratioX * viewWidth) - view.getMeasuredWidth() + viewHolder.centerImage.getMeasuredWidth() / 2;
            if (left < 0) {
                viewHolder.summaryText.setWidth(viewHolder.summaryText.getMeasuredWidth() - (view.getMeasuredWidth() - (int) (ratioX * viewWidth + viewHolder.centerImage.getMeasuredWidth() / 2)));
                left = 0;
            }
        }
        // top
        top = (int) Math.max(0, Math.min(ratioY * viewHeight - viewHolder.getCenterY(), viewHeight - view.getMeasuredHeight()));
        // The top computed above centers the dot on ratioY * viewHeight, clamped to [0, viewHeight
        // - height]. For example, viewHeight 800, ratioY 0.95, centerY 15 and height 40 give
        // min(745, 760) = 745.
        view.setLeft(left);
        view.setTop(top);

        container.addView(view);
    }

    public void removeChild(ViewHolder viewHolder) {
        container.removeView(viewHolder.root);
    }

    /**
     * Fits the bitmap into the root's current size while keeping its aspect ratio. Landscape
     * images are first matched to the root width and portrait or square images to the root height,
     * then scaled down if the other side overflows. Each pair of inner branches computes the same
     * scale. For example, a 2000x1000 bitmap in a 1080x1200 root gives 1080x540, and a 1000x2000
     * bitmap gives 600x1200.
     */
    private void layoutImage(FrameLayout root, FontDraggableRootView rootView, View imageView, Bitmap bitmap, OnGlobalLayoutFinishListener listener) {
        float rootWidth = root.getWidth();
        float rootHeight = root.getHeight();
        float imageWidth = bitmap.getWidth();
        float imageHeight = bitmap.getHeight();
        float desWidth;
        float desHeight;
        if (imageWidth > imageHeight) {
            if (imageWidth > rootWidth) {
                desHeight = imageHeight / (imageWidth / rootWidth);
            } else {
                desHeight = imageHeight * (rootWidth / imageWidth);
            }

            if (desHeight > rootHeight) {
                desWidth = rootWidth / (desHeight / rootHeight);
                desHeight = rootHeight;
            } else {
                desWidth = rootWidth;
            }
        } else {
            if (imageHeight > rootHeight) {
                desWidth = imageWidth / (imageHeight / rootHeight);
            } else {
                desWidth = imageWidth * (rootHeight / imageHeight);
            }

            if (desWidth > rootWidth) {
                desHeight = rootHeight / (desWidth / rootWidth);
                desWidth = rootWidth;
            } else {
                desHeight = rootHeight;
            }
        }
        rootView.getLayoutParams().height = (int) desHeight;
        imageView.getLayoutParams().height = (int) desHeight;
        rootView.getLayoutParams().width = (int) desWidth;
        imageView.getLayoutParams().width = (int) desWidth;
        if (imageView instanceof HhzImageView) {
            ((HhzImageView) imageView).setImageBitmap(bitmap);
        }
        // The frame is updated so later placements use the fitted size.
        viewHeight = (int) desHeight;
        viewWidth = (int) desWidth;
        root.requestLayout();

        if (listener != null) {
            rootView.post(() -> listener.onLayoutFinished());
        }
    }

    /**
     * Uses the root's current size if it has one. Otherwise it waits for the first global layout,
     * and the listener removes itself so it fits the image only once. density is not set on this
     * path.
     */
    private DraggableViewHelper(FrameLayout root, FontDraggableRootView rootView, View imageView, Bitmap bitmap, OnGlobalLayoutFinishListener listener) {
        this.container = rootView;
        this.imageView = imageView;
        if (root.getWidth() != 0 || root.getHeight() != 0) {
            layoutImage(root, rootView, imageView, bitmap, listener);
        } else {
            root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    root.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    relayoutAfterLayout(DraggableViewHelper.this, root, rootView, imageView, bitmap, listener);
                }
            });
        }
    }

    static void relayoutAfterLayout(DraggableViewHelper viewHelper, FrameLayout root, FontDraggableRootView rootView,
                                    View imageView, Bitmap bitmap, OnGlobalLayoutFinishListener listener) {
        // Simply runs layoutImage on the given helper.
        viewHelper.layoutImage(root, rootView, imageView, bitmap, listener);
    }

    private DraggableViewHelper(FrameLayout root, FontDraggableRootView rootView, View imageView, String url, int destImgWidth, int destImgHeight) {
        this.container = rootView;
        this.imageView = imageView;
        int width = DisplayUtils.getScreenWidth();
        // Integer arithmetic: with a 1080 screen and an 800x600 target, height is 810. A target
        // width of 0 throws ArithmeticException.
        int height = width * destImgHeight / destImgWidth;
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        density = dm.density;
        viewWidth = dm.widthPixels;
        // The aspect ratio is recomputed against widthPixels, which gives 810 again in the same
        // example. The root height is then max(1080, 810) = 1080.
        viewHeight = (int) (viewWidth / ((float) width / height));
        root.getLayoutParams().height = Math.max(viewWidth, viewHeight);
        rootView.getLayoutParams().height = viewHeight;
        imageView.getLayoutParams().height = viewHeight;
        imageView.getLayoutParams().width = viewWidth;
        if (imageView instanceof HhzImageView) {
            BaseHhzImageLoader.loadImage(((HhzImageView) imageView), url);
        }
        root.requestLayout();
    }

    private DraggableViewHelper(FrameLayout root, FontDraggableRootView rootView, View imageView, String url, int destImgWidth, int destImgHeight, boolean notUse40dp) {
        this.container = rootView;
        this.imageView = imageView;
        // The frame is the screen width minus 40 dp unless notUse40dp is set. For example, a 1080
        // screen at density 3 gives 960, and an 800x600 target then gives a height of 720. Unlike
        // the other URL constructor, the root is not made at least square.
        if (!notUse40dp) {
            viewWidth = DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(imageView.getContext(), 40);
        } else {
            viewWidth = DisplayUtils.getScreenWidth();

        }
        viewHeight = viewWidth * destImgHeight / destImgWidth;
        root.getLayoutParams().height = viewHeight;
        rootView.getLayoutParams().height = viewHeight;
        imageView.getLayoutParams().height = viewHeight;
        if (imageView instanceof HhzImageView) {
            BaseHhzImageLoader.loadImage(((HhzImageView) imageView), url);
        }
        root.requestLayout();
    }

    /**
     * No views are resized and density is not set; only the placement frame is stored.
     */
    private DraggableViewHelper(FontDraggableRootView container, View imageView, int maxWidth, int maxHeight) {
        this.container = container;
        this.imageView = imageView;
        this.viewHeight = maxHeight;
        this.viewWidth = maxWidth;
    }
}
