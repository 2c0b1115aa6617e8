package com.android.kuaipintuan.model.member;

import java.util.List;

/**
 * Parsed by SignInRCDataCallback: the member's points (sign/index): totals, today's state, the
 * rule text (HTML) and the sign-in history. Today's state is the JSON boolean "signed"; the totals
 * are strings; a log's c_time is a timestamp in seconds as a string.
 */
public class SignInRCData {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ScoreBean score;
        private String rule;
        private List<LogsBean> logs;

        public ScoreBean getScore() {
            return score;
        }

        public String getRule() {
            return rule;
        }

        public List<LogsBean> getLogs() {
            return logs;
        }

        public static class ScoreBean {
            private boolean signed;
            private String total_left;
            private String score_1;
            private String score_5;

            public boolean isSigned() {
                return signed;
            }

            public String getTotal_left() {
                return total_left;
            }

            public String getScore_1() {
                return score_1;
            }

            public String getScore_5() {
                return score_5;
            }
        }

        public static class LogsBean {
            private String amount;
            private String c_time;

            public String getAmount() {
                return amount;
            }

            public String getC_time() {
                return c_time;
            }
        }
    }
}
