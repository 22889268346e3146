package app.util

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup

/**
 * This context as a [T], or the first base context of its wrapper chain that is one; [def] when
 * none is.
 */
inline fun <reified T> Context.asOrFromWrapper(def: T?): T? {
    var ctx: Context? = this
    while (ctx != null) {
        // The function is inline with a reified T because an is-check on T needs it.
        if (ctx is T) return ctx
        // A context that is not a ContextWrapper ends the walk, and so does a wrapper with a null
        // base.
        ctx = (ctx as? ContextWrapper)?.baseContext
    }
    return def
}

/** Detaches this view from its parent, if it has one. */
fun View.removeFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}
