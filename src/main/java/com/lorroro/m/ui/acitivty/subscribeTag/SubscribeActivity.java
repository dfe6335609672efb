/*
 * Hosts a fragment in a single container and offers two static launchers: one starts it for a
 * result through OpenActivityForResultHelper, the other is a plain start. Both put the caller's
 * simple class name under "pre_page" in the intent, which onCreate passes to
 * NetRequestUtil.addPageStatic.
 */
package com.lorroro.m.ui.acitivty.subscribeTag;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.acitivty.controller.OpenActivityForResultHelper;
import com.lorroro.m.utils.NetRequestUtil;

public class SubscribeActivity extends BaseLifyCycleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);

        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, SubscribeFragment.newInstance()).commit();
        // Fresco's in-memory image caches are cleared every time this screen is created.
        Fresco.getImagePipeline().clearMemoryCaches();
        NetRequestUtil.addPageStatic(getIntent(), this);
    }


    /**
     * The empty body, with no call to super, makes the back key do nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    public static void LanuchSubscribeActivityForResult(Fragment fragment, int requestCode, OpenActivityForResultHelper.ResultListener resultListener){
        Intent intent = new Intent(fragment.getActivity(), SubscribeActivity.class);
        // The fragment must be attached, since its activity supplies both the intent context and
        // the "pre_page" name.
        intent.putExtra("pre_page",fragment.getActivity().getClass().getSimpleName());
        OpenActivityForResultHelper.from(fragment.getActivity()).startActivityForResult(fragment,requestCode,intent,resultListener);
    }

    public static void LanuchSubscribeActivity(Context context) {
        Intent intent = new Intent(context, SubscribeActivity.class);
        intent.putExtra("pre_page",context.getClass().getSimpleName());
        context.startActivity(intent);
    }
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Every result is forwarded to OpenActivityForResultHelper, the same helper the for-result
      // launcher starts through.
      OpenActivityForResultHelper.from(this).onActivityResult(requestCode,resultCode,data);
  }
}
