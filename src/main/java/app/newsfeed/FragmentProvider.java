package app.newsfeed;

import androidx.annotation.NonNull;

import i.g.a.a.a.base.ContextProvider;

public final class FragmentProvider implements javax.inject.Provider {
    public final FragmentHolder contextHolder;

    /**
     * @param contextHolder holder of the context provider
     * @see FragmentProvider
     */
    public FragmentProvider(@NonNull FragmentHolder contextHolder) {
        this.contextHolder = contextHolder;
    }

    @Override
    public Object get() {
        // Returns the same provider instance on every call, not a new one.
        ContextProvider contextProvider = this.contextHolder.contextProvider;
        // Guards against a null provider, with the message a provider method is expected to give.
        dagger.internal.Preconditions.checkNotNull(contextProvider, "Cannot return null from a non-@Nullable @Provides method");
        return contextProvider;
    }
}
