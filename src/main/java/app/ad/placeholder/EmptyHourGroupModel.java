package app.ad.placeholder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import i.a.a.c0;
import i.a.a.d0;
import i.a.a.o0;
import i.a.a.q0;
import i.a.a.q_2;
import i.a.a.r0;
import i.a.a.s0;
import i.a.a.v;

/**
 * Model with no bound properties, so binding never changes the view. Equality depends only on the
 * superclass and the other model's listeners.
 */
public class EmptyHourGroupModel
    extends v<LoadingPlaceView>
    implements d0<LoadingPlaceView> {

  public o0<EmptyHourGroupModel, LoadingPlaceView> onModelBoundListener_epoxyGeneratedModel;
  public q0<EmptyHourGroupModel, LoadingPlaceView> onModelUnboundListener_epoxyGeneratedModel;
  public s0<EmptyHourGroupModel, LoadingPlaceView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public r0<EmptyHourGroupModel, LoadingPlaceView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public EmptyHourGroupModel() {
  }

  @Override
  public void a(LoadingPlaceView object, int position) {
    v("The model was changed during the bind call.", position);
  }

  @Override
  public void b(c0 holder, LoadingPlaceView object, int position) {
    v("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void c(q_2 modelCollector) {
    modelCollector.addInternal(this);
    // There is no required-value check, so c never throws here.
    d(modelCollector);
  }

  /**
   * Nothing to apply, since the model carries no fields.
   */
  @Override
  public void e(LoadingPlaceView object) {
  }

  @Override
  public void f(LoadingPlaceView object, v previousModel) {
    // A previous model of any type leaves the view as it is, because there is nothing to rebind.
    if (!(previousModel instanceof EmptyHourGroupModel)) {
      return;
    }
    EmptyHourGroupModel that = (EmptyHourGroupModel) previousModel;
  }

  @Override
  public View h(ViewGroup parent) {
    // Full width and content height, set here because i refuses to supply a layout resource.
    LoadingPlaceView root = new LoadingPlaceView(parent.getContext());
    root.setLayoutParams(
    new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return (View) root;
  }

  @Override
  public void u(LoadingPlaceView object) {
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;

    return result;
  }

  @Override
  public v l(long id) {
    super.l(id);
    return this;
  }

  @Override
  public v m(@Nullable CharSequence stringAttribute) {
    super.m(stringAttribute);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EmptyHourGroupModel)) return false;
    if (!super.equals(o)) return false;

    EmptyHourGroupModel that = (EmptyHourGroupModel) o;

    // Any listener set on the other model makes the two unequal.
    if (that.onModelBoundListener_epoxyGeneratedModel != null) {
      return false;
    }
    if (that.onModelUnboundListener_epoxyGeneratedModel != null) {
      return false;
    }
    if (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      return false;
    }
    if (that.onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      return false;
    }
    return true;
  }

  @Override
  public int j(int spanSize, int position, int totalSpanCount) {
    return spanSize;
  }

  @Override
  public int k() {
    return 0;
  }

  @Override
  public String toString() {
    return "CardLoadingPlaceModel_{"
             + "}"
             + super.toString();
  }

  @Override
  @LayoutRes
  public int i() {
    // Always throws, because h creates the view directly.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");}
}
