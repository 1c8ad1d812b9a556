// Replacement for EasyPhotos' album and camera screens, written from the app's callers.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Invisible screen that starts the platform's image picker or camera and returns the photos as
 * files: picked images are copied into the cache, the camera writes into the app's external files
 * (or the cache when there are none).
 */
public class PhotoPickActivity extends Activity {
    static final String EXTRA_CAMERA = "camera";
    static final String EXTRA_COUNT = "count";
    static final String EXTRA_AUTHORITY = "authority";
    private static final String STATE_CAMERA_PATH = "camera_path";
    private static final int REQUEST_PICK = 1;
    private static final int REQUEST_CAMERA = 2;

    /**
     * File the camera writes to; kept across a restart of this screen.
     */
    private String cameraPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraPath = savedInstanceState.getString(STATE_CAMERA_PATH);
            return;
        }
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            File dir = getExternalFilesDir(null);
            File file = new File(dir != null ? dir : getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
            cameraPath = file.getPath();
            Uri uri = FileProvider.getUriForFile(this, getIntent().getStringExtra(EXTRA_AUTHORITY), file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_COUNT, 1) > 1);
            startActivityForResult(intent, REQUEST_PICK);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_CAMERA_PATH, cameraPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Photo> photos = new ArrayList<>();
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {
                photos.add(new Photo(cameraPath));
            } else if (data != null) {
                try {
                    copyPicked(data, photos);
                } catch (IOException e) {
                    photos.clear();
                }
            }
        }
        if (photos.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        }
        finish();
    }

    /**
     * Copies the picked images, at most the count asked for, into the cache.
     */
    private void copyPicked(Intent data, ArrayList<Photo> photos) throws IOException {
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        int count = getIntent().getIntExtra(EXTRA_COUNT, 1);
        // The platform's picker puts no cap on how many images the user selects, unlike
        // EasyPhotos' album, which stops the selection at the count; here any images past the
        // count are dropped without notice.
        for (int i = 0; i < uris.size() && i < count; i++) {
            File file = new File(getCacheDir(), "IMG_" + System.currentTimeMillis() + "_" + i + ".jpg");
            InputStream in = getContentResolver().openInputStream(uris.get(i));
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                in.close();
                out.close();
            }
            photos.add(new Photo(file.getPath()));
        }
    }
}
