/*
 * Stand-in for Google Pay (com.google.android.gms:play-services-wallet), which the package
 * registries reachable here do not serve. It holds only the members the app calls and answers as
 * a payment service that is not available on this device: no payment sheet opens and no payment
 * data ever arrives.
 */
package com.google.android.gms.wallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

/**
 * Hands the outcome of a payment task to the activity's onActivityResult under the given request
 * code: RESULT_OK with the payment data, or RESULT_ERROR with the failure's status.
 */
public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;
    static final String EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status";

    private AutoResolveHelper() {
    }

    public static <T> void resolveTask(Task<T> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(activity, done -> {
            Intent data = new Intent();
            int resultCode;
            if (done.isSuccessful() && done.getResult() instanceof PaymentData) {
                data.putExtra(PaymentData.EXTRA, ((PaymentData) done.getResult()).toJson());
                resultCode = Activity.RESULT_OK;
            } else {
                Exception e = done.getException();
                Status status = e instanceof ApiException ? ((ApiException) e).getStatus() : PaymentsClient.unavailable();
                data.putExtra(EXTRA_STATUS, status);
                resultCode = RESULT_ERROR;
            }
            PendingIntent result = activity.createPendingResult(requestCode, data, PendingIntent.FLAG_ONE_SHOT);
            try {
                result.send(activity, resultCode, null);
            } catch (PendingIntent.CanceledException ignored) {
                // The activity is gone, so nobody waits for the result.
            }
        });
    }

    /** The status of a failed payment task carried by a result intent, or null. */
    public static Status getStatusFromIntent(Intent data) {
        return data == null ? null : data.getParcelableExtra(EXTRA_STATUS);
    }
}
