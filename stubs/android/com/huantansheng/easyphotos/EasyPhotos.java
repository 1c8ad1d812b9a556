// Replacement for EasyPhotos' EasyPhotos, written from the app's callers.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * Picks photos through the platform's image picker or takes one with the platform's camera, by
 * way of PhotoPickActivity. The caller's onActivityResult gets RESULT_OK and an
 * ArrayList&lt;Photo&gt; under RESULT_PHOTOS.
 */
public class EasyPhotos {
    public static final String RESULT_PHOTOS = "result_photos";

    /**
     * The two flags and the engine belong to the library's own album screen; the platform's picker
     * has no use for them.
     */
    public static Builder createAlbum(Activity activity, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        return new Builder(activity, false);
    }

    /**
     * useWidth belongs to the library's own album screen; the camera has no use for it.
     */
    public static Builder createCamera(Activity activity, boolean useWidth) {
        return new Builder(activity, true);
    }

    public static class Builder {
        private final Activity activity;
        private final boolean camera;
        private int count = 1;
        private String authority;

        private Builder(Activity activity, boolean camera) {
            this.activity = activity;
            this.camera = camera;
        }

        /**
         * Most photos the album hands back.
         */
        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        /**
         * FileProvider authority through which the camera writes its photo.
         */
        public Builder setFileProviderAuthority(String authority) {
            this.authority = authority;
            return this;
        }

        public void start(int requestCode) {
            Intent intent = new Intent(activity, PhotoPickActivity.class);
            intent.putExtra(PhotoPickActivity.EXTRA_CAMERA, camera);
            intent.putExtra(PhotoPickActivity.EXTRA_COUNT, count);
            intent.putExtra(PhotoPickActivity.EXTRA_AUTHORITY, authority);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
