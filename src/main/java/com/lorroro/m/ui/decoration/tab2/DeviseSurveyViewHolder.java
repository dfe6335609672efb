/*
 * Shows a short survey card that switches between a question with up to three answer buttons and a
 * finished state. bindSurvey picks the state from is_show_word. When an answer is tapped,
 * onSurveyClick moves the card to the finished state and hands the tapped button to the adapter's
 * listener; the finished layout opens the survey's h5_link. Each visibility change is also passed
 * to VdsAgent, and each answer click is wrapped in an AspectJ join point built once in the static
 * initializer.
 */
package com.lorroro.m.ui.decoration.tab2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.DesignerTabContentInfo;
import com.entity.SmallSurvey;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.router.LinkRouter;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import analysis.AnalysisReporter;

public class DeviseSurveyViewHolder extends RecyclerView.ViewHolder {

    private static JoinPoint.StaticPart clickStaticPart;
    View.OnClickListener listener;
    LinearLayout surveyLayout;
    LinearLayout finishLayout;
    TextView title;
    TextView button1;
    TextView button2;
    TextView button3;
    TextView finishTitleView;
    TextView finishDescView;

    static {
        // Runs once at class load, so clickStaticPart is ready before any holder can receive a
        // click.
        initStaticParts();
    }

    public DeviseSurveyViewHolder(View itemView, View.OnClickListener listener) {
        super(itemView);

        title = itemView.findViewById(R.id.tvTitle);
        button1 = itemView.findViewById(R.id.button1);
        button2 = itemView.findViewById(R.id.button2);
        button3 = itemView.findViewById(R.id.button3);
        surveyLayout = itemView.findViewById(R.id.llSurvey);
        finishLayout = itemView.findViewById(R.id.llFinish);
        finishDescView = itemView.findViewById(R.id.tvFinishDec);
        finishTitleView = itemView.findViewById(R.id.tvFinishTitle);
        this.listener = listener;
    }

    // join point metadata for the option click handler
    private static void initStaticParts() {
        // The static part describes a method-execution join point on a void method taking one
        // View; onSurveyClick passes it to Factory.makeJP on every click.
        Factory factory = new Factory("DeviseSurveyViewHolder.java", DeviseSurveyViewHolder.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$setButton$1", "com.lorroro.m.ui.decoration.tab2.DeviseSurveyViewHolder",
                        "android.view.View", "v", "", "void"), 0);
    }

    public static DeviseSurveyViewHolder create(ViewGroup parent, View.OnClickListener listener) {
        return new DeviseSurveyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_devise_survey, parent, false), listener);
    }

    public void bindSurvey(DesignerTabContentInfo data) {
        SmallSurvey smallSurvey = data.getSmallSurvey();
        // is_show_word of 1 shows only the finished layout with the texts from word; any other
        // value shows the question layout.
        if (smallSurvey.is_show_word == 1) {
            surveyLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(surveyLayout, View.GONE);
            finishLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(finishLayout, View.VISIBLE);
            finishTitleView.setText(smallSurvey.word.main_title);
            finishDescView.setText(smallSurvey.word.sub_title);
            AnalysisReporter.reportViewClick(smallSurvey.statSign, finishLayout);
            finishLayout.setOnClickListener(view -> openSurveyLink(smallSurvey, view));
        } else {
            title.setText(smallSurvey.title);
            surveyLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(surveyLayout, View.VISIBLE);
            finishLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(finishLayout, View.GONE);
            // The finished texts are filled even while hidden, so they are already in place when
            // onSurveyClick reveals finishLayout; a null word leaves them empty.
            finishTitleView.setText(smallSurvey.word != null ? smallSurvey.word.main_title : null);
            finishDescView.setText(smallSurvey.word != null ? smallSurvey.word.sub_title : null);
            finishLayout.setOnClickListener(view -> openSurveyLink(smallSurvey, view));
            // All three buttons are reset to INVISIBLE first, so a recycled holder keeps none from
            // an earlier survey; INVISIBLE keeps their space, so two options still leave room for
            // a third.
            button1.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(button1, View.INVISIBLE);
            button2.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(button2, View.INVISIBLE);
            button3.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(button3, View.INVISIBLE);

            for (int i = 0; i < smallSurvey.options.size(); i++) {
                // Each option gets the survey's id and type before it is stored as a button tag,
                // so the listener reading the tag sees both; options past the third get these
                // values but no button.
                smallSurvey.options.get(i).id = smallSurvey.id;
                smallSurvey.options.get(i).type = smallSurvey.type;
                if (i == 0) {
                    bindOptionButton(smallSurvey.options.get(0), button1);
                } else if (i == 1) {
                    bindOptionButton(smallSurvey.options.get(1), button2);
                } else if (i == 2) {
                    bindOptionButton(smallSurvey.options.get(2), button3);
                }
            }
        }


    }

    private void openSurveyLink(SmallSurvey smallSurvey, View view) {
        VdsAgent.lambdaOnClick(view);
        LinkRouter.openLink(finishLayout.getContext(), smallSurvey.h5_link, "", null, null);
    }


    private void bindOptionButton(SmallSurvey.SurveyOption option, TextView button) {
        button.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(button, View.VISIBLE);
        button.setText(option.title);
        // The option is stored under R.id.tag_item, so the adapter's listener can recover it from
        // the clicked View alone.
        button.setTag(R.id.tag_item, option);
        button.setOnClickListener(this::onSurveyClick);
    }


    private void onSurveyClick(View view) {
        JoinPoint point = Factory.makeJP(clickStaticPart, this, this, view);
        try {
            VdsAgent.lambdaOnClick(view);
            // The card switches to the finished state before the listener runs, so the answer
            // shows as done even if the listener changes nothing.
            surveyLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(surveyLayout, View.GONE);
            finishLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(finishLayout, View.VISIBLE);
            listener.onClick(view);
        } finally {
            // In a finally block, so ViewOnClickListenerAspectj gets the join point even when the
            // listener throws.
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(point);
        }
    }


}
