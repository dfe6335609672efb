/*
 * Holds optional settings for three steps, step_one to step_three, each a nullable PublishConfig
 * reached through a getter and setter. The class and its accessors are final, so none of them can
 * be overridden.
 */
package com.entity;

import org.jetbrains.annotations.Nullable;

public final class ArticlePublish {

    @Nullable
    private PublishConfig step_one;

    @Nullable
    private PublishConfig step_two;

    @Nullable
    private PublishConfig step_three;

    @Nullable
    public final PublishConfig getStep_one() {
        return this.step_one;
    }

    public final void setStep_one(@Nullable PublishConfig step_one) {
        this.step_one = step_one;
    }

    @Nullable
    public final PublishConfig getStep_two() {
        return this.step_two;
    }

    public final void setStep_two(@Nullable PublishConfig step_two) {
        this.step_two = step_two;
    }

    @Nullable
    public final PublishConfig getStep_three() {
        return this.step_three;
    }

    public final void setStep_three(@Nullable PublishConfig step_three) {
        this.step_three = step_three;
    }
}
