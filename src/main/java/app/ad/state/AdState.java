/*
 * Lifecycle stages of an ad, declared in order so that isAtLeast compares by position, with ERROR
 * ranked lowest.
 */
package app.ad.state;

public enum AdState {
  ERROR,
  INITIALIZED,
  PREPARE,
  LOADED,
  ATTACH,
  EXPOSED,
  CLICKED,
  CLOSED;

  /**
   * @param state 要比较的状态
   */
  public final boolean isAtLeast(AdState state) {
    return this.compareTo(state) >= 0;
  }
}
