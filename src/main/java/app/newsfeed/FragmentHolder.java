package app.newsfeed;

import androidx.annotation.NonNull;

import i.g.a.a.a.base.ContextProvider;

import java.util.Objects;

public final class FragmentHolder {
    public final ContextProvider contextProvider;

    /**
     * @param contextProvider context of the hosting activity
     * @see FragmentHolder
     */
    public FragmentHolder(@NonNull ContextProvider contextProvider) {
        // Fails fast on a null provider rather than later in FragmentProvider.get().
        this.contextProvider = Objects.requireNonNull(contextProvider, "fragment");
    }
}
