// Replacement for EasyPhotos' ImageEngine, written from the app's callers.
package com.huantansheng.easyphotos.engine;

/**
 * Image loader handed to EasyPhotos.createAlbum. The platform's picker draws the album here, so
 * nothing is called on it and it has no members.
 */
public interface ImageEngine {
}
