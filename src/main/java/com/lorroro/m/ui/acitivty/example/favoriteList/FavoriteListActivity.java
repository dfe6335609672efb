/*
 * Hosts a FavoriteListFragment in a single-container layout. The static launcher puts a token,
 * uid, object type and count into the intent under fixed keys. onCreate reads all four back and
 * builds the fragment from obj_type and false. After adding the fragment, it clears Fresco's
 * in-memory image caches.
 */
package com.lorroro.m.ui.acitivty.example.favoriteList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.homepage.me.favorite.answer.FavoriteListFragment;

public class FavoriteListActivity extends BaseLifyCycleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String hhz_token = intent.getStringExtra("hhz_token");
        String uid = intent.getStringExtra("uid");
        String obj_type = intent.getStringExtra("obj_type");
        // Falls back to 0 when the intent has no "number" extra.
        int number = intent.getIntExtra("number", 0);

        setContentView(R.layout.activity_with_fragment);

        // fl_content comes from activity_with_fragment, so setContentView has to run before this
        // transaction.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, FavoriteListFragment.Companion.newInstance(obj_type, false)).commit();

        Fresco.getImagePipeline().clearMemoryCaches();
    }

    /**
     * The extra keys here must match the ones onCreate reads, or those values arrive as null or 0.
     */
    public static void LaunchFavoriteListActivity(Context context, String hhz_token, String uid, String obj_type, int number) {
        Intent intent = new Intent(context, FavoriteListActivity.class);
        intent.putExtra("hhz_token", hhz_token);
        intent.putExtra("uid", uid);
        intent.putExtra("obj_type", obj_type);
        intent.putExtra("number", number);
        context.startActivity(intent);
    }
}
