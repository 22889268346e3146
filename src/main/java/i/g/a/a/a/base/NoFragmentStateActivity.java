package i.g.a.a.a.base;

import android.os.Bundle;

import i.m.a.d.b.o.x;
import n.o.a.a_2;
import n.o.b.g_2;
import n.o.b.h_2;
import sdk.app.shared.lib.core.image.ImageLoader;

public abstract class NoFragmentStateActivity extends BaseActivity {

    /**
     * The image loader is created lazily only when first requested, tied to this activity.
     */
    public NoFragmentStateActivity() {
        // Lazily creates the image loader bound to this activity.
        final class ImageLoaderFactory extends h_2 implements a_2<ImageLoader> {
            @Override
            public ImageLoader invoke() {
                return new ImageLoader(NoFragmentStateActivity.this);
            }

            public ImageLoaderFactory() {
                super(0);
            }
        }
        x.i0(new ImageLoaderFactory());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Null outState is rejected here before the superclass stores anything.
        if (outState == null) {
            g_2.h("outState");
            throw null;
        }
        super.onSaveInstanceState(outState);
        // Dropping saved fragment state stops the system from recreating old fragments after
        // process death, so subclasses always rebuild their own.
        outState.remove("android:support:fragments");
        outState.remove("android:support:next_request_index");
        outState.remove("android:support:request_indicies");
        outState.remove("android:support:request_fragment_who");
    }
}
