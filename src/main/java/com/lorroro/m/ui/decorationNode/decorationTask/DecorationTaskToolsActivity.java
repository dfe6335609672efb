/*
 * Hosts the decoration task tools fragment in a single container and forwards every activity
 * result to it, using the fragment's class name as its tag.
 */
package com.lorroro.m.ui.decorationNode.decorationTask;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

@Route(path = "/decorationTask/tools")
public class DecorationTaskToolsActivity extends BaseLifyCycleActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_fragment_container);

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // here would create a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(
                    R.id.fl_container,
                    DecorationTaskToolsFragment.getInstance(),
                    DecorationTaskToolsFragment.class.getSimpleName())
                    .commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Uses the same tag as the add above; if no fragment is found, the result is passed only
        // to the base class.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(DecorationTaskToolsFragment.class.getSimpleName());
        if(fragment != null) ((DecorationTaskToolsFragment) fragment).handleOnActivityResult(requestCode, resultCode, data);
    }
}
