package android.support.v4.app;

/**
 * Shim: ARouter 1.5.2's activity navigation (_ARouter.startActivity) calls the support library's
 * ActivityCompat.startActivity / startActivityForResult, and Maven has no Jetifier. The static
 * methods are androidx's, reached through this subclass.
 */
public class ActivityCompat extends androidx.core.app.ActivityCompat {
  protected ActivityCompat() {}
}
