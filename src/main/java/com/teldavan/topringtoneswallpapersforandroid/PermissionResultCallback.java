package com.teldavan.topringtoneswallpapersforandroid;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Callback for the return from the write settings screen.
 */
@SuppressWarnings("NullableProblems")
public final class PermissionResultCallback implements ActivityResultCallback {


    /**
     * Called with the result of the other activity.
     *
     * @param result The result.
     */
    @Override
    public void onActivityResult(Object result) {

        // The launcher registered in SingleMusicActivity.onCreate delivers the return from the
        // write settings screen to this method.
        ActivityResult activityResult = (ActivityResult) result;

    }
}
