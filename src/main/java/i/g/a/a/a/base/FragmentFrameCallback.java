/*
 * Frame callback that, when a frame runs, makes the fragment the lifecycle owner of its own data
 * binding so lifecycle-aware bound data can update the views; a null binding at that point throws
 * a NullPointerException.
 */
package i.g.a.a.a.base;

import android.view.Choreographer;

import com.dn.vi.app.base.app.DatabindingFragment;

public final class FragmentFrameCallback implements Choreographer.FrameCallback {
    public final DatabindingFragment fragment;

    public FragmentFrameCallback(DatabindingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        fragment.getBinding().setLifecycleOwner(fragment);
    }
}
