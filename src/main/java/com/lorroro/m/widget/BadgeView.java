/*
 * A small count or dot badge that sits over another view. Given a target, init wraps the target in
 * a new FrameLayout, or reuses a FrameLayout parent whose only child is the target. For a
 * TabWidget it goes inside the tab at the given index instead. The badge adds itself hidden;
 * without a target it shows at once. show picks the text size, rebuilds FrameLayout params from
 * the position code and margins and makes the badge visible, while hide makes it gone, and both
 * keep the flag that isShown returns.
 */
package com.lorroro.m.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TabWidget;

import androidx.appcompat.widget.AppCompatTextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 小红点控件，独立于View之外，通过指定Gravity来停靠在指定View的上方
 */
public class BadgeView extends AppCompatTextView {
    /**
     * 默认背景颜色
     */
    private final static int DEFAULT_BACKGROUND_COLOR = Color.parseColor("#FF2741");

    /**
     * 上下文对象
     */
    private Context context;

    /**
     * 背景颜色(默认为红色)
     */
    protected int badgeBackgroundColor;

    /**
     * 位置
     */
    protected int badgePosition;

    /**
     * 水平边距
     */
    protected int horizontalBadgeMargin;

    /**
     * 垂直边距
     */
    protected int verticalBadgeMargin;

    /**
     * 可见性标记
     */
    private boolean visible;

    /**
     * 存放控件
     */
    private View target;

    /**
     * 存放位置
     */
    private int targetIndex;

    /**
     * Holder 背景绘图(默认是红色背景)
     */
    private ShapeDrawable backgroundDrawable;

    /* Animation显示渐变动画和隐藏渐变动画 */
    private Animation showAnimation, hideAnimation;

    /**
     * True for a non-empty string made only of digits and dots, such as "42", "1.5" or "1.2.3";
     * null and empty give false, and signs or spaces fail the match.
     */
    private static boolean isNumeric(String text) {

        if (TextUtils.isEmpty(text)) {
            return false;
        }

        Matcher isNum = Pattern.compile("[\\d.]+").matcher(text);
        if (isNum.matches()) {
            return true;
        }
        isNum = Pattern.compile("[\\d]+").matcher(text);
        if (isNum.matches()) {
            return true;
        }
        return false;
    }

    /**
     * 构造器
     *
     * @param context 上下文对象
     */
    public BadgeView(Context context) {
        // Passes no attributes, the platform text view style, no target and index 0, so init shows
        // the badge at once.
        this(context, null, android.R.attr.textViewStyle);
    }

    /**
     * 构造器
     *
     * @param context 上下文对象
     * @param target  控件
     */
    public BadgeView(Context context, View target) {
        // With a target, init wraps it and adds the badge hidden; show must be called before the
        // badge appears.
        this(context, null, android.R.attr.textViewStyle, target, 0);
    }

    /**
     * 构造器
     *
     * @param context 上下文对象
     * @param attrs   属性器
     */
    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    /**
     * 构造器
     *
     * @param context  上下文对象
     * @param attrs    属性器
     * @param defStyle 默认样式
     */
    public BadgeView(Context context, AttributeSet attrs, int defStyle) {
        // No target, so the badge is shown directly wherever it is added.
        this(context, attrs, defStyle, null, 0);
    }

    /**
     * 构造器
     *
     * @param context  上下文对象
     * @param attrs    属性器
     * @param defStyle 默认样式
     * @param target   控件
     * @param index    位置
     */
    public BadgeView(Context context, AttributeSet attrs, int defStyle, View target, int index) {
        super(context, attrs, defStyle);
        // init runs after the text view is built, because it calls text, background and visibility
        // setters on it.
        init(context, target, index);
    }

    /**
     * 为 Holder设置背景色
     *
     * @return BacgroundDrawable
     */
    private ShapeDrawable getDefaultBackground() {
        //圆形背景
        ShapeDrawable roundRect = new ShapeDrawable(new OvalShape());
        //设置背景
        roundRect.getPaint().setColor(this.badgeBackgroundColor);
        // Each call builds a new oval in the current color.
        return roundRect;
    }

