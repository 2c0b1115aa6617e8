/*
 * Six private text fields with no accessors; only reflection, as Gson uses, can set or read them.
 */
package com.android.kuaipintuan.model.detail;

public class DetailSpecData {
    private String id;
    private String spec;
    private String thumb;
    private String price;
    private String team_price;
    private String stock;

}
