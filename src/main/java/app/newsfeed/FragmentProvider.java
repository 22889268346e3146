package app.newsfeed;

import androidx.annotation.NonNull;

import i.g.a.a.a.base.ContextProvider;

public final class FragmentProvider implements m.a.a_2 {
    public final FragmentHolder fragmentHolder;

    /**
     * @param fragmentHolder LifecycleFragment
     * @see FragmentProvider
     */
    public FragmentProvider(@NonNull FragmentHolder fragmentHolder) {
        this.fragmentHolder = fragmentHolder;
    }

    @Override
    public Object get() {
        // Returns the same holder instance on every call, not a new one.
        ContextProvider fragment = this.fragmentHolder.fragment;
        // Guards against a null fragment, with the message a provider method is expected to give.
        i.m.a.d.b.o.x.w(fragment, "Cannot return null from a non-@Nullable @Provides method");
        return fragment;
    }
}
