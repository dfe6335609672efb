/*
 * Event holding whether an idea book add succeeded and the book's name.
 */
package com.lorroro.m.ui.acitivty.ideabook.chooseIdeaBook;

public class AddToIdeaBookEvent {
    public boolean addSuccess;
    public String ideaBookName;
}
