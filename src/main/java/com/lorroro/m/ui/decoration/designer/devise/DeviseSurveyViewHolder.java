/*
 * A RecyclerView holder for a small survey card with two panels: a question panel with up to three
 * option buttons, and a finished panel. create inflates the row and the constructor binds its
 * views, so bindSurvey can fill them. bindSurvey picks the panel from is_show_word. Tapping an
 * option switches to the finished panel and passes the tapped view to the shared clickListener.
 * Tapping the finished panel opens h5_link. The click join point is built once when the class
 * loads and is reused for every option tap.
 */
package com.lorroro.m.ui.decoration.designer.devise;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.ContentInfo;
import com.entity.SmallSurvey;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.analytics.ExposureTracker;
import com.lorroro.m.router.Router;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DeviseSurveyViewHolder extends RecyclerView.ViewHolder {
    // Static join point describing the option click lambda, handed to the click aspect
    private static JoinPoint.StaticPart clickStaticPart = null;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.button_1)
    TextView button1;
    @BindView(R.id.button_2)
    TextView button2;
    @BindView(R.id.button_3)
    TextView button3;
    @BindView(R.id.ll_survey)
    LinearLayout llSurvey;
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;
    @BindView(R.id.tv_finish_dec)
    TextView tvFinishDec;
    @BindView(R.id.tv_finish_title)
    TextView tvFinishTitle;
    /**
     * Supplied by the creator; it receives the tapped option view, whose R.id.tag_item tag holds
     * that option.
     */
    View.OnClickListener clickListener;

    static {
        // This runs at class load, so clickStaticPart is set before any option can be tapped.
        initStaticParts();
    }

    public static DeviseSurveyViewHolder create(ViewGroup parent, View.OnClickListener clickListener) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_houseforyou_type_7, parent, false);
        return new DeviseSurveyViewHolder(view, clickListener);
    }

    public DeviseSurveyViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView);
        // The views must be bound here; bindSurvey would otherwise hit null fields.
        ButterKnife.bind(this, itemView);
        this.clickListener = clickListener;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("DeviseSurveyViewHolder.java", DeviseSurveyViewHolder.class);
        // This describes the option-click lambda as a method-execution signature taking one View
        // and returning void.
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$setButton$1", "com.lorroro.m.ui.decoration.designer.devise.DeviseSurveyViewHolder",
                        "android.view.View", "v", "", "void"), 0);
    }

    public void bindSurvey(final ContentInfo item) {
        final SmallSurvey small_survey = item.small_survey;
        // A value of 1 shows the finished panel directly. Any other value, for example 0, shows
        // the question panel with its options.
        if (small_survey.is_show_word == 1) {
            llSurvey.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(llSurvey, View.GONE);
            llFinish.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(llFinish, View.VISIBLE);
            tvFinishTitle.setText(small_survey.word.main_title);
            tvFinishDec.setText(small_survey.word.sub_title);
            // Exposure stat binding is only attached to the finished panel, and only in this
            // branch.
            ExposureTracker.bindStatSign(small_survey.statSign, llFinish);
            llFinish.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                Router.openWebLink(llFinish.getContext(), small_survey.h5_link, "", null, null);
            });
        } else {
            tvTitle.setText(small_survey.title);
            llSurvey.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(llSurvey, View.VISIBLE);
            llFinish.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(llFinish, View.GONE);
            // The finished panel is filled for this survey too, since an option tap reveals it.
            tvFinishTitle.setText(small_survey.word != null ? small_survey.word.main_title : null);
            tvFinishDec.setText(small_survey.word != null ? small_survey.word.sub_title : null);
            llFinish.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                Router.openWebLink(llFinish.getContext(), small_survey.h5_link, "", null, null);
            });
            // All three buttons are hidden first, so a recycled holder shows no options left over
            // from its previous item. INVISIBLE keeps their layout space; with two options,
            // button3 stays hidden.
            button1.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(button1, View.INVISIBLE);
            button2.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(button2, View.INVISIBLE);
            button3.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(button3, View.INVISIBLE);
            // 更换 id
            for (int i = 0; i < small_survey.options.size(); i++) {
                // Each option is stamped with the survey's id and type before it is bound. Only
                // indexes 0 to 2 get a button: with four options, the fourth is stamped but never
                // shown.
                small_survey.options.get(i).id = small_survey.id;
                small_survey.options.get(i).type = small_survey.type;
                if (i == 0) {
                    bindOption(small_survey.options.get(0), button1);
                } else if (i == 1) {
                    bindOption(small_survey.options.get(1), button2);
                } else if (i == 2) {
                    bindOption(small_survey.options.get(2), button3);
                }
            }
        }
    }

    private void bindOption(SmallSurvey.SurveyOption option, TextView textView) {
        textView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(textView, View.VISIBLE);
        textView.setText(option.title);
        // The listener can read the option back from the tapped view under this tag.
        textView.setTag(R.id.tag_item, option);
        textView.setOnClickListener(v -> {
            // A fresh join point is made per tap, with this holder as this and target and the view
            // as the argument.
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            // The finally block makes sure the aspect is called even if clickListener throws.
            try {
                VdsAgent.lambdaOnClick(v);
                // The switch is only local UI state; the next bindSurvey resets the panels from
                // is_show_word.
                llSurvey.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(llSurvey, View.GONE);
                llFinish.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(llFinish, View.VISIBLE);
                clickListener.onClick(v);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
            }
        });
    }
}
