/*
 * A plain stand-in of the device payment (HCE) SDK com.d8corporation.hce, not the real one: no
 * registry serves that SDK. It has only the members the app calls; see HCEAPI for how the
 * stand-in works.
 */
package com.d8corporation.hce.dao;

/** A contactless payment a terminal asked for. */
public final class Transaction {

    private final long amount;

    /** Made by HCEAPI when a terminal is tapped. */
    public Transaction(long amount) {
        this.amount = amount;
    }

    /** The amount in minor units (tiyin): 150050 is 1500.50 sum. */
    public long getAmount() {
        return amount;
    }
}
