/*
 * Edit text that shows a DraweeSpanStringBuilder as its text. It keeps that builder attached only
 * while the view is attached to a window, following both normal and temporary attach and detach.
 * Any later text change detaches and drops the builder, so the builder lives only as long as the
 * text it supplied.
 */
package com.lorroro.emoji.widget;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.facebook.drawee.span.DraweeSpanStringBuilder;

public class SimpleDraweeSpanEditText extends AppCompatEditText {

    /**
     * 设置 编辑框 表情, 和 表情文本 相关
     */
    private DraweeSpanStringBuilder spanStringBuilder;

    /**
     * 控件 已绑定到窗口 标志
     */
    private boolean attached = false;

    public SimpleDraweeSpanEditText(Context context) {
        super(context);
    }

    public SimpleDraweeSpanEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleDraweeSpanEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Null-safe; it detaches the current builder from this view and forgets it.
     */
    public void detachCurrentDraweeSpanStringBuilder() {
        if(spanStringBuilder != null) {
            spanStringBuilder.onDetachFromView(this);
        }

        spanStringBuilder = null;
    }


    @Override
    public int length() {
        return super.length();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Recorded so setDraweeSpanStringBuilder knows whether to attach a new builder right away.
        attached = true;
        if(spanStringBuilder != null) {
            spanStringBuilder.onAttachToView(this);
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        // The builder is detached before super runs, in reverse of the attach order.
        attached = false;
        if(spanStringBuilder != null) {
            spanStringBuilder.onDetachFromView(this);
        }

        super.onDetachedFromWindow();
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        attached = true;
        if(spanStringBuilder != null) {
            spanStringBuilder.onAttachToView(this);
        }

    }

    @Override
    public void onStartTemporaryDetach() {
        attached = false;
        if(spanStringBuilder != null) {
            spanStringBuilder.onDetachFromView(this);
        }

        super.onStartTemporaryDetach();
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Any edit, including typing, releases the builder, because its spans no longer match the
        // text.
        this.detachCurrentDraweeSpanStringBuilder();
    }


    /**
     * setText fires onTextChanged, which detaches the previous builder. The new builder is stored
     * only afterwards, so that callback does not drop it. If the view is not yet attached,
     * onAttachedToWindow attaches the builder later.
     */
    public void setDraweeSpanStringBuilder(DraweeSpanStringBuilder builder) {
        //设置 编辑框 表情, 和 表情文本  的 Text
        this.setText(builder, BufferType.SPANNABLE);

        //绑定到当前控件
        spanStringBuilder = builder;
        if(builder != null && this.attached) {
            builder.onAttachToView(this);
        }
        Log.e("dev_user", "2222线程id" + android.os.Process.myTid() + "\n主线程id" + Looper.getMainLooper().getThread().getId());
    }
}
