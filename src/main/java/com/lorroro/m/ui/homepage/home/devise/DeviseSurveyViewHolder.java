/*
 * Shows a small survey card in a list, either as up to three answer buttons or as a finish panel
 * that opens a web link. create inflates the row layout, and the constructor binds its views and
 * keeps the outside click listener. bindSurvey then picks a panel from the survey's is_show_word
 * flag. Tapping an answer swaps to the finish panel in place and passes the tapped view on to that
 * listener; its R.id.info tag holds the chosen option.
 */
package com.lorroro.m.ui.homepage.home.devise;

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
import com.lorroro.m.R;
import com.lorroro.m.stat.StatSignBinder;
import com.lorroro.m.router.Router;

public class DeviseSurveyViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.button1)
    TextView button1;
    @BindView(R.id.button2)
    TextView button2;
    @BindView(R.id.button3)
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
     * Supplied by the owner of the list; it receives every answer tap.
     */
    View.OnClickListener clickListener;

    public DeviseSurveyViewHolder(View itemView, View.OnClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        clickListener=listener;

    }

    public static DeviseSurveyViewHolder create(ViewGroup parent, View.OnClickListener listener) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        return new DeviseSurveyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vh_devise_survey, parent, false),listener);
    }

    public void bindSurvey(ContentInfo contentInfo) {
        final SmallSurvey surveyInfo = contentInfo.small_survey;
        // A value of 1 shows the finish text straight away; any other value shows the question and
        // its buttons.
        if (surveyInfo.is_show_word == 1) {
            llSurvey.setVisibility(View.GONE);
            llFinish.setVisibility(View.VISIBLE);
            tvFinishTitle.setText(surveyInfo.word.main_title);
            tvFinishDec.setText(surveyInfo.word.sub_title);
            StatSignBinder.bind(surveyInfo.statSign, llFinish);
            llFinish.setOnClickListener(v -> Router.openUrl(llFinish.getContext(), surveyInfo.h5_link, "", null, null));
        } else {
            tvTitle.setText(surveyInfo.title);
            llSurvey.setVisibility(View.VISIBLE);
            llFinish.setVisibility(View.GONE);
            // Finish texts and the link click are filled in question mode too, so the finish panel
            // is ready when an answer tap reveals it.
            tvFinishTitle.setText(surveyInfo.word != null ? surveyInfo.word.main_title : null);
            tvFinishDec.setText(surveyInfo.word != null ? surveyInfo.word.sub_title : null);
            llFinish.setOnClickListener(v -> Router.openUrl(llFinish.getContext(), surveyInfo.h5_link, "", null, null));
            // Holders are recycled, so all three buttons are hidden first and only those given an
            // option are shown again; with two options, button3 stays invisible.
            button1.setVisibility(View.INVISIBLE);
            button2.setVisibility(View.INVISIBLE);
            button3.setVisibility(View.INVISIBLE);
            for (int i = 0; i < surveyInfo.options.size(); i++) {
                // Copies the survey id and type onto each option so the listener can read them
                // from the tag alone; only the first three options get a button.
                surveyInfo.options.get(i).id = surveyInfo.id;
                surveyInfo.options.get(i).type = surveyInfo.type;
                if (i == 0) {
                    setButton(surveyInfo.options.get(0),button1);
                } else if (i == 1) {
                    setButton(surveyInfo.options.get(1),button2);
                } else if (i == 2) {
                    setButton(surveyInfo.options.get(2),button3);
                }
            }
        }
    }

    private void setButton(SmallSurvey.SurveyOption option,TextView textView){
        textView.setVisibility(View.VISIBLE);
        textView.setText(option.title);
        // The listener reads the tapped option back from this tag.
        textView.setTag(R.id.info, option);
        textView.setOnClickListener(v -> {
            llSurvey.setVisibility(View.GONE);
            llFinish.setVisibility(View.VISIBLE);
            clickListener.onClick(v);
        });
    }
}
