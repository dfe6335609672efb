/*
 * Shows a title-less dialog where the user picks one of two genders, then confirms or closes. The
 * starting value is put in the arguments by getInstance and read in onCreate; onViewCreated then
 * highlights the matching row. Each pick in onClick moves the highlight and updates the gender
 * string. On confirm, the current value goes to the hosting Activity if it implements
 * GenderChoosedListener, which is captured in onAttach and dropped in onDetach. Both confirm and
 * close dismiss the dialog.
 */
package com.lorroro.m.ui.setting;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.m.R;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;

public class ChooseGenderFragment extends RxDialogFragment {
    private static final String ARGS_GENDER = "gender";

    /**
     * The value goes into arguments rather than a field so it survives the fragment being
     * recreated from saved state.
     */
    public static ChooseGenderFragment getInstance(String gender){
        ChooseGenderFragment fragment = new ChooseGenderFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_GENDER, gender);
        fragment.setArguments(bundle);
        return fragment;
    }
    @BindView(R.id.iv_male)
    ImageView ivMale;
    @BindView(R.id.tv_male)
    TextView tvMale;
    @BindView(R.id.iv_fe_male)
    ImageView ivFeMale;
    @BindView(R.id.tv_female)
    TextView tvFemale;
    // "1" = male, "2" = female
    String gender = "";

    /**
     * Stays null when the Activity does not implement the interface; confirm then only dismisses.
     */
    GenderChoosedListener genderChoosedListener;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ChooseGenderFragment.GenderChoosedListener) {
            genderChoosedListener = (GenderChoosedListener) activity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature must be requested before the dialog's content view is set, which
        // happens after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fg_choose_gender, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        genderChoosedListener = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both rows are reset before the preset is applied. Any value other than "1" or "2",
        // including an empty string or null, shows neither row selected, and confirm then passes
        // that same value back unchanged.
        tvMale.setSelected(false);
        tvFemale.setSelected(false);
        ivFeMale.setVisibility(View.GONE);
        ivMale.setVisibility(View.GONE);
        if (TextUtils.equals(gender, "1")) {
            tvMale.setSelected(true);
            ivMale.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(gender, "2")) {
            tvFemale.setSelected(true);
            ivFeMale.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.male_click_view, R.id.female_click_view, R.id.close_view, R.id.confirm_view})
    public void onClick(View view) {
        switch (view.getId()) {
            // Selecting one row always clears the other, so at most one is highlighted at a time.
            case R.id.male_click_view:
                tvMale.setSelected(true);
                ivMale.setVisibility(View.VISIBLE);
                tvFemale.setSelected(false);
                ivFeMale.setVisibility(View.GONE);
                gender = "1";
                break;
            case R.id.female_click_view:
                tvFemale.setSelected(true);
                ivFeMale.setVisibility(View.VISIBLE);
                tvMale.setSelected(false);
                ivMale.setVisibility(View.GONE);
                gender = "2";
                break;
            case R.id.close_view:
                dismiss();
                break;
            case R.id.confirm_view:
                // The value is delivered only on confirm; close discards any pick made in this
                // dialog.
                if(genderChoosedListener != null){
                    genderChoosedListener.chooseGender(gender);
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This replaces the "" default. If getInstance was given null, getString returns null and
        // gender becomes null.
        if(getArguments() != null){
            gender = getArguments().getString(ARGS_GENDER);
        }
    }

    /**
     * Receives "1", "2", or the unchanged initial value if the user made no pick.
     */
    public interface GenderChoosedListener{
        void chooseGender(String gender);
    }
}
