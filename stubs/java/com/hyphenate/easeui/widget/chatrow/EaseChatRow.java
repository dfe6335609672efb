/*
 * A stand-in for the message row of Hyphenate's IM UI kit (no registry serves the kit): the row
 * inflates, finds and sets up its views through the subclass's hooks; the status views are the
 * layout's progressBar and msgStatus, when it has them.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMMessage;

public abstract class EaseChatRow extends LinearLayout {
    protected Context context;
    protected LayoutInflater inflater;
    protected EMMessage message;
    protected int position;
    protected BaseAdapter adapter;
    protected ProgressBar progressBar;
    protected View statusView;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        onInflateView();
        progressBar = findViewById(viewId("progressBar"));
        statusView = findViewById(viewId("msgStatus"));
        onFindViewById();
    }

    private int viewId(String name) {
        return getResources().getIdentifier(name, "id", context.getPackageName());
    }

    /** Binds the row to the message at this position (rows are reused by the list). */
    public void setUpView(EMMessage message, int position) {
        this.message = message;
        this.position = position;
        onSetUpView();
    }

    /** The row follows its message's sending: each change redraws it. */
    protected void setMessageSendCallback() {
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                post(EaseChatRow.this::onUpdateView);
            }

            @Override
            public void onError(int code, String error) {
                post(EaseChatRow.this::onUpdateView);
            }

            @Override
            public void onProgress(int progress, String status) {
                post(EaseChatRow.this::onUpdateView);
            }
        });
    }

    protected void setMessageReceiveCallback() {
        setMessageSendCallback();
    }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    protected abstract void onUpdateView();

    protected abstract void onSetUpView();

    protected abstract void onBubbleClick();
}
