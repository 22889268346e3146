/*
 * Immutable pair of an ad object and its AdState with value equality. Two statuses are equal when
 * their ads are equal by equals and their states match.
 */
package app.ad.state;

import kotlin.jvm.internal.Intrinsics;

public final class AdStatus {
  public final Object ad;

  public final AdState state;

  public AdStatus(Object ad, AdState state) {
    this.ad = ad;
    this.state = state;
  }

  @Override
  public String toString() {
    return "AdStatus(ad=" + this.ad + ", state=" + this.state + ")";
  }

  @Override
  public int hashCode() {
    // A null field counts as 0. This agrees with equals, which treats two null ads as equal
    // through Intrinsics.areEqual.
    return (this.ad != null ? this.ad.hashCode() : 0) * 31 + (this.state != null ? this.state.hashCode() : 0);
  }

  @Override
  public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof AdStatus) {
        AdStatus other = (AdStatus) o;
        if (Intrinsics.areEqual(this.ad, other.ad) && Intrinsics.areEqual(this.state, other.state)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }
}
