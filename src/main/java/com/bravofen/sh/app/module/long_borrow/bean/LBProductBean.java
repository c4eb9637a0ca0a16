/*
 * Holds a response of code, msg and a list of CollBodyBean entries, each with a numeric id, a
 * name, a description, a money amount and a card count.
 */
package com.bravofen.sh.app.module.long_borrow.bean;

import java.util.List;

public class LBProductBean {

    public String code;
    public String msg;
    public List<CollBodyBean> collBody;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<CollBodyBean> getCollBody() {
        return collBody;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCollBody(List<CollBodyBean> collBody) {
        this.collBody = collBody;
    }

    public static class CollBodyBean {

        /**
         * id, money and cardCount are primitives, so unset ones read as 0 rather than null.
         */
        public long id;
        public String accountDesc;
        public String name;
        /**
         * A double here, while LBUploadBean and LBOrderDetailBean keep money as a String, so
         * moving the value between them needs a conversion. A double also cannot hold a decimal
         * such as 0.1 exactly.
         */
        public double money;
        public int cardCount;

        public long getId() {
            return id;
        }

        public String getAccountDesc() {
            return accountDesc;
        }

        public String getName() {
            return name;
        }

        public double getMoney() {
            return money;
        }

        public int getCardCount() {
            return cardCount;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setAccountDesc(String accountDesc) {
            this.accountDesc = accountDesc;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public void setCardCount(int cardCount) {
            this.cardCount = cardCount;
        }
    }
}
