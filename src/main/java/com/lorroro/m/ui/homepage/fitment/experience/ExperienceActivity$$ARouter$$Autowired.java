/*
 * Copies ExperienceActivity's launch extras into its fields when ARouter.getInstance().inject is
 * called with that activity. Each of the six fields is read as a String extra under a key equal to
 * its own name. The assignment always runs, so a missing extra leaves the field null. That
 * includes pre_page, whose initial "" is overwritten.
 */
package com.lorroro.m.ui.homepage.fitment.experience;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExperienceActivity$$ARouter$$Autowired
        implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject( Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ExperienceActivity substitute = (ExperienceActivity) target;
        substitute.keyword = substitute.getIntent().getStringExtra("keyword");
        substitute.type = substitute.getIntent().getStringExtra("type");
        substitute.search_type = substitute.getIntent().getStringExtra("search_type");
        substitute.experienceId = substitute.getIntent().getStringExtra("experienceId");
        substitute.gsonStr = substitute.getIntent().getStringExtra("gsonStr");
        substitute.pre_page = substitute.getIntent().getStringExtra("pre_page");
    }
}
