package com.lorroro.init

/**
 * Stages posted to InitProcessor.state; only FINISH triggers listeners and teardown.
 */
enum class InitStateEnum {
    INIT,     // 等待执行
    RUNNING,  // 执行中
    FINISH    // 完成
}
