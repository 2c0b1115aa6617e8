/*
 * Gson model for the home promotion reply, which maps each JSON key onto the field with the same
 * name. Kill, Spread3, Spread4 and Spread5 all inherit Spread2's five string fields, so Gson fills
 * id, tp_name, tp_desc, thumbs and anurl on each of them. Kill adds only etime. An entry the reply
 * leaves out stays null.
 */
package com.android.kuaipintuan.model.group;

import java.util.List;

/**
 * Parsed by MainSpreadDataCallback: the home's promotion block (home/getSpread): the bulletin
 * lines (square), the flash-sale entry (kill, whose etime counts the seconds left) and four
 * spread entries.
 */
public class MainSpreadData {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Each bulletin line pairs its text with the goods it points at. The list is null if the
         * reply has no square key.
         */
        private List<SquareBean> square;
        /**
         * Because the field is declared as Kill, Gson reads the kill object with both the Spread2
         * fields and etime.
         */
        private Kill kill;
        private Spread2 spread2;
        private Spread3 spread3;
        private Spread4 spread4;
        private Spread5 spread5;

        public List<SquareBean> getSquare() {
            return square;
        }

        public Kill getKill() {
            return kill;
        }

        public Spread2 getSpread2() {
            return spread2;
        }

        public Spread3 getSpread3() {
            return spread3;
        }

        public Spread4 getSpread4() {
            return spread4;
        }

        public Spread5 getSpread5() {
            return spread5;
        }

        public static class SquareBean {
            private String square_desc;
            private String common_id;
            private String goods_name;
            private String goods_id;

            public String getSquare_desc() {
                return square_desc;
            }

            public String getCommon_id() {
                return common_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_id() {
                return goods_id;
            }
        }

        /** The flash-sale entry: a spread with the seconds left. */
        public static class Kill extends Spread2 {
            /**
             * Seconds left, as an int. An absent key leaves 0, and a non-numeric value makes
             * Gson's fromJson throw.
             */
            private int etime;

            public int getEtime() {
                return etime;
            }
        }

        /**
         * The shape shared by Kill, Spread3, Spread4 and Spread5, so a field added here appears on
         * all four.
         */
        public static class Spread2 {
            private String id;
            private String tp_name;
            private String tp_desc;
            private String thumbs;
            private String anurl;

            public String getId() {
                return id;
            }

            public String getTp_name() {
                return tp_name;
            }

            public String getTp_desc() {
                return tp_desc;
            }

            public String getThumbs() {
                return thumbs;
            }

            public String getAnurl() {
                return anurl;
            }
        }

        /** The spread entries share one shape. */
        public static class Spread3 extends Spread2 {
        }

        public static class Spread4 extends Spread2 {
        }

        public static class Spread5 extends Spread2 {
        }
    }
}
