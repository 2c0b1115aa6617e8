/*
 * Gson model for the sign-in reply: code and msg give the outcome, and data carries the opened
 * account's mid, password, nickname, photo and mobile, all as strings. data stays null when the
 * reply leaves it out, so check it before reading the account.
 */
package com.android.kuaipintuan.model.member;

/**
 * Parsed by LoginResultDataCallback: a sign-in (member/login) and the account it opened.
 */
public class LoginResultData {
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
        private String mid;
        private String password;
        private String nickname;
        private String photo;
        private String mobile;

        public String getMid() {
            return mid;
        }

        public String getPassword() {
            return password;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
