/*
 * Models the category response: an envelope of code, flag, msg and time around a list of top-level
 * categories, each holding child categories that hold their own children, three levels deep. Gson
 * builds the tree by matching JSON keys to field names. Every class in the tree implements
 * Serializable, so a parsed tree meets the Serializable requirement for Bundle or Intent extras.
 * Each level overrides toString to write its fields out as JSON-shaped text, and the outer
 * toString reaches down through the lists, so one call prints the whole tree.
 */
package com.android.kuaipintuan.model.group;

import java.io.Serializable;
import java.util.List;

/**
 * 商品分类
 */
public class MainSearchSortData implements Serializable {
    /**
     * Concatenates fields into JSON-like text. data goes through List.toString, which wraps the
     * element strings in brackets separated by ", ", so one category prints as
     * "data":[{"id":"5",...}]. A null list prints as "data":null, and a null msg prints as the
     * quoted text "null".
     */
    @Override
    public String toString() {
        return "{\"data\":" + data + ",\"flag\":" + flag + ",\"code\":" + code + ",\"msg\":\"" + msg + "\",\"time\":" + time + "}";
    }

    private int code;
    private boolean flag;
    private String msg;
    private int time;
    /**
     * Top-level categories in JSON order; null when the data key is missing.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A top-level category; sub lists its second-level children.
     */
    public static class DataBean implements Serializable {

        /**
         * Every field here is a String, and Gson converts a JSON number or boolean into its text
         * form for a String field, so a sent 1 is stored as "1".
         */
        private String arrchildid;
        private String child;
        private String id;
        private String ismenu;
        private String parentid;
        private String catname;
        private String isrec;
        private String thumb;
        private String thumb_rec;
        /**
         * Null rather than empty when the JSON has no sub key.
         */
        private List<SubBeanX> sub;

        /**
         * sub is printed through List.toString, which calls each SubBeanX's toString in turn, so
         * the nested levels appear inside this text.
         */
        @Override
        public String toString() {
            return "{\"id\":\"" + id + "\",\"catname\":\"" + catname + "\",\"parentid\":\"" + parentid + "\",\"arrchildid\":\"" + arrchildid + "\",\"child\":\"" + child + "\",\"thumb\":\""
                    + thumb + "\",\"ismenu\":\"" + ismenu + "\",\"isrec\":\"" + isrec + "\",\"thumb_rec\":\"" + thumb_rec + "\","
                    + "\"sub\":"+sub+"}";
        }

