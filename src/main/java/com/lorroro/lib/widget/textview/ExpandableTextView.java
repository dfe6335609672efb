/*
 * A vertical LinearLayout that limits its text to a maximum line count behind a toggle label and
 * animates its height when the toggle is clicked. setText or setHtmlText puts the text in the
 * content view and a cover copy, wraps links with CustomUrlSpan and sets pendingMeasure. The next
 * onMeasure then decides whether a toggle is needed and records both heights. onClick flips the
 * state, updates the label, icon and cover, and runs a ValueAnimator that drives the layout height
 * while touches are intercepted. expandStates keeps the state per adapter position, so
 * setText(text, position, command) restores it when the view is reused in a list.
 */
package com.lorroro.lib.widget.textview;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.lib.utils.R;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ExpandableTextView extends LinearLayout
        implements View.OnClickListener {

    private static final int DEFAULT_MAX_COLLAPSED_LINES = 5;
    private static final int DEFAULT_ANIM_DURATION = 200;

    // Join point for the click aspect woven into onClick
    private static JoinPoint.StaticPart clickStaticPart;

    static {
        preClinit();
    }

    /**
     * When true, the content is limited to maxCollapsedLines and the cover is shown. When false,
     * the full text is shown.
     */
    private boolean expanded = true;
    /**
     * Height of the full text with no line limit, padding included; it is set in onMeasure.
     */
    private int collapsedHeight;
    /**
     * Measured height of the whole layout with the line limit applied and the toggle and cover
     * visible.
     */
    private int expandedHeight;
    /**
     * Layout height minus content height, which is the space the toggle takes. The animation
     * subtracts it to get the content's max height.
     */
    private int contentOffset;
    /**
     * Adapter position, used as the key into expandStates.
     */
    private int position;

    private int maxCollapsedLines;
    private int contentTextColor;
    private int collapseExpandTextColor;
    private float contentTextSize;
    private float collapseExpandTextSize;
    private int animDuration;
    private int collapseExpandGravity;
    private boolean needCollapseDrawable;
    private  int drawableGravity;

    private String collapseText;
    private String expandText;

    private Drawable collapseDrawable;
    private Drawable expandDrawable;
    protected TextView mTvExpandCollapse;
    protected TextView mTvContent;
    protected TextView mTvContentCover;

    private SparseBooleanArray expandStates;
    private OnExpandStateChangeListener expandStateListener;

    //是否拦截事件，用于动画执行中
    private boolean interceptTouch;
    /**
     * Set by setText and setHtmlText and consumed by the next onMeasure, so the line check runs
     * once for each new text.
     */
    private boolean pendingMeasure;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    @TargetApi(11)
    public ExpandableTextView(Context context,
                              AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    /**
     * Builds the static join point that describes onClick(View), which onClick passes to the click
     * aspect. It runs once, from the static initializer.
     */
    private static void preClinit() {
        Factory factory = new Factory("ExpandableTextView.java", ExpandableTextView.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorroro.lib.widget.textview.ExpandableTextView",
                        "android.view.View", "view", "", "void"), 0);
    }

    @Override
    protected void onFinishInflate() {
        initViews();
    }

  /*总动画期间拦截事件*/
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returns true between a click and the animation's end, so the layout takes every touch
        // and the links and toggle get none.
        return interceptTouch;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without new text this is a plain measure. A GONE view is skipped and leaves
        // pendingMeasure set, so the check runs once the view is visible.
        if (!pendingMeasure || getVisibility() == View.GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        pendingMeasure = false;
        // The toggle and cover are hidden first so the first pass measures the content alone with
        // no line limit.
        mTvExpandCollapse.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTvExpandCollapse, View.GONE);
        mTvContentCover.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTvContentCover, View.GONE);
        // Setup with optimistic case
        mTvContent.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Return directly if the text fits within the collapsed line count
        if (mTvContent.getLineCount() <= maxCollapsedLines)
            return;

        // Taken from the unlimited layout of the first pass, before the line limit is applied.
        collapsedHeight = computeTextHeight(mTvContent);
        // Lines are limited here to measure the limited height; a view restored to the false
        // state is re-measured below with all text shown.
        mTvContent.setMaxLines(maxCollapsedLines);

        mTvExpandCollapse.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mTvExpandCollapse, View.VISIBLE);
        mTvContentCover.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mTvContentCover, View.VISIBLE);

        // Re-measure with new setup
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This is posted because getHeight values are only valid after layout. It runs after this
        // measure has produced a layout.
        mTvContent.post(new Runnable() {
            @Override
            public void run() {
                contentOffset = getHeight() - mTvContent.getHeight();
            }
        });
        // Recorded while the line limit is in force, so this is the short height the animation
        // returns to.
        expandedHeight = getMeasuredHeight();
        // A state restored as false shows the full text again, and the toggle stays visible.
        if (!expanded) {
            mTvContent.setMaxLines(Integer.MAX_VALUE);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * The children exist only after onFinishInflate runs, which the platform calls when inflating
     * from XML. setText and onClick dereference these fields.
     */
    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.item_expand_collapse, this);
        mTvContent = (TextView) findViewById(R.id.expandable_text);
        mTvContentCover = (TextView) findViewById(R.id.expandable_text_cover);
        // Clicks on both the cover and the toggle go to onClick.
        mTvContentCover.setOnClickListener(this);
        mTvExpandCollapse = (TextView) findViewById(R.id.expand_collapse);

        updateExpandCollapseView();
        mTvExpandCollapse.setOnClickListener(this);
        mTvContent.setTextColor(contentTextColor);
        mTvContentCover.setTextColor(contentTextColor);
        mTvContent.getPaint().setTextSize(contentTextSize);
        mTvContentCover.getPaint().setTextSize(contentTextSize);

        mTvExpandCollapse.setTextColor(collapseExpandTextColor);
        mTvExpandCollapse.getPaint().setTextSize(collapseExpandTextSize);
        // The toggle's gravity comes from an attribute that defaults to 3 (Gravity.LEFT).
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity=collapseExpandGravity;
        mTvExpandCollapse.setLayoutParams(lp);
    }

    private static int computeTextHeight(TextView textView) {
        // The top of line index lineCount is the bottom of the last line. For example, 8 lines of
        // 20px give 160 plus the top and bottom compound padding. The view must already have a
        // layout.
        return textView.getLayout().getLineTop(textView.getLineCount())
                + textView.getCompoundPaddingTop()
                + textView.getCompoundPaddingBottom();
    }

    private void initAttributes(AttributeSet attrs) {
        // Created here so setText(text, position, command) can read it before any click.
        expandStates = new SparseBooleanArray();
        final TypedArray attributes = getContext()
                .obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        maxCollapsedLines = attributes
                .getInt(R.styleable.ExpandableTextView_maxCollapsedLines, DEFAULT_MAX_COLLAPSED_LINES);
        animDuration = attributes.getInt(R.styleable.ExpandableTextView_animDuration, DEFAULT_ANIM_DURATION);
        expandDrawable = attributes.getDrawable(R.styleable.ExpandableTextView_expandDrawable);
        collapseDrawable = attributes.getDrawable(R.styleable.ExpandableTextView_collapseDrawable);
        needCollapseDrawable = attributes.getBoolean(R.styleable.ExpandableTextView_needCollapseDrawable, true);

        collapseText = attributes.getString(R.styleable.ExpandableTextView_textCollapse);
        expandText = attributes.getString(R.styleable.ExpandableTextView_textExpand);

        if (expandDrawable == null) {
            expandDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_green_arrow_up);
        }

        if (collapseDrawable == null) {
            collapseDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_green_arrow_down);
        }

        if (TextUtils.isEmpty(collapseText)) {
            collapseText = getContext().getString(R.string.collapse);
        }

        if (TextUtils.isEmpty(expandText)) {
            expandText = getContext().getString(R.string.expand);
        }

        contentTextColor = attributes.getColor(R.styleable.ExpandableTextView_contentTextColor, ContextCompat.getColor(getContext(), R.color.dark_gray));
        contentTextSize = attributes.getDimension(R.styleable.ExpandableTextView_contentTextSize, DisplayUtils.dipToSp(getContext(), 14.0F));

        collapseExpandTextColor = attributes.getColor(R.styleable.ExpandableTextView_collapseExpandTextColor, ContextCompat.getColor(getContext(), R.color.black));
        collapseExpandTextSize = attributes.getDimension(R.styleable.ExpandableTextView_collapseExpandTextSize, DisplayUtils.dipToSp(getContext(), 14.0F));

        // Default 3 is Gravity.LEFT. The icon's default 5 is Gravity.RIGHT, and any value other
        // than LEFT puts the icon on the right.
        collapseExpandGravity=attributes.getInt(R.styleable.ExpandableTextView_collapseExpandGrarity,3);
        drawableGravity=attributes.getInt(R.styleable.ExpandableTextView_drawableGrarity,5);
        attributes.recycle();
        // Goes through the overridden setOrientation, which only accepts vertical.
        setOrientation(LinearLayout.VERTICAL);
        /*第一次设置为隐藏*/
        setVisibility(View.GONE);
        // The view starts GONE, so nothing shows until setText receives non-empty text.
        VdsAgent.onSetViewVisibility(this, View.GONE);
    }

    private void updateExpandCollapseView() {
        /*设置下拉收回控件的显示内容*/
        if (needCollapseDrawable){
            // With expanded true, the label is expandText with collapseDrawable and the cover is
            // visible. With expanded false, the label is collapseText with expandDrawable and the
            // cover is hidden.
            if (Gravity.LEFT==drawableGravity){
                mTvExpandCollapse.setCompoundDrawablesWithIntrinsicBounds(expanded ? collapseDrawable : expandDrawable, null, null, null);
            }else {
                mTvExpandCollapse.setCompoundDrawablesWithIntrinsicBounds(null, null, expanded ? collapseDrawable : expandDrawable, null);
            }
        }

        mTvExpandCollapse.setText(expanded ? expandText : collapseText);
        /*设置mTvContentCover显示*/
        int coverVisibility = expanded ? View.VISIBLE : View.GONE;
        mTvContentCover.setVisibility(coverVisibility);
        VdsAgent.onSetViewVisibility(mTvContentCover, coverVisibility);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The join point is built before the body runs, and the finally block passes it to the
        // aspect, so the aspect also runs on the early return.
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        try {
            VdsAgent.onClick(this, v);
            // A hidden toggle means the text fit within maxCollapsedLines, so there is nothing to
            // toggle.
            if (mTvExpandCollapse.getVisibility() != View.VISIBLE) {
                return;
            }

            expanded = !expanded;
            updateExpandCollapseView();
            if (expandStates != null) {
                // Stores the new state under the current adapter position so a recycled view can
                // restore it.
                expandStates.put(position, expanded);
            }
            // Touches are blocked until onAnimationEnd clears the flag.
            interceptTouch = true;

            ValueAnimator valueAnimator;
            // When expanded becomes true, the animation shrinks to the limited height. Otherwise
            // it grows by the full text height minus the current content height. For example, a
            // layout of 200 with content 120 and full text 300 animates to 380.
            if (expanded) {
                valueAnimator = ValueAnimator.ofInt(getHeight(), expandedHeight);
            } else {
          /*减去此次的高度*/
                valueAnimator = ValueAnimator.ofInt(getHeight(), getHeight() + collapsedHeight - mTvContent.getHeight());
            }

            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    int animatedValue = (int) valueAnimator.getAnimatedValue();
                    // The content's max height follows the animated layout height, less the toggle
                    // space measured in contentOffset.
                    mTvContent.setMaxHeight(animatedValue - contentOffset);
                    // The fixed height set here stays in the layout params after the animation;
                    // setText(text, position, command) resets it to WRAP_CONTENT.
                    getLayoutParams().height = animatedValue;
                    requestLayout();
                    mTvContent.setText(new SpannableString(mTvContent.getText()));
                }
            });

                /*回调expandStateListener*/
            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    interceptTouch = false;
                    if (expandStateListener != null) {
                        // The listener receives !expanded, which is true when the full text is
                        // shown.
                        expandStateListener.onExpandStateChanged(mTvContent, !expanded);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            valueAnimator.setDuration(animDuration);
            valueAnimator.start();
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }

    /**
     * Set expand collapse listener.
     *
     * @param expandStateListener expand collapse listener.
     */
    public void setOnExpandStateChangeListener(OnExpandStateChangeListener expandStateListener) {
        this.expandStateListener = expandStateListener;
    }

    /**
     * Returns the expand collapse text view.
     *
     * @return expand collapse text view.
     */
    public TextView getTvExpandCollapse() {
        return mTvExpandCollapse;
    }

    @Override
    /*重写orientation，不能使用hoizatnal*/
    public void setOrientation(int orientation) {
        if (LinearLayout.HORIZONTAL == orientation) {
            // Horizontal layout is rejected by throwing; any other value is passed to the
            // superclass.
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    /**
     * Sets the text to be displayed.
     *
     * @param text The text to be displayed.
     */
    public void setText(String text, CustomUrlSpan.Command linkCommand) {
    /*需要再次measure*/
        pendingMeasure = true;
        // The cover gets the same text and link spans, but only the content view gets
        // LinkMovementMethod.
        mTvContent.setText(text);
        mTvContentCover.setText(text);
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        CustomUrlSpan.applyCommand(mTvContent, linkCommand);
        CustomUrlSpan.applyCommand(mTvContentCover, linkCommand);
        /*若text is empty，则为隐藏*/
        int visibility = TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE;
        setVisibility(visibility);
        VdsAgent.onSetViewVisibility(this, visibility);
    }

    public void setHtmlText(String content, CustomUrlSpan.Command linkCommand) {
        pendingMeasure = true;
        // The HTML is parsed once for each of the two views, and the links in the parsed text are
        // then swapped for CustomUrlSpan.
        mTvContent.setText(Html.fromHtml(content));
        mTvContentCover.setText(Html.fromHtml(content));
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        CustomUrlSpan.applyCommand(mTvContent, linkCommand);
        CustomUrlSpan.applyCommand(mTvContentCover, linkCommand);
        /*若text is empty，则为隐藏*/
        int visibility = TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE;
        setVisibility(visibility);
        VdsAgent.onSetViewVisibility(this, visibility);
    }

    /**
     * Set text for {@link ExpandableTextView} with data set position and the {@code expanded} state
     * of the view.
     *
     * @param text     The text to be displayed.
     * @param position The position of the data set in data adapter.
     */
    public void setText(String text, int position, CustomUrlSpan.Command linkCommand) {
        /*缓存展开位置*/
        this.position = position;
        // Positions that have never been clicked default to true, which shows the limited text.
        expanded = expandStates.get(position, true);
        // The toggle is refreshed before the new text arrives; onMeasure then decides whether the
        // toggle stays visible.
        clearAnimation();
        updateExpandCollapseView();
        mTvExpandCollapse.setText(expanded ? expandText : collapseText);
        setText(text, linkCommand);
        // Clears any fixed height left by an earlier animation so the next measure wraps the new
        // content.
        getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    /**
     * Returns the text in the {@link ExpandableTextView}
     *
     * @return The text in the {@link ExpandableTextView} or empty string if it's not initialized.
     */
    public CharSequence getText() {
        // Returns an empty string until the children have been inflated.
        if (mTvContent == null) {
            return "";
        }
        return mTvContent.getText();
    }

    /**
     * Interface definition for a callback to be invoked when a view expand/collapsed state changed.
     */
    public interface OnExpandStateChangeListener {
        /**
         * Called when the expand/collapsed state changed.
         *
         * @param textView   The TextView whose expanded/collapsed state changed.
         * @param isExpanded The current expanded state of textView.
         */
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }
}
