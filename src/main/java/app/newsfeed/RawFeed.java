package app.newsfeed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * represents the raw data of response from back server
 */
public final class RawFeed {
    /**
     * name of the feed's source
     */
    @com.google.gson.annotations.SerializedName("f")
    public String source = "";
    /**
     * Target link
     */
    @com.google.gson.annotations.SerializedName("u")
    public String url = "";
    /**
     * title of feed
     */
    @com.google.gson.annotations.SerializedName("t")
    public String title = "";
    /**
     * publish time in seconds
     */
    @com.google.gson.annotations.SerializedName("p")
    public String publishTime = "";
    /**
     * feed real images, delimiter is `|`
     */
    @com.google.gson.annotations.SerializedName("i")
    public String images = "";
    /**
     * number of comments
     */
    @com.google.gson.annotations.SerializedName("cmt_num")
    public String commentCount = "";
    /**
     * content name
     */
    @com.google.gson.annotations.SerializedName("display")
    public String displayName = "";
    /**
     * category
     */
    @com.google.gson.annotations.SerializedName("c")
    public String category = "";
    /**
     * formatted publish date
     */
    public transient String date = "";
    /**
     * image urls split from images
     */
    public transient List<String> imageUrls;

/**
 * parse data
 */
    public final void parse() {
        // Image urls stay null when images is null or empty, so RawFeedItem then makes no image binders.
        if (this.images != null && this.images.length() != 0) {
            // Splits on '|', e.g. "a.jpg|b.jpg" gives two urls.
            List<String> list = kotlin.text.StringsKt.split(this.images, new char[]{'|'}, false, 0);
            if (!list.isEmpty()) {
                this.imageUrls = list;
            }
        }

        // A publish time that is not a whole number leaves date as "".
        Long seconds = kotlin.text.StringsKt.toLongOrNull(this.publishTime);
        if (seconds != null) {
            // Seconds to milliseconds, e.g. 1 becomes 1000 ms.
            Date temp = new Date(seconds * 1000L);
            // Formatted in the device's default time zone.
            this.date = new SimpleDateFormat("yyyy-MM-dd").format(temp);
        }
    }
}
