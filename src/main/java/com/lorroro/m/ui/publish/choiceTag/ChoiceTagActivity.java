/*
 * Picks a tag for a photo by hosting either the normal-tag fragment or the goods-tag fragment,
 * chosen by tag_type. onCreate reads the extras and binds the history view model before creating
 * the fragment. Results from screens started with request codes 204 and 206 are turned into this
 * screen's own result (a PhotoTag and/or MallGoodsInfo), the tag is recorded through the view
 * model, and the screen finishes. Touch dispatch hides the keyboard when a press lands outside the
 * focused text field.
 */
package com.lorroro.m.ui.publish.choiceTag;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.LocationEvent;
import com.entity.MallGoodsInfo;
import com.entity.PhotoTag;
import com.google.gson.Gson;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.base.utils.LogUtils;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.analysis.gio.EventTracker;
import com.lorroro.m.ui.publish.noteTag.NoteNormalTagFragment;
import com.lorroro.m.ui.viewModel.PhotoTagHistoryViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

@Route(path = "/image/choiceTag")
public class ChoiceTagActivity extends BaseLifyCycleActivity {

    /**
     * Only 0 is tested; any other tag_type, not just 1, opens the goods fragment.
     */
    public static final int TAG_TYPE_NORMAL = 0; //普通标签
    public static final int TAG_TYPE_GOODS = 1;  //商品标签

    /**
     * These keys match the extra names the ARouter injector reads, plus three more that onCreate
     * reads itself.
     */
    public static String IS_JOIN_ACTIVITY = "is_join";
    public static String LOCAL_X = "local_x";
    public static String LOCAL_Y = "local_y";
    public static String OBJ_LOCATION = "location";
    public static String TAG_TYPE = "tag_type";
    public static String OBJ_ID = "obj_id";
    public static String OBJ_TYPE = "obj_type";
    public static String IS_FILTER = "is_filter";
    public static String IS_SINGLE = "is_single";
    public static String WIKI_LIST = "selectList";

    private FragmentManager fragmentManager;
    private FragmentTransaction transaction = null;
    private ChoiceNormalTagFragment choiceTagFragment;
    private ChoiceGoodsTagFragment choiceGoodsTagFragment;

    /**
     * Static, so a value set by one launch stays visible to later instances.
     */
    @Autowired
    public static boolean is_join = false;

    @Autowired
    public float local_x;

    @Autowired
    public float local_y;

    @Autowired
    public LocationEvent.Location location;

    @Autowired
    public int tag_type;//0,tag 1,goods

    @Autowired
    public String obj_id;

    @Autowired
    public String pre_page = "";

    @Autowired
    public int obj_type;

    /**
     * True (also when the caller leaves it out): a goods pick closes the screen at once. False: the
     * goods are gathered in selectList.
     */
    public boolean is_single = true;

    /**
     * The goods picked so far; starts as the list the caller passes under WIKI_LIST.
     */
    public ArrayList<MallGoodsInfo> selectList = new ArrayList<>();

    /**
     * How many goods are linked besides selectList (none that the routes pass); they count against
     * the goods limit.
     */
    public int choiceSize;

    /**
     * Read from IS_FILTER (default false) and passed only to the goods fragment.
     */
    private boolean isFilter;

