/*
 * Binds AdSlotEntry items for a multitype adapter. Each holder is an empty frame, and binding
 * moves the entry's own cached container into it, so the ad view stays with the item as holders
 * are recycled.
 */
package app.ads.view

import ad.holder.AdViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import app.util.removeFromParent
import com.drakeet.multitype.ItemViewBinder

class AdSlotViewBinder : ItemViewBinder<AdSlotEntry, AdViewHolder>() {

    /**
     * A plain holder frame; the actual ad view is supplied by the item in onBindViewHolder.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): AdViewHolder {
        val container = FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            id = ViewCompat.generateViewId()
            isSaveEnabled = false
        }
        return AdViewHolder(container)
    }

    override fun onBindViewHolder(holder: AdViewHolder, item: AdSlotEntry) {
        val container = item.getContainer()
        // A view can have only one parent, so it is detached from any holder it was bound to
        // earlier before addView.
        container.removeFromParent()
        (holder.itemView as ViewGroup).apply {
            // Drops the container of whatever entry this holder showed before.
            removeAllViews()
            addView(container)
        }
    }

}
