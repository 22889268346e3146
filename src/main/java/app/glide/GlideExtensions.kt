package app.glide

import android.view.View
import com.bumptech.glide.manager.RequestManagerRetriever

// Glide's own retriever (one manager per fragment/activity lifecycle) with the factory Glide's
// generated code would install, so every manager it hands out is a GlideRequestManager.
private val glideRequests = RequestManagerRetriever { glide, lifecycle, treeNode, context ->
    GlideRequestManager(glide, lifecycle, treeNode, context)
}

/**
 * The cast relies on the factory above. get(View) picks the manager of the view's fragment or
 * activity.
 */
fun View.withGlide(): GlideRequestManager = glideRequests.get(this) as GlideRequestManager
