package com.appkit.lib.common.core.glide.model;

/**
 * Glide model for an image that is loaded as a Drawable (see DrawableLoaderFactory).
 */
public class DrawableModel {
}
