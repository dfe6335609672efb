/*
 * Carries one boolean, editSuccess, as a plain event object.
 */
package com.lorroro.m.ui.ideabook.ideaBookDetail;

public class EditIdeaBookSuccessEvent {

    public boolean editSuccess;

}
