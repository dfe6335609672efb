/*
 * Hosts the screen for creating or editing a decoration task. It shows a header with back, shade
 * and confirm controls and places a CreateDecorationTaskFragment, which holds the form, in
 * R.id.fragment. Apart from the injected decoration_task, the activity keeps no task state. Photo
 * results, category choices, confirm and back are all forwarded to the fragment, which is looked
 * up each time by its class simple name as tag. Confirm starts enabled only for a passed-in task
 * that already has a category and a name. Touches outside a focused EditText hide the soft
 * keyboard.
 */
package com.lorroro.m.ui.decorationNode.decorationTask;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.DecorationTask;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.im.ui.decorationInfo.ChooseNumFragment;

import java.util.ArrayList;

@Route(path = "/create/decorationTask")
public class CreateDecorationTaskActivity extends BaseLifyCycleActivity implements ChooseNumFragment.NumChoosedListener {

    /**
     * Must equal the extra key that is read into decoration_task; callers use it to pass in a task
     * to edit.
     */
    public static final String PARAM_DECORATION_TASK = "decoration_task";

    /**
     * Request code that onActivityResult checks; results with this code carry the chosen photo
     * paths.
     */
    public static final int REQUEST_CHOOSE_PHOTO = 100;

    @Autowired
    DecorationTask decoration_task;

    @BindView(R.id.back)
    ImageView mBackView;
    @BindView(R.id.menu_next)
    TextView mCompletedView;
    @BindView(R.id.tv_title)
    TextView mTitleView;
    @BindView(R.id.view_shade)
    View mShadeView;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for this request code are handled. The photo list comes from the
        // result_data_photolist extra, and an empty or missing list is ignored.
        if (requestCode == REQUEST_CHOOSE_PHOTO && resultCode == Activity.RESULT_OK) {
            CreateDecorationTaskFragment fragment = (CreateDecorationTaskFragment) getSupportFragmentManager().findFragmentByTag(CreateDecorationTaskFragment.class.getSimpleName());
            if (null != fragment) {
                ArrayList<String> imgList = data.getStringArrayListExtra("result_data_photolist");
                if (null != imgList && imgList.size() > 0) {
                    fragment.addPhoto(imgList);
                }
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_decoration_task);
        // The bound views must already be non-null here, because they are dereferenced right after
        // setContentView.
        mBackView.setOnClickListener(view ->onBackPressed());
        mShadeView.setOnClickListener(view ->onBackPressed());
        mCompletedView.setOnClickListener(view -> onConfirm());

        // The title reads "New task" in create mode and "Edit task" when a task was passed in.
        mTitleView.setText(null == decoration_task ? "新建任务" : "编辑任务");

        // Example: a passed task with category_name "X" but an empty name still disables confirm;
        // both fields must be non-empty.
        if (null == decoration_task || TextUtils.isEmpty(decoration_task.category_name) || TextUtils.isEmpty(decoration_task.name)) {
            enableCompleted(false);
        } else {
            enableCompleted(true);
        }

        // The fragment is added only on first creation because after recreation the fragment
        // manager brings back the earlier one under the same tag, and adding again would make a
        // second copy.
        if (null == savedInstanceState) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            CreateDecorationTaskFragment fragment = CreateDecorationTaskFragment.getInstance(decoration_task);
            // Every later findFragmentByTag call in this activity relies on this tag.
            ft.add(R.id.fragment, fragment, CreateDecorationTaskFragment.class.getSimpleName());
            ft.commit();
        }
    }

    private void onConfirm() {
        CreateDecorationTaskFragment fragment = (CreateDecorationTaskFragment) getSupportFragmentManager().findFragmentByTag(CreateDecorationTaskFragment.class.getSimpleName());
        if (null != fragment) {
            fragment.confirm();
        }
    }

    @Override
    public void chooseNum(String key, String value) {
        // Only the category choice is forwarded; other keys and empty values are dropped.
        if (TextUtils.equals(key, "select_decoration_category")) {
            CreateDecorationTaskFragment fragment = (CreateDecorationTaskFragment) getSupportFragmentManager().findFragmentByTag(CreateDecorationTaskFragment.class.getSimpleName());
            if (null != fragment && !TextUtils.isEmpty(value)) {
                fragment.chooseNum(value);
            }
        }
    }

    // 点击输入框以外的区域时收起软键盘
        @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Keyboard hiding is decided only on ACTION_DOWN, so a gesture that starts outside the
        // field hides it once; the event is still dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                KeyboardUtils.hideSoftInput(this);
                return super.dispatchTouchEvent(ev);
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go straight to the window and fall back to onTouchEvent when nothing in
        // the window consumes them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Enabled and selected are set together so the control's behaviour and its look stay in step.
     */
    public void enableCompleted(boolean enable) {
        mCompletedView.setEnabled(enable);
        mCompletedView.setSelected(enable);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its
     * bounds.
     */
    public  boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            // getLocationInWindow gives the view's top-left corner in window coordinates, which
            // are then compared with the event's x and y.
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // Example: a field at left 100, top 200, width 300 and height 50 gives right 400 and
            // bottom 250. A tap at (50, 220) is outside and returns true, while one at (150, 220)
            // returns false. The comparisons are strict, so a tap exactly on an edge counts as
            // outside.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before the fragment's finish runs; when the fragment is present,
        // it decides the exit instead of the default back handling.
        KeyboardUtils.hideSoftInput(this);
        CreateDecorationTaskFragment fragment = (CreateDecorationTaskFragment) getSupportFragmentManager().findFragmentByTag(CreateDecorationTaskFragment.class.getSimpleName());
        if (null != fragment) {
            fragment.finish();
        } else {
            super.onBackPressed();
        }
    }
}
