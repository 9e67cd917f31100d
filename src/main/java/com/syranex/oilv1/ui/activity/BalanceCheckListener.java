/*
 * Recomputes how much must come from the bank card each time the balance checkbox is toggled. It
 * writes the amount and a pay flag into InvestActivity's shared fields and shows the amount in
 * tvBankMoney.
 */
package com.syranex.oilv1.ui.activity;

import android.text.Html;
import android.widget.CompoundButton;

class BalanceCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final InvestActivity activity;

    BalanceCheckListener(InvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // An empty or unfinished entry (such as ".") counts as 0 until a number is typed.
        String etmoney = activity.etMoney.getText().toString();
        try {
            Double.valueOf(etmoney);
        } catch (NumberFormatException e) {
            etmoney = "0";
        }
        if (isChecked == true) {

            // When checked, the balance covers what it can: a balance of 300 against an entry of
            // 500 leaves 200.0 for the card with flag 1, while a balance of 500 or more needs no
            // card payment and sets flag 0.
            if (Double.valueOf(activity.balance) < Double.valueOf(etmoney)) {
                activity.cardPayAmount = "" + (Double.valueOf(etmoney) - Double.valueOf(activity.balance));
                activity.cardPayFlag = "1";
                activity.tvBankMoney.setText(Html.fromHtml("支付 <font color='#EE4845'>("
                        + activity.cardPayAmount + " )</font>元"));

            } else {
                activity.cardPayAmount = "0";
                activity.cardPayFlag = "0";
                activity.tvBankMoney.setText("无需支付");
            }
        } else {
            // 未选中时，卡支付总金额

            activity.cardPayAmount = "" + Double.valueOf(etmoney);
            // When unchecked, the whole entry goes to the card; passing it through Double means
            // "50" is stored and shown as 50.0.
            activity.cardPayFlag = "1";
            activity.tvBankMoney.setText(Html.fromHtml("支付 <font color='#EE4845'>("
                    + activity.cardPayAmount + " )</font>元"));
        }
    }
}
