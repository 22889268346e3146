package app.newsfeed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * represents the raw data of response from back server
 */
public final class RawFeed {
    /**
     * this field represents the feed type
     */
    @i.j.c.v.b("f")
    public String feedType = "";
    /**
     * Target link
     */
    @i.j.c.v.b("u")
    public String url = "";
    /**
     * title of feed
     */
    @i.j.c.v.b("t")
    public String title = "";
    /**
     * publish time in seconds
     */
    @i.j.c.v.b("p")
    public String publishTime = "";
    /**
     * feed real images, delimiter is `|`
     */
    @i.j.c.v.b("i")
    public String images = "";
    /**
     * number of comments
     */
    @i.j.c.v.b("cmt_num")
    public String commentCount = "";
    /**
     * content name
     */
    @i.j.c.v.b("display")
    public String displayName = "";
    /**
     * category
     */
    @i.j.c.v.b("c")
    public String category = "";
    /**
     * formatted publish date
     */
    public transient String date = "";
    /**
     * image urls split from images
     */
    public transient List<String> tags;

/**
 * parse data
 */
    public final void parse() {
        // Tags stay null when images is null or empty, so RawFeedItem then makes no image binders.
        if (this.images != null && this.images.length() != 0) {
            // Splits on '|', e.g. "a.jpg|b.jpg" gives two urls.
            List<String> list = n.t.f.s(this.images, new char[]{'|'}, false, 0, 6);
            if (!list.isEmpty()) {
                this.tags = list;
            }
        }

        // A publish time that is not a whole number leaves date as "".
        Long seconds = n.t.f.B(this.publishTime);
        if (seconds != null) {
            // Seconds to milliseconds, e.g. 1 becomes 1000 ms.
            Date temp = new Date(seconds * 1000L);
            // Formatted in the device's default time zone.
            this.date = new SimpleDateFormat("yyyy-MM-dd").format(temp);
        }
    }
}
