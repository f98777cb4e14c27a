/*
 * Answers the HCE SDK's consent and cardholder-verification queries for contactless payments.
 * Consent follows whether the device screen is currently interactive. Verification is reported as
 * enabled, unblocked and passed by passcode. The final assessment keeps any non-proceed advice
 * from the SDK and declines proceed advice above a fixed amount limit.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.humo_pay;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import com.d8corporation.hce.dao.CDCVMMethod;
import com.d8corporation.hce.dao.HCECard;
import com.d8corporation.hce.dao.Transaction;
import com.d8corporation.hce.dao.TransactionAdvice;
import com.d8corporation.hce.dao.TransactionRepeatReason;
import com.d8corporation.hce.listeners.TransactionConsentProvider;

import java.util.List;

public class CdCvmStatusProvider implements TransactionConsentProvider {
    private final PowerManager powerManager;
    private boolean authenticated = true;

    public CdCvmStatusProvider(Context context) {
        this.powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    }

    /**
     * The repeat-reason list is not consulted. For example, PROCEED with an amount of 25,000,001
     * returns DECLINE, while exactly 25,000,000 still proceeds.
     */
    @Override
    public TransactionAdvice getFinalAssessment(TransactionAdvice transactionAdvice, List<TransactionRepeatReason> list, Transaction transaction) {
        if (transactionAdvice != TransactionAdvice.PROCEED) {
            return transactionAdvice;
        }
        if (transaction.getAmount() > 25_000_000) {
            return TransactionAdvice.DECLINE;
        }
        return TransactionAdvice.PROCEED;
    }

    @Override
    public boolean isCDCVMEnabled() {
        return true;
    }

    @Override
    public boolean isConsentGiven() {
        return isDeviceInteractive();
    }

    @Override
    public boolean isCDCVMBlocked() {
        return false;
    }

    @Override
    public long getTimeOfLastSuccessfulCDCVM() {
        return -1;
    }

    @Override
    public CDCVMMethod getAuthenticationMethod() {
        return CDCVMMethod.PASSCODE;
    }

    @Override
    public boolean isAuthenticated(HCECard hceCard) {
        return true;
    }

    /**
     * Checks android device is interactive or not
     */
    private boolean isDeviceInteractive() {
        // PowerManager.isInteractive exists only from API level 20, so older devices fall back to
        // isScreenOn.
        if (android.os.Build.VERSION.SDK_INT < 20) {
            return this.powerManager.isScreenOn();
        } else {
            return this.powerManager.isInteractive();
        }
    }
}
