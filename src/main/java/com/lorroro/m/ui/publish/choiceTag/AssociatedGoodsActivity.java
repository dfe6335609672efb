/*
 * Hosts one of two fragments in a full-screen container with no title bar. It shows a
 * DecorationDiaryWikisDialog when isDecorationDiary is set, and an AssociatedGoodsFragment
 * otherwise. The launch parameters arrive as Intent extras, which ARouter puts into the @Autowired
 * fields before the fragment is chosen. Tapping the shade view closes the screen, and every finish
 * call plays the slide-out-to-bottom animation.
 */
package com.lorroro.m.ui.publish.choiceTag;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.DecorationDiaryBookInfo;
import com.entity.FromAnalysisInfo;
import com.entity.PhotoDeedInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.decoration.diary.wikisDialog.DecorationDiaryWikisDialog;

import java.util.ArrayList;

@Route(path = "/assocFeedRecommendWaterFallAdapteriated/goods")
public class AssociatedGoodsActivity extends BaseLifyCycleActivity {
    @Autowired
    public FromAnalysisInfo fromAna;
    @Autowired
    public String mainId;
    @Autowired
    public String params;
    @Autowired
    public String objType;
    @Autowired
    public PhotoDeedInfo counter;
    @Autowired
    public int goodsCount;
    @Autowired
    public String diaryBookId;
    @Autowired
    public ArrayList<DecorationDiaryBookInfo.WikiTab> tabs;
    @Autowired
    public boolean isDecorationDiary;

    /**
     * Keys for the launch extras; they equal the names the injector reads.
     */
    public static final String PARAM_FROMINFO = "fromAna";
    public static final String PARAM_MAINID = "mainId";
    public static final String NOTE = "1";
    public static final String BLANK = "2";
    public static final String ARTICLE = "3";
    public static final String GUIDE = "4";
    public static final String TRANSITIONAL_PAGE = "5";
    public static final String PARAM_GOODS_PARAMS = "params";
    public static final String PARAM_FROMTYPE = "objType";
    public static final String PARAM_COUNTER = "counter";
    public static final String PARAM_COUNT = "goodsCount";
    public static final String PARAM_DIARY_BOOK_ID = "diaryBookId";
    public static final String PARAM_TABS = "tabs";
    public static final String PARAM_IS_DECORATION_DIALOG = "isDecorationDiary";

    View vShade;

    private Fragment fragment;

    /**
     * Because the animation override sits in finish, it also applies when the shade tap closes the
     * screen.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.activity_out_from_bottom);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_associated_goods_stores);
        vShade = findViewById(R.id.v_shade);
        // Injection must come before the fields are read below; reading them earlier would give
        // default values.
        ARouter.getInstance().inject(this);
        // After recreation, the fragment manager restores the fragment that was added before. It
        // is looked up by tag so that a second copy is not added.
        if (savedInstanceState != null) {
            fragment = getSupportFragmentManager().findFragmentByTag(AssociatedGoodsFragment.class.getSimpleName());
        }
        if (fragment == null) {
            if (isDecorationDiary) {
                fragment = DecorationDiaryWikisDialog.Companion.create(goodsCount, diaryBookId, tabs, fromAna);
            } else {
                fragment = AssociatedGoodsFragment.newInstance(mainId, params, objType, fromAna, counter);
            }
            // Both kinds of fragment are added under AssociatedGoodsFragment's simple name, which
            // is the tag the lookup above searches for, even when the fragment is the diary
            // dialog.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment, AssociatedGoodsFragment.class.getSimpleName()).commit();
        }
        vShade.setOnClickListener(view -> finish());
    }
}
