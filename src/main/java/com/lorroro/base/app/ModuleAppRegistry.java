package com.lorroro.base.app;

public class ModuleAppRegistry {

    /**
     * login 模块 LoginApp
     */
    private static final String loginAppClassName = "com.lorroro.login.app.LoginApp";

    /**
     * 模块 app 内 Application 的类名
     */
    public static String[] appClassNames = new String[]{
            loginAppClassName,
    };
}