    /**
     * Must be bound before onActivityResult, which uploads history through it.
     */
    private PhotoTagHistoryViewModel historyViewModel;
    private NoteNormalTagFragment noteNormalTagFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_single);
        is_single = getIntent().getBooleanExtra(IS_SINGLE, true);
        isFilter = getIntent().getBooleanExtra(IS_FILTER, false);
        // Without this extra, selectList stays the empty list the field starts with.
        ArrayList<MallGoodsInfo> selected = getIntent().getParcelableArrayListExtra(WIKI_LIST);
        if (selected != null) {
            selectList = selected;
        }
        // The view model is bound first so that later result handling can reach it.
        bindViewModel();
        initfragment();
    }

    private void bindViewModel() {
        historyViewModel = new ViewModelProvider(this).get(PhotoTagHistoryViewModel.class);
    }

    private void initfragment() {
        fragmentManager = getSupportFragmentManager();
        // A recreated screen keeps the fragment that the fragment manager has restored.
        Fragment restored = fragmentManager.findFragmentById(R.id.container);
        // After recreation the restored fragment is kept and no page event is tracked again. Only
        // a goods fragment is stored back into its field, so checkWiki still reaches it.
        if (restored != null) {
            if (restored instanceof ChoiceGoodsTagFragment) {
                choiceGoodsTagFragment = (ChoiceGoodsTagFragment) restored;
            }
            return;
        }
        transaction = fragmentManager.beginTransaction();
        // Example: tag_type 0 tracks "Publisher_Add_tag" and shows the normal fragment; 1 (or 5)
        // tracks "picPublisherGoods" and shows the goods fragment.
        if (tag_type == TAG_TYPE_NORMAL) {
            EventTracker.INSTANCE.trackPage(this, "Publisher_Add_tag", null, pre_page);
            noteNormalTagFragment = NoteNormalTagFragment.Companion.newInstance();
            transaction.add(R.id.container, noteNormalTagFragment).commit();
            return;
        }
        EventTracker.INSTANCE.trackPage(this, "picPublisherGoods", null, pre_page);
        choiceGoodsTagFragment = ChoiceGoodsTagFragment.newInstance(local_x, local_y, obj_id, obj_type, isFilter);
        transaction.add(R.id.container, choiceGoodsTagFragment).commit();
    }

    /**
     * Adds the goods to selectList or takes it out, as the goods screen does for its own items.
     */
    public void checkWiki(MallGoodsInfo info, int type) {
        // Requires that the goods fragment is shown; in normal-tag mode choiceGoodsTagFragment is
        // null.
        choiceGoodsTagFragment.checkWiki(info, type);
    }

    // 点击输入框以外区域时收起软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a press (ACTION_DOWN) can hide the keyboard, and the event is still dispatched
        // normally either way.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                KeyboardUtils.hideSoftInput(ChoiceTagActivity.this);
                return super.dispatchTouchEvent(ev);
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go to the window first and reach onTouchEvent only when no view handled
        // them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    public void finish() {
        // Hiding here covers every way the screen closes, including the result paths.
        KeyboardUtils.hideSoftInput(this);
        super.finish();
    }

    /**
     * True only when the focused view is an EditText and the touch is strictly outside it.
     * Example: a field at window position (0,100) that is 200×50 spans x 0–200 and y 100–150. A
     * touch at (100,200) returns true, and one at (0,120) also returns true because the border
     * counts as outside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 204 with OK builds a fresh result holding a PhotoTag (also recorded in history)
        // and/or a MallGoodsInfo. It still returns OK with an empty intent when neither is
        // present. Other codes or results leave the screen open.
        if (requestCode == 204 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            Intent resultIntent = new Intent();

            // instanceof is false for null, so the type test alone also rejects a missing extra.
            if (data.getParcelableExtra("tap_pid_tag") != null && data.getParcelableExtra("tap_pid_tag") instanceof PhotoTag) {
                PhotoTag photoTag = data.getParcelableExtra("tap_pid_tag");
                historyViewModel.uploadHistoryTag(new Gson().toJson(photoTag));
                resultIntent.putExtra("tap_pid_tag", photoTag);
            }
            if (data.getParcelableExtra("photo_wiki") != null && data.getParcelableExtra("photo_wiki") instanceof MallGoodsInfo) {
                MallGoodsInfo photoWiki = data.getParcelableExtra("photo_wiki");
                resultIntent.putExtra("photo_wiki", photoWiki);
            }
            setResult(RESULT_OK, resultIntent);
            finish();
        } else if (requestCode == 206 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getParcelableExtra("tap_pid_tag") != null && data.getParcelableExtra("tap_pid_tag") instanceof PhotoTag) {
                PhotoTag photoTag = data.getParcelableExtra("tap_pid_tag");
                setTagXY(photoTag);
                LogUtils.verbose("taglog", photoTag.toString());
                Intent intent = new Intent();
                intent.putExtra("tap_pid_tag", photoTag);
                setResult(RESULT_OK, intent);
            } else {
                setResult(RESULT_OK, new Intent());
            }
            finish();
        }
    }


    @Override
    public void onBackPressed() {
        // A back press first pops a fragment from the back stack; the screen finishes only when
        // nothing was popped.
        boolean fragmentPopped = fragmentManager.popBackStackImmediate();
        if (fragmentPopped) {
            if (choiceTagFragment != null)
                choiceTagFragment.refresh();
        } else {
            finish();
        }

    }


    public void setTagXY(PhotoTag photoTag) {
        // History is uploaded before the coordinates change, so the stored JSON has the tag's
        // incoming position.
        historyViewModel.uploadHistoryTag(new Gson().toJson(photoTag));
        // Example: local_x 0.3 and local_y -1 set x to 0.3 and leave y unchanged.
        if (local_x >= 0) photoTag.center_local.x = local_x;
        if (local_y >= 0) photoTag.center_local.y = local_y;
    }

}
