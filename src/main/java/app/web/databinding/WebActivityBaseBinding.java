/*
 * Abstract binding for the toolbar web activity layout. It holds two FrameLayout containers, one
 * for the toolbar and one for the web content, and the subclass constructor sets both once.
 */
package app.web.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebActivityBaseBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout toolbarContainer;
    @NonNull
    public final FrameLayout webContainer;

    public WebActivityBaseBinding(
            Object bindingComponent, View root, int localFieldCount, FrameLayout toolbarContainer, FrameLayout webContainer) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarContainer = toolbarContainer;
        this.webContainer = webContainer;
    }
}
