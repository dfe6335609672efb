/*
 * Plain holder of five public string fields; it has no methods.
 */
package com.entity;

public class PopupInfo {

    public String start_time;
    public String stop_time;
    public String img_url;
    public String popup_id;
    public String jump_url;
}
