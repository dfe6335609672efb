/*
 * Hosts UserFollowFragment in a plain container layout and passes it two integers that the static
 * launcher puts into the intent.
 */
package com.lorroro.m.ui.homepage.me.userFollow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.widget.imageView.HhzImageLoader;

public class UserFollowActivity extends BaseLifyCycleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Both extras default to 0 when the activity is started without LaunchUserFollowActivity.
        int number = intent.getIntExtra("number", 0);
        int newAnswer = intent.getIntExtra("new_answer",0);

        setContentView(R.layout.activity_with_fragment);
        // On recreation the fragment manager restores the existing fragment, so adding one only
        // when there is no saved state avoids a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().
                    add(R.id.fl_content, UserFollowFragment.newInstance(number, newAnswer)).
                    commit();
        }
        HhzImageLoader.clearMemoryCaches();
    }

    public static void LaunchUserFollowActivity(Context context,int number,int newAnswer){
        Intent intent = new Intent(context, UserFollowActivity.class);
        intent.putExtra("number", number);
        intent.putExtra("new_answer", newAnswer);
        context.startActivity(intent);

    }

}
