/*
 * RecyclerView for conversation lists that reads text colors and sizes from XML attributes when it
 * is built. init(adapter) then installs a vertical LinearLayoutManager and copies those values,
 * plus an optional helper, into the adapter. refresh() queues a Handler message whose handling
 * calls notifyDataSetChanged. refresh() does nothing useful until init has set mAdapter.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;

public class EaseConversationRecyclerView extends RecyclerView {

    protected int primaryColor;
    protected int secondaryColor;
    protected int timeColor;
    protected int primarySize;
    protected int secondarySize;
    protected float timeSize;
    protected Context context;
    /**
     * Optional; keeps its earlier value when init is called with a null helper.
     */
    protected EaseConversationListHelper conversationListHelper;

    private EaseConversationRecyclerViewAdapter mAdapter;
    protected final int MSG_REFRESH_ADAPTER_DATA = 0;

    /**
     * Bound to the Looper of the thread that builds the view, normally the main thread during
     * inflation, so notifyDataSetChanged runs there.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REFRESH_ADAPTER_DATA:
                    if(mAdapter!=null){
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };

    /**
     * Both constructors used by layout inflation read the styling attributes.
     */
    public EaseConversationRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public EaseConversationRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EaseConversationRecyclerView);
        // Primary color defaults to list_itease_primary_color, and secondary and time colors to
        // list_itease_secondary_color.
        primaryColor = ta.getColor(R.styleable.EaseConversationRecyclerView_ecrListPrimaryTextColor, getResources().getColor(R.color.list_itease_primary_color));
        secondaryColor = ta.getColor(R.styleable.EaseConversationRecyclerView_ecrListSecondaryTextColor, getResources().getColor(R.color.list_itease_secondary_color));
        timeColor = ta.getColor(R.styleable.EaseConversationRecyclerView_ecrListTimeTextColor, getResources().getColor(R.color.list_itease_secondary_color));
        // Unset sizes are 0; primary and secondary are rounded to whole pixels, while time size
        // stays a float.
        primarySize = ta.getDimensionPixelSize(R.styleable.EaseConversationRecyclerView_ecrListPrimaryTextSize, 0);
        secondarySize = ta.getDimensionPixelSize(R.styleable.EaseConversationRecyclerView_ecrListSecondaryTextSize, 0);
        timeSize = ta.getDimension(R.styleable.EaseConversationRecyclerView_ecrListTimeTextSize, 0);
        // Returns the TypedArray after the last read; it must not be used afterwards.
        ta.recycle();
    }

    public void init(EaseConversationRecyclerViewAdapter adapter){
        // A null helper keeps whatever helper was set before.
        init(null,adapter);
    }

    public void init(EaseConversationListHelper helper, EaseConversationRecyclerViewAdapter adapter){
        if(adapter==null){
            throw new NullPointerException("Adapter is null!");
        }
        if(helper!=null){
            this.conversationListHelper = helper;
        }
        //创建默认的线性LayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Replaces any layout manager set earlier, such as one from XML.
        setLayoutManager(linearLayoutManager);

        // Styling is copied before setAdapter so the first binding sees it; later changes to this
        // view's fields are not passed on.
        adapter.setCvsListHelper(conversationListHelper);
        adapter.setPrimaryColor(primaryColor);
        adapter.setPrimarySize(primarySize);
        adapter.setSecondaryColor(secondaryColor);
        adapter.setSecondarySize(secondarySize);
        adapter.setTimeColor(timeColor);
        adapter.setTimeSize(timeSize);
        setAdapter(adapter);

        mAdapter = adapter;
    }

    public void refresh() {
        // Coalesces bursts: three refresh calls before the Handler runs cause one
        // notifyDataSetChanged. Only a message is queued, so other threads can call this.
        if(!handler.hasMessages(MSG_REFRESH_ADAPTER_DATA)){
            handler.sendEmptyMessage(MSG_REFRESH_ADAPTER_DATA);
        }
    }

    /**
     * Given a conversation's last EMMessage, returns the item's secondary text; reaches the
     * adapter as cvsListHelper.
     */
    public interface EaseConversationListHelper {
        String onSetItemSecondaryText(EMMessage lastMessage);
    }

}
