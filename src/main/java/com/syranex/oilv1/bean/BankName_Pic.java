/*
 * Maps a bank id to its icon's drawable id. Ids are matched exactly, so "CCB" gives bank_ccb,
 * while "ccb" or any unknown id gives bank_default.
 */
package com.syranex.oilv1.bean;

import com.syranex.oilv1.R;

/**
 * The icon of a bank, by the bank's id.
 */
public class BankName_Pic {

    public Integer bank_Pic(String bankId) {
        // A null id throws NullPointerException here, as any switch on a String does.
        switch (bankId) {
            case "ICBC":
                return R.drawable.bank_icbc;
            case "CCB":
                return R.drawable.bank_ccb;
            case "ABC":
                return R.drawable.bank_abc;
            case "BOC":
                return R.drawable.bank_boc;
            default:
                return R.drawable.bank_default;
        }
    }
}
