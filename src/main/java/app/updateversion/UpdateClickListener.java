package app.updateversion;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import pl.fenteto.innompa.module.core.ui.update_version.UpdateAppVersionActivity;

/**
 * Click listener shared by the two buttons of UpdateAppVersionActivity. The action selects what a
 * click does: 0 closes the application, 1 opens the store page of this application so that the
 * user can install the required version.
 */
public final class UpdateClickListener implements View.OnClickListener {
    public final UpdateAppVersionActivity activity;
    public final int action;

    public UpdateClickListener(UpdateAppVersionActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        if (action == 0) {
            activity.finishAffinity();
            return;
        }
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // No store app on the device: the store page opens in the browser instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