    /**
     * 获取背景颜色
     *
     * @return Integer 背景颜色
     */
    public int getBadgeBackgroundColor() {
        return this.badgeBackgroundColor;
    }

    /**
     * 获取位置
     *
     * @return int 位置.<br>
     *         例如<br>
     *         <b>1 - 左上角</b><br>
     *         <b>2 - 右上角</b><br>
     */
    public int getBadgePosition() {
        // The value is one of the codes handled in applyLayoutParams, 1 to 6; init sets 2.
        return this.badgePosition;
    }

    /**
     * 获取水平边距
     *
     * @return int Badge's horizontalBadgeMargin
     */
    public int getHorizontalBadgeMargin() {
        return horizontalBadgeMargin;
    }

    /**
     * 获取控件对象
     *
     * @return target 控件对象.
     */
    public View getTarget() {
        return target;
    }

    /**
     * Returns Badge's verticalBadgeMargin.
     *
     * @return int Badge's verticalBadgeMargin.
     */
    public int getVerticalBadgeMargin() {
        return verticalBadgeMargin;
    }

    /**
     * 隐藏
     */
    public void hide() {
        // Hides at once, without animation.
        hide(false, null);
    }

    /**
     * 初始化
     *
     * @param context 上下文对象
     * @param target  控件
     * @param index   位置
     */
    private void init(Context context, View target, int index) {

        /* 上下文对象*/
        this.context = context;

        /* 存放控件 */
        this.target = target;

        /* Set the target index if we have one. 当前位置 */
        this.targetIndex = index;

        /* 默认初始化的相关配置，徽章的位置，背景颜色 */

        //水平的边际
        this.verticalBadgeMargin = this.horizontalBadgeMargin = dipToPx(5);

        //位置通过Gravity 设置
        this.badgePosition = 2;// 右上角

        // Set a default color. 背景颜色
        this.badgeBackgroundColor = BadgeView.DEFAULT_BACKGROUND_COLOR;

        // Set a default text. 文本样式
        this.setTypeface(Typeface.SANS_SERIF);
        // White sans-serif text is centred in the badge; the size set below is in sp, and show
        // resets it according to the text length.
        this.setTextColor(Color.WHITE);
        this.setTextSize(10);
        this.setGravity(Gravity.CENTER);


        //设置布局显示隐藏动画
        showAnimation = new AlphaAnimation(0, 1);
        showAnimation.setInterpolator(new DecelerateInterpolator());
        showAnimation.setDuration(200L);
        hideAnimation = new AlphaAnimation(1, 0);
        hideAnimation.setInterpolator(new AccelerateInterpolator());
        hideAnimation.setDuration(200L);


        //设置背景颜色
        this.setBackgroundResource(R.drawable.red_dot_shape);

        // The badge starts as not shown, so isShown is false until show runs; the branch below
        // calls show only when there is no target.
        this.visible = false;

        // Check if we have a target
        if (this.target != null) {//有控件
            // Apply the badge on the target
            this.attachToTarget(this.target);//去附着控件
        } else {//没有控件
            //直接 显示
            this.show();
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.TextView#isShown()
     */
    @Override
    public boolean isShown() {
        // Returns the flag set by show and hide, not the view's real on-screen state, so hiding an
        // ancestor does not change it.
        return this.visible;
    }

    /**
     * 背景颜色
     *
     * @param badgeBackgroundColor 背景颜色
     */
    public void setBadgeBackgroundColor(int badgeBackgroundColor) {
        //修改成员变量 然后重建背景
        this.badgeBackgroundColor = badgeBackgroundColor;
        this.backgroundDrawable = getDefaultBackground();
    }

    /**
     * 设置边距
     *
     * @param badgeMargin margin
     */
    public void setBadgeMargin(int badgeMargin) {
        //修改成员变量
        setMargins(badgeMargin, badgeMargin);
    }

    /**
     * 设置位置
     *
     * @param layoutPosition 位置 :<br>
     *                       <b>1 - 左上角</b><br>
     *                       <b>2 - 右上角</b><br>
     *                       <b>3 - 左下角</b><br>
     *                       <b>4 - 右下角</b><br>
     *                       <b>5 - 居中</b><br>
     *                       <b>6 - 靠右</b>
     */
    public void setBadgePosition(int layoutPosition) {
        //修改成员变量
        this.badgePosition = layoutPosition;
    }

    /**
     * Sets width and height to twice the radius in dp: radius 4 gives 8 dp, which is 16 px at
     * density 2. getLayoutParams must already be non-null, as it is once the badge is in a
     * container.
     */
    public void setOvalShape(float radius){
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = dipToPx(radius *2);
        layoutParams.width = dipToPx(radius *2);
        setBackgroundResource(R.drawable.red_dot_shape);
        requestLayout();
    }

    /**
     * 设置文本
     *
     * @param text 文本内容
     * @param type 类型.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {

        String link = text.toString();

        if (isNumeric(link)) {
            int actualNum;
            try {
                // Strings with a dot, such as "1.5", or digit strings beyond int range, such as
                // "3000000000", pass isNumeric but fail to parse, and are shown as given.
                actualNum = Integer.parseInt(link);
            } catch (NumberFormatException e) {
                //非整数(如含小数点)时按原文显示
                super.setText(text, type);
                return;
            }
            // Integer text above 99 is capped: "150" shows as "99", while "42" stays as it is.
            if (actualNum > 99) {
                super.setText("99", type);
            } else {
                super.setText(text, type);
            }
        } else {
            super.setText(text, type);
        }
    }

    /**
     * 显示
     */
    public void show() {
        show(false, null);
    }

    /**
     * 展示
     *
     * @param animate   是否显示动画
     * @param animation 动画
     */
    private void show(boolean animate, Animation animation) {

        // Text longer than two characters, such as "1.5", gets 8 sp; anything shorter gets 10 sp.
        if (!TextUtils.isEmpty(getText()) && getText().length() > 2) {
            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
        } else {
            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        }

        //为 Holder设置背景色(ShapeDrawable)
        if (this.getBackground() == null) {
            if (this.backgroundDrawable == null) {
                this.backgroundDrawable = getDefaultBackground();
            }
        }

        //设置布局参数
        this.applyLayoutParams();

        // The public show passes false, so no animation starts from it.
        if (animate) {
            this.startAnimation(animation);
        }

        this.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(this, View.VISIBLE);
        // This flag is the value isShown reports.
        this.visible = true;
    }

    /**
     * 设置目标控件
     *
     * @param target 目标控件
     */
    private void attachToTarget(View target) {
        //成员变量保存控件
        this.target = target;

        // The target's own params go to the new container, so the wrapper takes the target's place
        // with the same size rules, and the target then fills the container.
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        //父容器
        ViewParent targetParentRef = target.getParent();

        //容器
        FrameLayout container = new FrameLayout(this.context);

        // For a TabWidget the badge goes over the tab at targetIndex, which must be a ViewGroup,
        // and the wrapper is added inside that tab rather than around it.
        if (target instanceof TabWidget) {
            target = ((TabWidget)target).getChildTabViewAt(this.targetIndex);
            this.target = target;
            //添加容器
            ((ViewGroup)target).addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            //F停靠容器
            this.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this, View.GONE);
            // The badge is added hidden and stays hidden until show runs.
            container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            // TODO Verify that parent is indeed a ViewGroup
            //父类
            final ViewGroup group = (ViewGroup)targetParentRef;
            //索引 在父布局的位置
            int index = group.indexOfChild(target);

            //如果是的Frameslayout容器
            if (group instanceof FrameLayout && group.getChildCount() == 1) {
                //赋值
                container = (FrameLayout)group;
            } else {
                //存在父容器
                //父容器设置
                group.removeView(target);

                //系统装载
                group.addView(container, index, lp);
                //容器添加控件
                container.addView(target);
                //控件设置属性
                target.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }

            //F停靠容器
            this.setVisibility(View.GONE);
            // The badge is added after the target, so it draws above it; when the FrameLayout is
            // reused, the existing parent, whose only child is the target, receives the badge
            // directly.
            VdsAgent.onSetViewVisibility(this, View.GONE);
            //将控件添加到 container 中去。
            container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            //父控件刷新
            group.invalidate();
        }
    }

    /**
     * 隐藏
     *
     * @param animate   是否显示动画
     * @param animation 动画
     */
    private void hide(boolean animate, Animation animation) {
        // Visibility changes before any animation starts; the public hide passes no animation.
        this.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(this, View.GONE);
        if (animate) {
            this.startAnimation(animation);
        }
        this.visible = false;
    }

    /**
     * 应用布局参数
     */
    protected void applyLayoutParams() {
        //拿到控件的布局属性
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        //创建徽章的布局属性

        FrameLayout.LayoutParams badgeLp =
                (layoutParams != null && (layoutParams instanceof ViewGroup.MarginLayoutParams))
                        ? (FrameLayout.LayoutParams)layoutParams : new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

        // With text, the height is 14 dp rounded and the width is 4 dp more, truncated: at density
        // 2 that is 28 by 36 px. Without text the current size is kept, such as one set by
        // setOvalShape. Existing margin params are reused by casting them to FrameLayout params,
        // which holds when the badge sits inside a FrameLayout.
        if (!TextUtils.isEmpty(getText())) {
            badgeLp.height = dpToPx(getContext(), 14);
            badgeLp.width = badgeLp.height + dipToPx(4);
        }

        //徽章的停放位置
        switch (this.badgePosition) {
            // Each corner code sets the matching gravity and applies the stored margins on the two
            // sides touching that corner. With the default code 2 and 5 dp margins, the badge sits
            // top-right, 5 dp in from the top and right edges.
            case 1: // 左上角
                badgeLp.gravity = Gravity.TOP | Gravity.LEFT;
                badgeLp.setMargins(this.horizontalBadgeMargin, this.verticalBadgeMargin, 0, 0);
                break;
            case 2: // 右上角
                badgeLp.gravity = Gravity.TOP | Gravity.RIGHT;
                badgeLp.setMargins(0, this.verticalBadgeMargin, this.horizontalBadgeMargin, 0);
                break;
            case 3: // 左下角
                badgeLp.gravity = Gravity.BOTTOM | Gravity.LEFT;
                badgeLp.setMargins(this.horizontalBadgeMargin, 0, 0, this.verticalBadgeMargin);
                break;
            case 4: // 右下角
                badgeLp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                badgeLp.setMargins(0, 0, this.horizontalBadgeMargin, this.verticalBadgeMargin);
                break;
            // Codes 5 and 6 clear all margins.
            case 5: // 居中
                badgeLp.gravity = Gravity.CENTER;
                badgeLp.setMargins(0, 0, 0, 0);
                break;
            case 6: // 靠右
                badgeLp.gravity = Gravity.RIGHT;
                badgeLp.setMargins(0, 0, 0, 0);
                break;
            // Any other code leaves the gravity and margins as the reused params had them.
            default:
                break;
        }

        //为控件设置布局参数
        this.setLayoutParams(badgeLp);
    }

    /**
     * 设置边距
     *
     * @param horizontalMargin 水平的边距
     * @param verticalMargin   垂直的边距
     */
    public void setMargins(int horizontalMargin, int verticalMargin) {
        // The margins are only stored here; they take effect at the next show, which rebuilds the
        // layout params.
        this.horizontalBadgeMargin = horizontalMargin;
        this.verticalBadgeMargin = verticalMargin;
    }

    /**
     * 分辨率调整
     *
     * @param dip 期望调整的尺寸大小 单位dp
     *
     * @return 转换后的px
     */
    private int dipToPx(float dip) {
        Resources r = getResources();

        // applyDimension gives a float that the cast truncates: 5 dp at density 1.5 is 7.5, so 7
        // px.
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, r.getDisplayMetrics());
    }

    public int dpToPx(Context context, float value) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds instead of truncating: 5 dp at density 1.5 gives 8 px, one more than
        // dipToPx gives.
        return (int) (value * scale + 0.5f);
    }
}
