/*
 * Plain data holder for one JSON response: Gson, as ZitiCodeCallback uses it, writes the private
 * fields directly by name, so each JSON key must match a field name exactly, such as code_url.
 */
package com.android.kuaipintuan.model.member;

public class ZitiCodeData {

    /**
     * Stays false when the JSON has no error key, since Gson leaves absent fields at their
     * defaults.
     */
    private boolean error;
    /**
     * Each string field stays null when its key is missing from the JSON, so callers should check
     * before use.
     */
    private String code_url;
    private String verify_code;
    private String status_pay;
    private String goods_name;
    private String goods_spec;
    /**
     * The amount is kept as text; any arithmetic needs the caller to parse it first.
     */
    private String goods_amount;
    private String mobile;
    private String address;

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getCode_url() {
        return code_url;
    }

    public void setCode_url(String code_url) {
        this.code_url = code_url;
    }

    public String getVerify_code() {
        return verify_code;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    public String getStatus_pay() {
        return status_pay;
    }

    public void setStatus_pay(String status_pay) {
        this.status_pay = status_pay;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_spec() {
        return goods_spec;
    }

    public void setGoods_spec(String goods_spec) {
        this.goods_spec = goods_spec;
    }

    public String getGoods_amount() {
        return goods_amount;
    }

    public void setGoods_amount(String goods_amount) {
        this.goods_amount = goods_amount;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
