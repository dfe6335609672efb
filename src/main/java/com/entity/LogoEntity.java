/*
 * Groups two LogoInfo entries: the current one and the next one to play.
 */
package com.entity;

public class LogoEntity {

    public LogoInfo now_play;
    public LogoInfo next_play;
}
