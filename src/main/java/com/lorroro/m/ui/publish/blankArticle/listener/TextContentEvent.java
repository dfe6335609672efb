/*
 * Declares an empty public class with no fields or methods.
 */
package com.lorroro.m.ui.publish.blankArticle.listener;

public class TextContentEvent {
}
