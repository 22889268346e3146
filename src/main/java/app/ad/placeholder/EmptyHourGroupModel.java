/*
 * Describes a loading placeholder row that carries no data of its own. It creates a
 * LoadingPlaceView in code with full-width, wrap-content params, and neither bind method sets
 * anything on that view. Having no properties, two instances differ in equals only through the
 * base comparison and through which listeners are present, and hashCode depends only on the base
 * hash. Binding still runs the same checks as the other models here: the state recorded at addTo
 * must still hold at pre-bind and after the bound listener has run.
 */
package app.ad.placeholder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class EmptyHourGroupModel
    extends EpoxyModel<LoadingPlaceView>
    implements GeneratedModel<LoadingPlaceView> {

  /**
   * Only the bound and unbound listeners are called in this class; the two visibility listeners
   * matter only to equals, where just their presence counts.
   */
  public OnModelBoundListener<EmptyHourGroupModel, LoadingPlaceView> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<EmptyHourGroupModel, LoadingPlaceView> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<EmptyHourGroupModel, LoadingPlaceView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<EmptyHourGroupModel, LoadingPlaceView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public EmptyHourGroupModel() {
  }

  @Override
  public void handlePostBind(LoadingPlaceView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // This runs after the bound listener, so a listener that changes the model, for example its
    // id, makes this check fail.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, LoadingPlaceView object, int position) {
    // Compares the current hashCode with the one saved by addWithDebugValidation in addTo. With no
    // fields of its own, only a base-level change such as a new id can trip it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // There is no required-value check, so addTo never throws here.
    addWithDebugValidation(modelCollector);
  }

  /**
   * There is nothing to apply, so the view shows its inflated skeleton layout as it is.
   */
  @Override
  public void bind(LoadingPlaceView object) {
  }

  @Override
  public void bind(LoadingPlaceView object, EpoxyModel previousModel) {
    // Neither branch changes the view, because this model has no value to compare with the
    // previous one.
    if (!(previousModel instanceof EmptyHourGroupModel)) {
      return;
    }
    EmptyHourGroupModel that = (EmptyHourGroupModel) previousModel;
  }

  @Override
  public View buildView(ViewGroup parent) {
    // Full width and content height, set here because getDefaultLayout refuses to supply a layout
    // resource.
    LoadingPlaceView root = new LoadingPlaceView(parent.getContext());
    root.setLayoutParams(
    new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return root;
  }

  @Override
  public void unbind(LoadingPlaceView object) {
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      // The listener call is the only work done on unbind.
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public int hashCode() {
    // Each listener slot adds 0, so the result is the base hash h times 31 to the fourth power,
    // that is h times 923521, with int overflow wrapping. Models that differ only in listeners
    // share a hash, while equals still tells them apart.
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;

    return result;
  }

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel id(@Nullable CharSequence stringAttribute) {
    super.id(stringAttribute);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EmptyHourGroupModel)) return false;
    // The base comparison decides everything except listener presence, which the checks below
    // compare.
    if (!super.equals(o)) return false;

    EmptyHourGroupModel that = (EmptyHourGroupModel) o;

    // Listeners are compared only on presence.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int getSpanSize(int spanSize, int position, int totalSpanCount) {
    // Keeps whatever span the caller proposes.
    return spanSize;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public String toString() {
    // Prints a fixed label with empty braces, followed by the base description.
    return "CardLoadingPlaceModel_{"
             + "}"
             + super.toString();
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Always throws, so buildView is the only way this model's view is made.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");}
}
