/*
 * Groups page records under one session id, uid and vid; every field carries @Expose for Gson.
 */
package com.lorroro.m.analysis;

import com.google.gson.annotations.Expose;
import com.lorroro.analysis.sql.ScanPageRecord;

import java.util.ArrayList;

public class ScanSessionInfo {
    @Expose
    public String session_id;

    @Expose
    public String uid;

    @Expose
    public String vid;

    @Expose
    public ArrayList<ScanPageRecord> data = new ArrayList<>();
}
