/*
 * Loops while countdownRunning stays true, decrementing countdownSeconds and posting message 10 to
 * countdownHandler. The decrement comes before the sleep, so the first tick is immediate and the
 * rest follow about a second apart.
 */
package com.syranex.oilv1.ui.activity;

class CountdownRunnable implements Runnable {

    private final InvestActivity activity;

    CountdownRunnable(InvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        while (activity.countdownRunning) {
            activity.countdownSeconds--;
            activity.countdownHandler.sendEmptyMessage(10);
            try {
                Thread.sleep(1000);
            } catch (Exception e) {

            }
        }
    }
}
