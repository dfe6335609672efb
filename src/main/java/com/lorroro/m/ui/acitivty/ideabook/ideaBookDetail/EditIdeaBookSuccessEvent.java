/*
 * Carries whether an idea book edit succeeded as a plain event object.
 */
package com.lorroro.m.ui.acitivty.ideabook.ideaBookDetail;

public class EditIdeaBookSuccessEvent {
    public boolean editSuccess;
}
