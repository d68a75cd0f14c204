/*
 * Default base for payment adaptors. It stores the activity and payment info passed to onCreate,
 * leaves the lifecycle and billing hooks empty, and reports billing as both supported and
 * purchased. onQuit shows the quit dialog, whose success calls onDestroy.
 */
package com.h.a.z.u.payment;

import android.app.Activity;
import android.content.Intent;

import com.h.a.z.u.Facade;

import org.json.JSONObject;

public abstract class AbsPaymentAdaptor implements IPaymentAdaptor {

    protected JSONObject paymentInfo;
    protected Activity activity;
    protected int type = 0;

    /**
     * Static, so a single result callback is shared by every payment adaptor.
     */
    protected static IPaymentResult callback;

    public static IPaymentResult getCallback() {
        return callback;
    }

    public static void setCallback(IPaymentResult callback) {
        AbsPaymentAdaptor.callback = callback;
    }

    @Override
    public boolean onCreate(Activity activity, JSONObject paymentInfo) {
        this.activity = activity;
        this.paymentInfo = paymentInfo;
        return true;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void doBilling(int idx) {
        // Bills a single item with count 1 and no event id; the three-argument form does nothing
        // in this class.
        doBilling(idx, 1, null);
    }

    @Override
    public void doBilling(int idx, int count, final String eventId) {
    }

    @Override
    public boolean isMusicOn() {
        return true;
    }

    @Override
    public boolean moreGame() {
        return false;
    }

    @Override
    public boolean onQuit() {
        Facade.showQuitDlg(activity, new QuitDialogListener(this));
        // Returns false whatever the dialog's outcome; the dialog's success reaches onDestroy
        // through QuitDialogListener.
        return false;
    }

    @Override
    public boolean isBillingPurchased(int idx) {
        return true;
    }

    @Override
    public boolean isBillingSupported() {
        return true;
    }

    @Override
    public JSONObject getPaymentInfo() {
        return paymentInfo;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void setContext(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
