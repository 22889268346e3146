package app.newsfeed;

import androidx.annotation.NonNull;

import i.g.a.a.a.base.ContextProvider;

public final class FragmentProvider implements javax.inject.Provider {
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
        dagger.internal.Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
        return fragment;
    }
}
