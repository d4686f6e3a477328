/*
 * Starts the system camera to write a photo into a new file in the external cache, or the internal
 * cache when there is none. When the camera returns, it finishes with RESULT_OK and the file's
 * file: URI in the "url" extra, or otherwise with RESULT_CANCELED. The target path is saved in the
 * instance state, so a recreated instance waits for the pending result instead of starting a
 * second capture.
 */
package com.neusoft.szair.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;

/** Takes a photo with the system camera and returns its location in the "url" extra. */
public class CameraSz extends Activity {
    private static final int REQUEST_CAPTURE = 1;
    private File photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getString("photo") != null) {
            photo = new File(savedInstanceState.getString("photo"));
            // Restored after recreation while the camera was open: it keeps the saved path and
            // does not start the camera again.
            return;
        }
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        // A timestamp in the name gives each capture its own file.
        photo = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photo != null) {
            outState.putString("photo", photo.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Also requires that the file exists, since the result code alone does not show that the
        // camera wrote it.
        if (resultCode == RESULT_OK && photo.exists()) {
            Intent result = new Intent();
            result.putExtra("url", Uri.fromFile(photo).toString());
            setResult(RESULT_OK, result);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
