/*
 * Lazily creates the one instance handed to EasyPhotos as its image engine, using double-checked
 * locking in getInstance.
 */
package com.evdeto.qkjz.util;

import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * The image engine handed to EasyPhotos.
 */
public class GlideEngine implements ImageEngine {

    /**
     * volatile lets the unlocked first check in getInstance see a fully built instance made by
     * another thread.
     */
    private static volatile GlideEngine INSTANCE;

    private GlideEngine() {
    }

    public static GlideEngine getInstance() {
        if (INSTANCE == null) {
            synchronized (GlideEngine.class) {
                if (INSTANCE == null) {
                    INSTANCE = new GlideEngine();
                }
            }
        }
        return INSTANCE;
    }
}