        /**
         * This is the only constructor, so Gson allocates DataBean without running it. Code that
         * calls it gets a category with just id and catname set and everything else, including
         * sub, null.
         */
        public DataBean(String id,
                        String catname ) {
            this.id = id;
            this.catname = catname;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCatname() {
            return catname;
        }

        public void setCatname(String catname) {
            this.catname = catname;
        }

        public String getParentid() {
            return parentid;
        }

        public void setParentid(String parentid) {
            this.parentid = parentid;
        }

        public String getArrchildid() {
            return arrchildid;
        }

        public void setArrchildid(String arrchildid) {
            this.arrchildid = arrchildid;
        }

        public String getChild() {
            return child;
        }

        public void setChild(String child) {
            this.child = child;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getIsmenu() {
            return ismenu;
        }

        public void setIsmenu(String ismenu) {
            this.ismenu = ismenu;
        }

        public String getIsrec() {
            return isrec;
        }

        public void setIsrec(String isrec) {
            this.isrec = isrec;
        }

        public String getThumb_rec() {
            return thumb_rec;
        }

        public void setThumb_rec(String thumb_rec) {
            this.thumb_rec = thumb_rec;
        }

        public List<SubBeanX> getSub() {
            return sub;
        }

        public void setSub(List<SubBeanX> sub) {
            this.sub = sub;
        }


        /**
         * Second-level category with the same fields as DataBean, whose sub holds third-level
         * SubBean items.
         */
        public static class SubBeanX implements Serializable {

            private String id;
            private String catname;
            private String parentid;
            private String arrchildid;
            private String child;
            private String thumb;
            private String ismenu;
            private String isrec;
            private String thumb_rec;
            private List<SubBean> sub;

            /**
             * Builds a full second-level node in code. Gson does not use it and, with no
             * no-argument constructor present, creates instances without calling any constructor.
             */
            public SubBeanX(String id,
                            String catname,
                            String parentid,
                            String arrchildid ,
                            String child,
                            String thumb,
                            String ismenu,
                            String isrec,
                            String thumb_rec,List<SubBean> sub) {
                this.id = id;
                this.catname = catname;
                this.parentid = parentid;
                this.arrchildid = arrchildid;
                this.child = child;
                this.thumb = thumb;
                this.ismenu = ismenu;
                this.isrec = isrec;
                this.thumb_rec = thumb_rec;
                this.sub = sub;
            }

            /**
             * sub prints via List.toString, so each SubBean's own toString is nested inside, e.g.
             * "sub":[{"id":"9",...}].
             */
            @Override
            public String toString() {
                return "{\"id\":\"" + id + "\",\"catname\":\"" + catname + "\",\"parentid\":\"" + parentid + "\",\"arrchildid\":\"" + arrchildid + "\",\"child\":\"" + child + "\",\"thumb\":\"" + thumb + "\",\"ismenu\":\"" + ismenu + "\",\"isrec\":\"" + isrec + "\",\"thumb_rec\":\"" + thumb_rec + "\",\"sub\":" + sub + "}";
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCatname() {
                return catname;
            }

            public void setCatname(String catname) {
                this.catname = catname;
            }

            public String getParentid() {
                return parentid;
            }

            public void setParentid(String parentid) {
                this.parentid = parentid;
            }

            public String getArrchildid() {
                return arrchildid;
            }

            public void setArrchildid(String arrchildid) {
                this.arrchildid = arrchildid;
            }

            public String getChild() {
                return child;
            }

            public void setChild(String child) {
                this.child = child;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getIsmenu() {
                return ismenu;
            }

            public void setIsmenu(String ismenu) {
                this.ismenu = ismenu;
            }

            public String getIsrec() {
                return isrec;
            }

            public void setIsrec(String isrec) {
                this.isrec = isrec;
            }

            public String getThumb_rec() {
                return thumb_rec;
            }

            public void setThumb_rec(String thumb_rec) {
                this.thumb_rec = thumb_rec;
            }

            public List<SubBean> getSub() {
                return sub;
            }

            public void setSub(List<SubBean> sub) {
                this.sub = sub;
            }

            /**
             * Third and last typed level. It declares no constructor, so the implicit no-argument
             * one exists and Gson calls it.
             */
            public static class SubBean implements Serializable {

                private String id;
                private String arrchildid;
                private String catname;
                private String child;
                private String ismenu;
                private String isrec;
                private String thumb;
                private String thumb_rec;
                private String parentid;
                /**
                 * Gson fills an Object field with whatever the JSON holds: a map for an object, an
                 * ArrayList for an array, a Double for a number, a String, a Boolean, or null.
                 * toString then prints that value's own text, e.g. a map as {key=value} rather
                 * than JSON.
                 */
                private Object sub;
                @Override
                public String toString() {
                    return "{\"id\":\"" + id + "\",\"catname\":\"" + catname + "\",\"parentid\":\"" + parentid + "\",\"arrchildid\":\"" + arrchildid + "\",\"child\":\"" + child + "\",\"thumb\":\""
                            + thumb + "\",\"ismenu\":\"" + ismenu + "\",\"isrec\":\"" + isrec + "\",\"thumb_rec\":\"" + thumb_rec + "\","
                            + "\"sub\":"+sub+"}";
                }
                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getCatname() {
                    return catname;
                }

                public void setCatname(String catname) {
                    this.catname = catname;
                }

                public String getParentid() {
                    return parentid;
                }

                public void setParentid(String parentid) {
                    this.parentid = parentid;
                }

                public String getArrchildid() {
                    return arrchildid;
                }

                public void setArrchildid(String arrchildid) {
                    this.arrchildid = arrchildid;
                }

                public String getChild() {
                    return child;
                }

                public void setChild(String child) {
                    this.child = child;
                }

                public String getThumb() {
                    return thumb;
                }

                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }

                public String getIsmenu() {
                    return ismenu;
                }

                public void setIsmenu(String ismenu) {
                    this.ismenu = ismenu;
                }

                public String getIsrec() {
                    return isrec;
                }

                public void setIsrec(String isrec) {
                    this.isrec = isrec;
                }

                public String getThumb_rec() {
                    return thumb_rec;
                }

                public void setThumb_rec(String thumb_rec) {
                    this.thumb_rec = thumb_rec;
                }

                /**
                 * Returns the raw Gson value, so callers must check its runtime type, such as List
                 * or Map, before casting.
                 */
                public Object getSub() {
                    return sub;
                }

                public void setSub(Object sub) {
                    this.sub = sub;
                }
            }
        }
    }
}
