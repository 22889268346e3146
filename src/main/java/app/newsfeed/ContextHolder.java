package app.newsfeed;

import androidx.annotation.NonNull;

import i.g.a.a.a.base.ContextProvider;

import java.util.Objects;

public final class FragmentHolder {
    public final ContextProvider fragment;

    /**
     * @param fragment LifecycleFragment
     * @see FragmentHolder
     */
    public FragmentHolder(@NonNull ContextProvider fragment) {
        // Fails fast on a null fragment rather than later in FragmentProvider.get().
        this.fragment = Objects.requireNonNull(fragment, "fragment");
    }
}
