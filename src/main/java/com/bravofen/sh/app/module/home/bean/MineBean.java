/*
 * Maps the profile reply: code, msg and a body with name, sex, birth date and phone.
 */
package com.bravofen.sh.app.module.home.bean;

/**
 * 个人信息，sex：1 男，2 女
 */
public class MineBean {

    public String code;
    public String msg;
    public BodyBean body;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        public String name;
        /**
         * sex is an int, so a reply without it leaves 0, which is neither of the two listed
         * values. Readers need a fallback for that case.
         */
        public int sex;
        /**
         * birthDate is held as text and is not parsed or checked here.
         */
        public String birthDate;
        public String phone;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getBirthDate() {
            return birthDate;
        }

        public void setBirthDate(String birthDate) {
            this.birthDate = birthDate;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
