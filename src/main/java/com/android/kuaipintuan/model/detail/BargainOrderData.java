package com.android.kuaipintuan.model.detail;

/**
 * The order the bargain page sends over the JS bridge to be paid: its bargain log id, a String
 * because PayActivity reads it with getStringExtra("log_id").
 */
public class BargainOrderData {
    private String log_id;

    public String getLog_id() {
        return log_id;
    }
}
