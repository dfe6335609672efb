/*
 * Hosts GenerateTagFragment in a single-fragment layout, reached through the /image/generateTag
 * route. It forwards the tag position it receives as local_x and local_y to that fragment.
 */
package com.lorroro.m.ui.publish.choiceTag;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

@Route(path = "/image/generateTag")
public class GenerateTagActivity extends BaseLifyCycleActivity {

    public static final String ARGS_LOCAL_X = "local_x";
    public static final String ARGS_LOCAL_Y = "local_y";
    /**
     * These are filled from the extras named above by the generated injector. A missing extra
     * leaves the field at its default of 0.
     */
    @Autowired
    float local_x;
    @Autowired
    float local_y;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one, so adding again would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fragContent, GenerateTagFragment.getInstance(local_x, local_y)).commit();
        }
    }

}
