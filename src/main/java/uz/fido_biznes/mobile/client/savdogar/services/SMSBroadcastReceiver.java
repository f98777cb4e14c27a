package uz.fido_biznes.mobile.client.savdogar.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Declared in the manifest for SmsRetriever.SMS_RETRIEVED_ACTION. When Play services hands over a
 * verification SMS, the five-digit code in it is broadcast again to this app, with the same
 * action and the code under "otp". A screen waiting for the code (ConfirmSms) registers a
 * subclass for that action and reads "otp"; the Play services broadcast itself carries no "otp".
 */
public class SMSBroadcastReceiver extends BroadcastReceiver {

    public static final String EXTRA_OTP = "otp";

    private static final Pattern CODE = Pattern.compile("\\b(\\d{5})\\b");

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the Play services broadcast has a status; the re-broadcast below has none, so it is
        // not handled twice.
        Bundle extras = intent.getExtras();
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) || extras == null) return;
        Object status = extras.get(SmsRetriever.EXTRA_STATUS);
        if (!(status instanceof Status) || ((Status) status).getStatusCode() != CommonStatusCodes.SUCCESS) return;

        String code = extractCode(extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE));
        if (code == null) return;
        Intent otpIntent = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION);
        otpIntent.setPackage(context.getPackageName());
        otpIntent.putExtra(EXTRA_OTP, code);
        context.sendBroadcast(otpIntent);
    }

    /**
     * The first group of exactly five digits in the message, or null.
     */
    static String extractCode(String message) {
        if (message == null) return null;
        Matcher matcher = CODE.matcher(message);
        return matcher.find() ? matcher.group(1) : null;
    }
}
