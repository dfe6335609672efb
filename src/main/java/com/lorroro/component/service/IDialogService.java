/*
 * Contract for a dialog service. Callers supply a context callback taking a context and two
 * strings, a token supplier, an integer code supplier and a dismiss listener. They can ask whether
 * an activity may show a dialog, and then show a task dialog or a system dialog. The interface
 * imposes no call order; that is left to implementations.
 */
package com.lorroro.component.service;

import android.app.Activity;
import android.content.Context;

import com.entity.OrdinaryUserTask;
import com.lorroro.lib.web.dialog.SystemDialogBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

public interface IDialogService {

    /**
     * 是否可以展示弹窗
     */
    boolean canShowDialog(@NotNull Activity activity);

    /**
     * 设置展示所带的参数
     */
    void setContextCallback(@NotNull Function3<? super Context, ? super String, ? super String, Unit> contextCallback);

    /**
     * 设置token的回调
     */
    void setTokenProvider(@NotNull Function0<String> tokenProvider);

    /**
     * 设置code的回调
     */
    void setCodeProvider(@NotNull Function0<Integer> codeProvider);

    /**
     * 设置dialog消失时回调
     */
    void setDismissListener(@NotNull Function0<Unit> dismissListener);

    /**
     * 展示用户任务弹窗
     */
    void showTaskDialog(@NotNull OrdinaryUserTask task, @NotNull String type);

    /**
     * 显示系统弹窗
     */
    void showSystemDialog(@NotNull SystemDialogBean dialogBean);

    /**
     * Unlike showSystemDialog, this also takes an int style, whose accepted values are not fixed
     * by the interface.
     */
    void show(@NotNull SystemDialogBean dialogBean, int style);
}
