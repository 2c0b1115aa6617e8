/*
 * Plain holder for one entry with fourteen fields, all set together through the constructor and
 * then read or replaced one at a time with getters and setters. Most values are kept as strings,
 * prices and counts included, while discount_price is a double and luck_num and run_time are ints.
 * Callers that compute with the string values must parse them themselves.
 */
package com.android.kuaipintuan.model.detail;

public class StoreAllData {
    private String start_time;
    private String datelog;
    private String id;
    private String typeid;
    private String name;
    private String price;
    private String team_price;
    /**
     * The only floating-point field; a binary double may not hold a decimal amount exactly, unlike
     * the string prices beside it.
     */
    private double discount_price;
    private String thumb;
    private String team_num;
    private String team_people_num;
    /**
     * Held as an int, so a fractional or non-numeric value cannot be stored here.
     */
    private int luck_num;
    private String end_time;
    /**
     * An int, unlike the string start_time and end_time beside it, so callers can use it in
     * arithmetic directly.
     */
    private int run_time;

    /**
     * Each argument is stored in its matching field. Several neighbouring String parameters, such
     * as price and team_price, can be swapped by mistake without any compile error.
     */
    public StoreAllData(String start_time, String datelog, String id,
                        String typeid, String name, String price, String team_price, double discount_price, String thumb,
                        String team_num, String team_people_num, int luck_num, String end_time, int run_time) {
        this.start_time = start_time;
        this.datelog = datelog;
        this.id = id;
        this.typeid = typeid;
        this.name = name;
        this.price = price;
        this.team_price = team_price;
        this.discount_price = discount_price;
        this.thumb = thumb;
        this.team_num = team_num;
        this.team_people_num = team_people_num;
        this.luck_num = luck_num;
        this.end_time = end_time;
        this.run_time = run_time;
    }

    /**
     * The getters and setters below do no checks or conversion, so nulls and any string pass
     * through unchanged.
     */
    public int getRun_time() {
        return run_time;
    }

    public void setRun_time(int run_time) {
        this.run_time = run_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public int

    getLuck_num() {
        return luck_num;
    }

    public void setLuck_num(int luck_num) {
        this.luck_num = luck_num;
    }

    public String getTeam_people_num() {
        return team_people_num;
    }

    public void setTeam_people_num(String team_people_num) {
        this.team_people_num = team_people_num;
    }

    public String getTeam_num() {
        return team_num;
    }

    public void setTeam_num(String team_num) {
        this.team_num = team_num;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public double getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(double discount_price) {
        this.discount_price = discount_price;
    }

    public String getTeam_price() {
        return team_price;
    }

    public void setTeam_price(String team_price) {
        this.team_price = team_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDatelog() {
        return datelog;
    }

    public void setDatelog(String datelog) {
        this.datelog = datelog;
    }

}
