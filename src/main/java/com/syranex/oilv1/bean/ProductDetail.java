/*
 * Holds what a purchase needs about one product: the product itself in InfoBean, and alongside it
 * the user's balance and the round-off flag and amount. The classes have only getters and setters.
 * Unset numbers stay 0 and the flag stays false, so an answer that lacks them reads as no balance
 * and no round-off reward.
 */
package com.syranex.oilv1.bean;

/**
 * A product on sale, with the user's balance and whether buying the rest of it earns the
 * round-off reward.
 */
public class ProductDetail {

    private InfoBean info;
    private double balance;
    /**
     * Set through setIsRoundOff and read through isIsRoundOff.
     */
    private boolean isRoundOff;
    /**
     * Read through getroundOffMoney.
     */
    private double roundOffMoney;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public boolean isIsRoundOff() {
        return isRoundOff;
    }

    public void setIsRoundOff(boolean isRoundOff) {
        this.isRoundOff = isRoundOff;
    }

    public double getroundOffMoney() {
        return roundOffMoney;
    }

    public void setRoundOffMoney(double roundOffMoney) {
        this.roundOffMoney = roundOffMoney;
    }

    /**
     * The product: its rates, what is left of it, the least amount and the step above it.
     */
    public static class InfoBean {

        /**
         * rate and activityRate are two separate numbers, and nothing here combines them.
         */
        private double rate;
        private double activityRate;
        /**
         * What is left of the product to buy; buying all of it is the case that isRoundOff refers
         * to.
         */
        private double surplusAmount;
        private long expireDate;
        /**
         * By the class comment, amounts rise from leastaAmount in steps of this value, so a least
         * amount of 100 and a step of 50 allow 100, 150 and 200.
         */
        private double increasAmount;
        private String fullName;
        private double leastaAmount;
        /**
         * An int, unlike the long expireDate.
         */
        private int deadline;

        public double getRate() {
            return rate;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public double getActivityRate() {
            return activityRate;
        }

        public void setActivityRate(double activityRate) {
            this.activityRate = activityRate;
        }

        public double getSurplusAmount() {
            return surplusAmount;
        }

        public void setSurplusAmount(double surplusAmount) {
            this.surplusAmount = surplusAmount;
        }

        /** The repayment day as a number, such as 20261231. */
        public long getExpireDate() {
            return expireDate;
        }

        public void setExpireDate(long expireDate) {
            this.expireDate = expireDate;
        }

        public double getIncreasAmount() {
            return increasAmount;
        }

        public void setIncreasAmount(double increasAmount) {
            this.increasAmount = increasAmount;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public double getLeastaAmount() {
            return leastaAmount;
        }

        public void setLeastaAmount(double leastaAmount) {
            this.leastaAmount = leastaAmount;
        }

        public int getDeadline() {
            return deadline;
        }

        public void setDeadline(int deadline) {
            this.deadline = deadline;
        }
    }
}
