package androidx.swiperefreshlayout;

public final class R {
  public static final class attr {
    public static final int swipeRefreshLayoutProgressSpinnerBackgroundColor = 0x7f0402be;
  }

  public static final class styleable {
    public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 0;
    public static final int[] SwipeRefreshLayout = {
      attr.swipeRefreshLayoutProgressSpinnerBackgroundColor
    };
  }
}
