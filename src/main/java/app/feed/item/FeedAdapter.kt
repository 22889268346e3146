/*
 * Binds news feed items into a row layout with three images, for an adapter built on
 * DelegateAdapter. onCreate inflates the item layout into a FeedItemViewHolder. When it is built,
 * the holder sizes the image row from the screen width and sends clicks to the listener. onBind
 * then fills in the title, source and date, and lets each of the item's binders draw into one
 * image view, hiding any slot that has no binder.
 */
package app.feed.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import i.g.a.a.a.base.ScreenSizes
import app.newsfeed.BaseFeedItem
import app.newsfeed.R
import app.ui.adapter.DelegateAdapter
import kotlin.math.roundToInt

internal class FeedAdapter(private val listener: FeedItemClickListener) : DelegateAdapter() {

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any) {
        // These casts assume the delegate routes only BaseFeedItem items and holders from onCreate
        // here; any other type throws ClassCastException.
        holder as FeedItemViewHolder
        item as BaseFeedItem
        val position = getPosition(holder)
        // A holder with no adapter position is left unbound and keeps its previous content.
        if (position != RecyclerView.NO_POSITION) {
            // The click listener set in init reads holder.item.
            holder.item = item
            holder.titleView.text = item.title
            holder.fromView.text = item.source
            holder.dateView.text = item.date
            item.binders.let { binders ->
                holder.imageViews.forEachIndexed { i, v ->
                    if (i > binders.lastIndex) {
                        v.visibility = View.INVISIBLE
                    } else {
                        v.visibility = View.VISIBLE
                        binders[i].bind(v)
                    }
                }
            }
        }
    }

    override fun onCreate(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false so that RecyclerView adds the view itself.
        return FeedItemViewHolder(inflater.inflate(R.layout.nf__item_new_feed_3, parent, false))
    }

    private inner class FeedItemViewHolder(itemView: View) : FeedViewHolder(itemView) {
        /**
         * The non-null assertions fail at holder creation if the layout lacks any of these ids.
         */
        val titleView: TextView = itemView.findViewById<TextView>(R.id.title)!!
        val fromView: TextView = itemView.findViewById<TextView>(R.id.from)!!
        val dateView: TextView = itemView.findViewById<TextView>(R.id.date)!!
        val imageViews = arrayOf(
            itemView.findViewById<ImageView>(R.id.image1)!!,
            itemView.findViewById<ImageView>(R.id.image2)!!,
            itemView.findViewById<ImageView>(R.id.image3)!!
        )

        init {
            itemView.setOnClickListener {
                (item as? BaseFeedItem)?.let { listener.onItemClick(it) }
            }
            // Three images share the screen width minus margins, each at a 1.4 aspect ratio.
            imageViews.first().parent.let { row ->
                row as ViewGroup
                // Only the row height is changed; if the row has no layoutParams yet, the sizing
                // is skipped.
                row.layoutParams?.let { params ->
                    val space = (2 * 16 * itemView.context.resources.displayMetrics.density).toInt()
                    val gap = (2 * 4) * itemView.context.resources.displayMetrics.density
                    val width = ScreenSizes.INSTANCE.getScreenWidth() - space - gap
                    val imageWidth = (width / 3.0f).roundToInt()
                    // Example: at density 3 on a 1080px screen, space is 96 and gap is 24, leaving
                    // 960. Each image is then 320px wide and the row is 229px high (320 / 1.4 =
                    // 228.57, rounded).
                    params.height = (imageWidth / 1.4f).roundToInt()
                    row.layoutParams = params
                }
            }
        }
    }

}
