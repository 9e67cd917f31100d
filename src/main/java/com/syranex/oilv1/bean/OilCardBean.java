package com.syranex.oilv1.bean;

/**
 * A fuel card of the user, with its rebate.
 */
public class OilCardBean {

    private String cardNum;
    /**
     * Both are kept as text and shown as given, the rebate under the card number.
     */
    private String rebate;

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getRebate() {
        return rebate;
    }

    public void setRebate(String rebate) {
        this.rebate = rebate;
    }
}
