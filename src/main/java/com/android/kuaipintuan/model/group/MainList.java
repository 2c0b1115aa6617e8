/*
 * Holds the decoded home list response: an envelope of data, flag, code, msg and time. Its data
 * part carries a list type, a total, a row with one image field and a list of items. Gson fills
 * fields by matching JSON keys to field names such as list_type or team_people_num, so renaming a
 * field silently breaks the mapping. Each item is also a MultiItemEntity, so a multi-type
 * RecyclerView adapter can pick a layout from the item's itemType.
 */
package com.android.kuaipintuan.model.group;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 首页数据
 */
public class MainList {

    /**
     * Payload of the response; it is null when the JSON has no data key or the key's value is
     * null.
     */
    private MainListdata data;
    private boolean flag;
    private int code;
    private String msg;
    private int time;

    public MainListdata getData() {
        return data;
    }

    public void setData(MainListdata data) {
        this.data = data;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public static class MainListdata {

        private int list_type;
        private int list_total;
        private RowBean row;
        /**
         * Gson builds this as a list of Mainlistdata when the JSON has a list array; otherwise it
         * stays null rather than empty.
         */
        private List<Mainlistdata> list;

        public int getList_type() {
            return list_type;
        }

        public void setList_type(int list_type) {
            this.list_type = list_type;
        }

        public int getList_total() {
            return list_total;
        }

        public void setList_total(int list_total) {
            this.list_total = list_total;
        }

        public List<Mainlistdata> getList() {
            return list;
        }

        public void setList(List<Mainlistdata> list) {
            this.list = list;
        }

        public RowBean getRow() {
            return row;
        }

        public void setRow(RowBean row) {
            this.row = row;
        }

        /**
         * Declared as an inner (non-static) class, so code can only create a RowBean through an
         * existing MainListdata instance, as in listData.new RowBean().
         */
        public class RowBean {

            private String thumb_rec;

            public String getThumb_rec() {
                return thumb_rec;
            }

            public void setThumb_rec(String thumb_rec) {
                this.thumb_rec = thumb_rec;
            }
        }

        /**
         * One list item. Gson fills it from JSON, and app code can also build it with either
         * constructor.
         */
        public static class Mainlistdata implements MultiItemEntity {


            private String id;
            private String typeid;
            private String name;
            private String price;
            private String team_price;
            private String thumb;
            private String team_num;
            private String team_people_num;
            /**
             * These are ints, so a JSON value with a fraction, such as 1.5, makes Gson parsing
             * throw.
             */
            private int luck_num;
            private String end_time;
            private String start_time;
            private int run_time;
            /**
             * Unlike the string price fields this is a double, so a non-numeric JSON value here
             * makes Gson parsing fail.
             */
            private double discount_price;
            private String img_src;
            /**
             * After Gson parsing this holds 0, which equals ONE, unless the JSON has an itemType
             * key or setItemType is called later. Because no constructor takes zero arguments,
             * Gson creates the object without running any constructor.
             */
            private int itemType;

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }
            /**
             * ONE equals the int default, so an item whose type is never set reads as ONE.
             */
            public static final int ONE = 0;
            public static final int DOUBLE = 1;

            /**
             * Builds an item with only its layout type; every data field stays null or 0 until
             * set.
             */
            public Mainlistdata(int itemType){
                this.itemType=itemType;
            }

            /**
             * Required by MultiItemEntity; returns the value given to a constructor or to
             * setItemType, or 0 when Gson created the item.
             */
            @Override
            public int getItemType() {
                return itemType;
            }

            public String getTypeid() {
                return typeid;
            }

            public void setTypeid(String typeid) {
                this.typeid = typeid;
            }

            /**
             * Builds a fully populated item in code. img_src is the one data field it does not
             * take, so it stays null until setImg_src is called. In the parameter order,
             * discount_price sits between team_price and thumb, unlike the field order.
             */
            public Mainlistdata(int itemType, String id, String typeid, String name, String price, String team_price, double discount_price, String thumb, String team_num, String team_people_num, int luck_num, String end_time, String start_time, int run_time) {
                this.itemType=itemType;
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
                this.start_time = start_time;
                this.run_time = run_time;
            }

            public String getImg_src() {
                return img_src;
            }

            public void setImg_src(String img_src) {
                this.img_src = img_src;
            }


            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }


            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getTeam_price() {
                return team_price;
            }

            public void setTeam_price(String team_price) {
                this.team_price = team_price;
            }

            public double getDiscount_price() {
                return discount_price;
            }

            public void setDiscount_price(double discount_price) {
                this.discount_price = discount_price;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getTeam_num() {
                return team_num;
            }

            public void setTeam_num(String team_num) {
                this.team_num = team_num;
            }

            public String getTeam_people_num() {
                return team_people_num;
            }

            public void setTeam_people_num(String team_people_num) {
                this.team_people_num = team_people_num;
            }

            public int getLuck_num() {
                return luck_num;
            }

            public void setLuck_num(int luck_num) {
                this.luck_num = luck_num;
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

            public int getRun_time() {
                return run_time;
            }

            public void setRun_time(int run_time) {
                this.run_time = run_time;
            }
        }
    }
}
