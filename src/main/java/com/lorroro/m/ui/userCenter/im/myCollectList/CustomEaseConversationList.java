/*
 * Replaces the EaseUI conversation list's adapter with CustomEaseConversationAdapter while keeping
 * the list's helper, text colors and sizes. It also exposes per-row tap and long-press callbacks
 * through OnClickViewListener. init has to run before setOnClickViewListener, because the listener
 * is only forwarded to an adapter that already exists.
 */
package com.lorroro.m.ui.userCenter.im.myCollectList;

import android.content.Context;
import android.util.AttributeSet;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.lorroro.m.ui.userCenter.im.CustomEaseConversationAdapter;

import java.util.List;

public class CustomEaseConversationList  extends EaseConversationList{

    public CustomEaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEaseConversationList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init(List<EMConversation> cList, EaseConversationListHelper helper){
        conversations = cList;
        // A null helper keeps whatever conversationListHelper the list already held instead of
        // clearing it.
        if(helper != null){
            conversationListHelper = helper;
        }
        adapter = new CustomEaseConversationAdapter(context, 0, conversations);
        adapter.setCvsListHelper(conversationListHelper);
        // The list's colors and sizes are copied onto the new adapter before it is attached, so
        // its rows use the same styling values the list holds.
        adapter.setPrimaryColor(primaryColor);
        adapter.setPrimarySize(primarySize);
        adapter.setSecondaryColor(secondaryColor);
        adapter.setSecondarySize(secondarySize);
        adapter.setTimeColor(timeColor);
        adapter.setTimeSize(timeSize);
        setAdapter(adapter);
    }

    /**
     * Before init, adapter is null and the listener is dropped without any error; the cast relies
     * on adapter being the CustomEaseConversationAdapter that init installs.
     */
    public void setOnClickViewListener(OnClickViewListener listener){
        if(adapter != null){
            ((CustomEaseConversationAdapter)adapter).setOnClickViewListener(listener);
        }
    }

    /**
     * Callbacks for a tap and a long press on a row, each given the int position passed in by the
     * adapter.
     */
    public interface OnClickViewListener{
        public void onClick(int pos);
        public void onLongClick(int pos);
    }
}
