/*
 * Describes one ad card row for an Epoxy list. It holds a single AdSlotEntry, creates an
 * AdCardView in code with full-width, wrap-content params, and pushes the entry into that view
 * when bound. A caller must call setAdItem, which marks bit 0 of requiredFlags, before adding the
 * model to a controller, because addTo throws when that bit is clear. When a view is rebound and
 * the previous model is also of this class, the view's setAdItem runs only if the two entries
 * differ by equals. The pre-bind and post-bind hooks check that the model was not changed after it
 * was added, and the bound and unbound listeners run around binding when they are set.
 */
package app.ad.placeholder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import app.ads.view.AdSlotEntry;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.IdUtils;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

public class AdCardPlaceModel
    extends EpoxyModel<AdCardView>
    implements GeneratedModel<AdCardView> {

  /**
   * Only the bound and unbound listeners are called in this class; the two visibility listeners
   * are read only by equals, where just their presence counts.
   */
  public OnModelBoundListener<AdCardPlaceModel, AdCardView> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<AdCardPlaceModel, AdCardView> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<AdCardPlaceModel, AdCardView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<AdCardPlaceModel, AdCardView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that setAdItem has been called. Passing null still sets it.
   */
  public final BitSet requiredFlags = new BitSet(1);

  /**
   * May be null: bind passes it to the view as it is, and toString prints it as null.
   */
  public AdSlotEntry adItem;

  public AdCardPlaceModel() {
  }

  @Override
  public void handlePostBind(AdCardView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // This runs after the bound listener, so a change the listener makes to the model is caught
    // here as well.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, AdCardView object, int position) {
    // Compares the current hashCode with the one saved by addWithDebugValidation in addTo, so an
    // adItem changed after adding fails here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Records the model's state for the later pre-bind and post-bind checks.
    addWithDebugValidation(modelCollector);
    // The check runs after the model has already been added to the collector and validated.
    // Without setAdItem the call therefore throws after those steps.
    if (!requiredFlags.get(0)) {
      throw new IllegalStateException("A value is required for setAdItem");
    }
  }

  @Override
  public void bind(AdCardView object) {
    // On a full bind the view always gets adItem, even when it is null.
    object.setAdItem(adItem);
  }

  @Override
  public void bind(AdCardView object, EpoxyModel previousModel) {
    // A previous model of another class tells nothing about what the view shows, so the entry is
    // set outright.
    if (!(previousModel instanceof AdCardPlaceModel)) {
      object.setAdItem(adItem);
      return;
    }
    AdCardPlaceModel that = (AdCardPlaceModel) previousModel;
    // The view is updated only when the entries differ by equals, and two nulls count as equal.
    // For example, previous null and current X gives a call, while the same X on both sides gives
    // none.
    if ((adItem != null) ? !adItem.equals(that.adItem) : that.adItem != null) {
       object.setAdItem(adItem);

    }
  }

  @Override
  public View buildView(ViewGroup parent) {
    // Full width and content height, set here because getDefaultLayout refuses to supply a layout
    // resource.
    AdCardView root = new AdCardView(parent.getContext());
    root.setLayoutParams(
    new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return root;
  }

  @Override
  public void unbind(AdCardView object) {
    // The listener call is the only work done on unbind, so the view keeps its last entry.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Setting bit 0 is what lets addTo pass its required-value check.
   */
  public AdCardPlaceModel setAdItem(AdSlotEntry adItem) {
    // The flag is set before onMutation, and the field is written after it. If onMutation throws,
    // the old adItem stays, but bit 0 is already set.
    this.requiredFlags.set(0);
    onMutation();
    this.adItem = adItem;
    return this;
  }

  @Override
  public int hashCode() {
    // Each of the four listener slots adds 0, so the result is the base hash times 31 to the fifth
    // power plus adItem's hash, with int overflow wrapping. Because adItem is the only field mixed
    // in, it is the only change the bind checks can detect.
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (adItem != null ? adItem.hashCode() : 0);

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

  public AdCardPlaceModel id(@Nullable CharSequence id, long startingId) {
    // Scramble the numeric part before combining it with the hashed key.
    long mixed = startingId ^ (startingId << 21);
    mixed ^= mixed >>> 35;
    // Example: startingId 1 gives mixed 2097153 after the first shift and xor. The >>> 35 step
    // leaves it unchanged, and the final xor gives 35651601, which is added to 31 times the 64-bit
    // hash of id. A startingId of 0 adds nothing. Long overflow wraps silently.
    super.id(IdUtils.hashString64Bit(id) * 31L + (mixed ^ (mixed << 4)));
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AdCardPlaceModel)) return false;
    // The base comparison runs first, and this class's own fields are checked only after it
    // passes.
    if (!super.equals(o)) return false;

    AdCardPlaceModel that = (AdCardPlaceModel) o;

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
    // adItem is compared with equals, matching the rebind test in bind.
    if ((adItem != null) ? !adItem.equals(that.adItem) : that.adItem != null) {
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
    // Prints adItem through its own toString, or as null, followed by the base description.
    return "AdCardPlaceModel_{"
             + "adItem_AdItemEntry=" + adItem
             + "}"
             + super.toString();
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Always throws, because buildView creates the view directly.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");}
}
