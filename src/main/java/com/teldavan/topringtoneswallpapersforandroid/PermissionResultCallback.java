package com.teldavan.topringtoneswallpapersforandroid;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Callback for the return from the write settings screen.
 */
@SuppressWarnings("NullableProblems")
public final class PermissionResultCallback implements ActivityResultCallback {
    private final SingleMusicActivity activity;

    public PermissionResultCallback(SingleMusicActivity activity) {
        this.activity = activity;
    }

    /**
     * Called with the result of the other activity.
     *
     * @param result The result.
     */
    @Override
    public void onActivityResult(Object result) {

        // The launcher registered in SingleMusicActivity.onCreate delivers the return from the
        // write settings screen to this method, which carries on with the action asked for.
        ActivityResult activityResult = (ActivityResult) result;
        activity.onActivityResult(activity.settingsRequestCode, activityResult.getResultCode(), activityResult.getData());

    }
}
