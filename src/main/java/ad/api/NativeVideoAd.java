/*
 * Renders a video native ad into the web container on the first bind. It builds a media2
 * MediaPlayer for the item's URI, attaches it to the layout's video view and starts playback once
 * preparation finishes. Pause, resume and close are tied to the host lifecycle. Title, description
 * and button text come from the item, and the view is added to the container before EXPOSED is
 * reported. A completion callback restarts playback, so the video loops. Its list comes from the
 * parser's video list.
 */
package ad.api;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.media2.common.MediaMetadata;
import androidx.media2.common.SessionPlayer;
import androidx.media2.common.UriMediaItem;
import androidx.media2.player.MediaPlayer;

import app.ad.state.AdState;
import ads.databinding.ItemApiNativeBinding;
import ad.list.AdItem;
import ad.list.AdListParser;
import app.web.WebContainer;
import app.web.WebTask;
import common.ui.BindingAdapters;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class NativeVideoAd extends ApiAdBase {

    /**
     * Created once per ad and registered on the player built in bind; its callbacks are dispatched
     * on the Android main thread.
     */
    public final SessionPlayer.PlayerCallback playerCallback;
    /**
     * Non-null after the first successful bind; this keeps a second player from being built.
     */
    public ItemApiNativeBinding binding;

    public NativeVideoAd(Context context, WebTask ad) {
        super(context, ad);
        playerCallback = new VideoPlayerCallback();
    }

    @Override
    public void bind(Object data) {
        AdItem ad = (AdItem) data;

        View boundRoot = null;
        if (binding == null) {
            WebContainer container = getContainer();
            if (container != null) {
                updateStatus(createStatus(AdState.ATTACH));
                ItemApiNativeBinding binding = ItemApiNativeBinding.inflate(
                        LayoutInflater.from(context), container.getContainer(), false);
                MediaMetadata metadata = new MediaMetadata.Builder()
                        .putString(MediaMetadata.METADATA_KEY_TITLE, "Video")
                        .build();
                Intrinsics.checkNotNullExpressionValue(metadata, "MediaMetadata.Builder()\n…eo\")\n            .build()");
                // The video address is taken from the item's icon field, not from an attribute.
                UriMediaItem mediaItem = new UriMediaItem.Builder(Uri.parse(ad.getIcon()))
                        .setMetadata(metadata)
                        .build();
                Intrinsics.checkNotNullExpressionValue(mediaItem, "UriMediaItem.Builder(url…eta)\n            .build()");

                MediaPlayer player = new MediaPlayer(context);
                // Player callbacks run through the main-thread scheduler wrapped as an Executor.
                player.registerPlayerCallback(new SchedulerExecutor(AndroidSchedulers.mainThread()), playerCallback);

                binding.video.setPlayer(player);
                player.setMediaItem(mediaItem);
                // play is called only after prepare's future completes, and that listener runs on
                // the RxJava io scheduler rather than the main thread.
                player.prepare().addListener(new PlayRunnable(player), new SchedulerExecutor(Schedulers.io()));

                // Without a lifecycle owner, this class never pauses, resumes or closes the
                // player.
                LifecycleOwner lifecycleOwner = getLifecycleOwner();
                if (lifecycleOwner != null) {
                    Lifecycle lifecycle = lifecycleOwner.getLifecycle();
                    if (lifecycle != null) {
                        BindingAdapters.observeLifecycle(lifecycle, new PlayerLifecycleObserver(player));
                    }
                }
                String title = ad.attributes.get("title");
                binding.title.setText(title == null ? "" : title);
                String desc = ad.attributes.get("desc");
                binding.subTitle.setText(desc != null ? desc : "");
                binding.btn.setText(getButtonText());

                View itemView = binding.getRoot();
                container.addAdView(itemView);

                this.binding = binding;
                boundRoot = binding.getRoot();
            }
            if (boundRoot != null) {
                ItemApiNativeBinding binding = this.binding;
                if (binding != null) {
                    for (View clickable : CollectionsKt.listOf(binding.video, binding.btn, binding.icon)) {
                        clickable.setOnClickListener(clickListener);
                    }
                    // Unlike the image ad, EXPOSED is sent only after click wiring, when the
                    // stored binding is present.
                    updateStatus(createStatus(AdState.EXPOSED));
                }
            }
        }
    }

    @Override
    public List<AdItem> items(AdListParser lists) {
        return lists.videoList;
    }
}
