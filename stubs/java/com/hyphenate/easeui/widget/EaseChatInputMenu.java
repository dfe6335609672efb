/*
 * A stand-in for the input menu of Hyphenate's IM UI kit (no registry serves the kit): a text
 * field with a send button, and a row of the registered extend items, shown by the "+" button.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.hyphenate.easeui.domain.EaseEmojicon;

import java.util.List;

public class EaseChatInputMenu extends LinearLayout {
    private EaseChatPrimaryMenu primaryMenu;
    private LinearLayout extendMenuContainer;
    private ChatInputMenuListener listener;

    public interface ChatInputMenuListener {
        void onSendMessage(String content);

        boolean onPressToSpeakBtnTouch(View v, MotionEvent event);

        void onBigExpressionClicked(EaseEmojicon emojicon);
    }

    public EaseChatInputMenu(Context context) {
        super(context);
    }

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The emojicon groups are ignored, and only a text field, a "+" button and a send button are
     * built, unlike the kit's menu with voice and emoji input; onPressToSpeakBtnTouch and
     * onBigExpressionClicked are never called.
     */
    public void init(List<?> emojiconGroupList) {
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(getContext());
        primaryMenu = new EaseChatPrimaryMenu(getContext());
        row.addView(primaryMenu, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        Button more = new Button(getContext());
        more.setText("+");
        more.setOnClickListener(v -> extendMenuContainer.setVisibility(extendMenuContainer.getVisibility() == VISIBLE ? GONE : VISIBLE));
        row.addView(more);
        Button send = new Button(getContext());
        send.setText("发送");
        send.setOnClickListener(v -> {
            String content = primaryMenu.getEditText().getText().toString();
            if (listener != null && content.length() > 0) {
                primaryMenu.getEditText().setText("");
                listener.onSendMessage(content);
            }
        });
        row.addView(send);
        addView(row, 0);
        if (extendMenuContainer == null) {
            extendMenuContainer = new LinearLayout(getContext());
        }
        extendMenuContainer.setVisibility(GONE);
        addView(extendMenuContainer);
    }

    public void registerExtendMenuItem(int nameRes, int drawableRes, final int itemId, final EaseChatExtendMenu.EaseChatExtendMenuItemClickListener listener) {
        if (extendMenuContainer == null) {
            extendMenuContainer = new LinearLayout(getContext());
        }
        Button item = new Button(getContext());
        item.setText(nameRes);
        item.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
        item.setOnClickListener(v -> listener.onClick(itemId, v));
        extendMenuContainer.addView(item);
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    public EaseChatPrimaryMenu getPrimaryMenu() {
        return primaryMenu;
    }

    public void hideExtendMenuContainer() {
        if (extendMenuContainer != null) {
            extendMenuContainer.setVisibility(GONE);
        }
    }

    /** False when it closed the extend menu (the back press is used up), true otherwise. */
    public boolean onBackPressed() {
        if (extendMenuContainer != null && extendMenuContainer.getVisibility() == VISIBLE) {
            hideExtendMenuContainer();
            return false;
        }
        return true;
    }
}
