package com.appkit.lib.common.core.glide.model;

/**
 * Glide model for an image that is loaded as an InputStream (see StreamLoaderFactory).
 */
public class ImageModel {
}
