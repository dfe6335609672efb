/*
 * Holds one Boolean object, so an unset value stays null, not false.
 */
package com.entity;

public class PopupParams {

    public Boolean guidance_v6;
}
