/*
 * Holds one startup's timestamps, recorded by StartUpMonitor in epoch milliseconds, plus a login
 * flag that becomes 1 once a recorded end key contains Login. Every field starts at 0, meaning not
 * yet recorded.
 */
package com.lorroro.m.monitor.startUp

class StartUpEntity2 {
    /**
     * App进程开始时间
     */
    var procStartTime: Long = 0

    /**
     * App进程OC加载时间
     */
    var objcLoadTime: Long = 0

    /**
     * Splash页开始时间
     */
    var splashStartTime: Long = 0

    /**
     * Splash页开始渲染时间
     */
    var splashInitTime: Long = 0

    /**
     * Splash页关闭时间
     */
    var splashCloseTime: Long = 0

    /**
     * 首页开始时间
     */
    var firstPageStartTime: Long = 0

    /**
     * 首页结束渲染时间
     */
    var firstPageLastRenderTime: Long = 0

    /**
     * 启动总时长（首页结束渲染时间 - 进程开始时间）
     */
    var allDuration: Long = 0

    /** 是否登录 */
    var login = 0

    /**
     * allDuration is set by StartUpMonitor when startup finishes; for example, a render time of
     * 5000 and a process start of 3200 give 1800.
     */
    override fun toString(): String {
        return "StartUpEntity(proc_start_time=$procStartTime, objc_load_time=$objcLoadTime" +
                ", splash_start_time=$splashStartTime, splash_init_time=$splashInitTime" +
                ", splash_close_time=$splashCloseTime, first_page_start_time=$firstPageStartTime" +
                ", first_page_last_render_time=$firstPageLastRenderTime" +
                ", all_duration=$allDuration, isLogin=$login" +
                ")"
    }

}
