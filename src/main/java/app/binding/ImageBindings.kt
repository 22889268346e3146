/*
 * Lets Kotlin code load an image straight from an ImageView, forwarding every argument unchanged.
 */
package app.binding

import android.graphics.drawable.Drawable
import android.widget.ImageView
import common.ui.BindingAdapters

/** Kotlin form of [BindingAdapters.loadImage]. */
fun ImageView.setImageUri(url: String?, circleCrop: Boolean, placeholder: Drawable?) {
    BindingAdapters.loadImage(this, url, circleCrop, placeholder)
}
