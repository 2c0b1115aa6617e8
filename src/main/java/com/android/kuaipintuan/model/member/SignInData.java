package com.android.kuaipintuan.model.member;

/**
 * Parsed by SignInDataCallback: a sign-in (sign/action) and the points it gave (a number).
 */
public class SignInData {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int score;

        public int getScore() {
            return score;
        }
    }
}
