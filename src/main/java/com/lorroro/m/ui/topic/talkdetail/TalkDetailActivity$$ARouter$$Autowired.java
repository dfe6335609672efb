/*
 * Copies the launching intent's extras into the @Autowired fields of TalkDetailActivity when
 * inject is given that activity. Four strings are read by their field names, and fromAna is read
 * as a parcelable. Any extra that is absent leaves its field null.
 */
package com.lorroro.m.ui.topic.talkdetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.FromAnalysisInfo;

public class TalkDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // target must be a TalkDetailActivity, otherwise this cast throws a ClassCastException.
        com.lorroro.m.ui.topic.talkdetail.TalkDetailActivity substitute = (com.lorroro.m.ui.topic.talkdetail.TalkDetailActivity)target;
        substitute.qId = substitute.getIntent().getStringExtra("qId");
        substitute.keyword = substitute.getIntent().getStringExtra("keyword");
        substitute.fromAna = (FromAnalysisInfo)substitute.getIntent().getParcelableExtra("fromAna");
        substitute.sugg_tag = substitute.getIntent().getStringExtra("sugg_tag");
        substitute.str_params = substitute.getIntent().getStringExtra("str_params");
    }
}
