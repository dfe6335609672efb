/*
 * Hosts MsgNumFragment for one message. LaunchActivity packs the message info and the caller's
 * simple class name into the intent, and onCreate unpacks the info and adds the fragment into
 * fl_content.
 */
package com.lorroro.m.ui.acitivty.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorroro.m.R;
import com.lorroro.m.entity.MessageEntity;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.utils.NetRequestUtil;

public class MsgNumActivity extends BaseLifyCycleActivity {

    /**
     * 传入的参数
     */
    public static final String PARAM_INFO = "info";


    /**
     * 启动Activity
     *  @param context
     */
    public static void LaunchActivity(Context context, MessageEntity.MessagesInfo.MessageInfo hii) {
        Intent intent = new Intent(context, MsgNumActivity.class);
        // pre_page records which screen opened this one by the caller's simple class name; for
        // example, a context of class MainActivity stores "MainActivity".
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_INFO, hii);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_with_fragment);

        // 解析传入的参数
        Intent intent = getIntent();
        // Without the info extra no fragment is added and the container stays empty.
        if (intent.hasExtra(PARAM_INFO)) {
            MessageEntity.MessagesInfo.MessageInfo hii = intent.getParcelableExtra(PARAM_INFO);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, MsgNumFragment.newInstance(hii), MsgNumFragment.class.getSimpleName()).commit();
        }
        NetRequestUtil.addPageStatic(getIntent(),this);
    }
}
