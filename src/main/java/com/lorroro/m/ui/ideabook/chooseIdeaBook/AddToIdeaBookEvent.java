/*
 * Carries a success flag and the name of an idea book.
 */
package com.lorroro.m.ui.ideabook.chooseIdeaBook;

public class AddToIdeaBookEvent {
    public boolean addSuccess;
    public String ideaBookName;

}
