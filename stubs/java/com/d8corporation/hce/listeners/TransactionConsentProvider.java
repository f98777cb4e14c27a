/*
 * A plain stand-in of the device payment (HCE) SDK com.d8corporation.hce, not the real one: no
 * registry serves that SDK. It has only the members the app calls; see HCEAPI for how the
 * stand-in works.
 */
package com.d8corporation.hce.listeners;

import com.d8corporation.hce.dao.CDCVMMethod;
import com.d8corporation.hce.dao.HCECard;
import com.d8corporation.hce.dao.Transaction;
import com.d8corporation.hce.dao.TransactionAdvice;
import com.d8corporation.hce.dao.TransactionRepeatReason;

import java.util.List;

/**
 * The app's say on each tapped payment. On a tap HCEAPI asks isConsentGiven, isCDCVMEnabled,
 * isCDCVMBlocked and isAuthenticated, forms its advice, and lets getFinalAssessment have the last
 * word; getAuthenticationMethod and getTimeOfLastSuccessfulCDCVM go to the bank with the
 * authorization.
 */
public interface TransactionConsentProvider {

    TransactionAdvice getFinalAssessment(TransactionAdvice transactionAdvice, List<TransactionRepeatReason> list, Transaction transaction);

    boolean isCDCVMEnabled();

    boolean isConsentGiven();

    boolean isCDCVMBlocked();

    /** Milliseconds since the epoch, or -1 when the app does not know. */
    long getTimeOfLastSuccessfulCDCVM();

    CDCVMMethod getAuthenticationMethod();

    boolean isAuthenticated(HCECard hceCard);
}
