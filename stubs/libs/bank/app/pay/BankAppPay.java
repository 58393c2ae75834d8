/*
 * Stand-in for the bank app pay SDK (bank.app.pay), written for this project from the app's
 * callers. It is not the SDK: the bank's app is never installed here, so it says so, and nothing
 * is ever paid.
 */
package bank.app.pay;

import android.app.Activity;

public class BankAppPay {

    public static boolean isBankAppInstalled(Activity activity) {
        return false;
    }

    /** Without the bank's app there is nothing to start: no payment is made. */
    public static void startBankAppPay(Activity activity, String appPackage, String callbackActivity,
                                       String method, String tokenId) {
    }
}
