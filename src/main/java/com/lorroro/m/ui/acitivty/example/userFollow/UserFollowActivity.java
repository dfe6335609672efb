/*
 * Hosts one UserFollowFragment inside the shared fragment container layout.
 * LaunchUserFollowActivity writes a token, a uid and a number into the intent under fixed keys,
 * and onCreate reads them back under the same keys and hands them to the fragment.
 */
package com.lorroro.m.ui.acitivty.example.userFollow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

public class UserFollowActivity extends BaseLifyCycleActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String token = intent.getStringExtra("hhz_token");
        String uid = intent.getStringExtra("uid");
        // Falls back to 0 when the caller did not put a "number" extra.
        int  number = intent.getIntExtra("number" , 0);
        setContentView(R.layout.activity_with_fragment);
        // Adds the fragment only on first creation, because on recreate the fragment manager
        // restores the existing one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, UserFollowFragment.newInstance(token , uid , number)).commit();
        }

        // Runs on every creation, including recreates.
        Fresco.getImagePipeline().clearMemoryCaches();
    }

    public static void LaunchUserFollowActivity(Context context , String token , String uid , int number){
        Intent intent = new Intent(context , UserFollowActivity.class);
        intent.putExtra("hhz_token" , token);
        intent.putExtra("uid" , uid);
        intent.putExtra("number" , number);
        context.startActivity(intent);
    }
}
