/*
 * Activity base that saves its state normally but strips the fragment entries from the saved
 * bundle, so a recreated activity does not restore fragments from it.
 */
package i.g.a.a.a.base;

import android.os.Bundle;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import sdk.app.shared.lib.core.image.ImageLoader;

public abstract class NoFragmentStateActivity extends BaseActivity {

    public NoFragmentStateActivity() {
        // Lazily creates the image loader bound to this activity.
        final class ImageLoaderFactory extends Lambda<ImageLoader> implements Function0<ImageLoader> {
            @Override
            public ImageLoader invoke() {
                return new ImageLoader(NoFragmentStateActivity.this);
            }

            public ImageLoaderFactory() {
                super(0);
            }
        }
        LazyKt.lazy(new ImageLoaderFactory());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // A null bundle fails here with a NullPointerException naming outState.
        if (outState == null) {
            Intrinsics.checkNotNullParameter(outState, "outState");
            throw null;
        }
        super.onSaveInstanceState(outState);
        // Removed only after super has written them; removing them first would let super write
        // them back.
        outState.remove("android:support:fragments");
        outState.remove("android:support:next_request_index");
        outState.remove("android:support:request_indicies");
        outState.remove("android:support:request_fragment_who");
    }
}
