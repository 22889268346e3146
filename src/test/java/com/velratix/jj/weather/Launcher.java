package com.velratix.jj.weather;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.*;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.*;
import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.AsyncDifferConfig;
import app.network.http.ServerSetting;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gjiazhe.wavesidebar.WaveSideBar;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.io.*;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.*;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;
import stub.server.StubServer;

/**
 * The start command: runs the app in Robolectric, its host here, and acts out the commands read
 * from standard input (README.md "Start"). Output goes to stdout, the app's log to stderr.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080x1920 phone
public class Launcher {
  /**
   * This writes straight to the process's stdout with autoflush on, so each line reaches the
   * reader as soon as it is printed, and UTF-8 text arrives whole.
   */
  static final PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, UTF_8);
  static StubServer server;
  /**
   * This counts tasks handed to the counted pool that have not finished yet. settle waits while it
   * is above zero.
   */
  static final AtomicInteger busy = new AtomicInteger();

  /** An activity on the back stack: the intent and request code it was started with. */
  record Entry(ActivityController<? extends Activity> c, Intent intent, int requestCode) {
    Activity a() { return c.get(); }
  }

  final Deque<Entry> stack = new ArrayDeque<>(); // the front activity is last
  final Application app = RuntimeEnvironment.getApplication();
  /**
   * asked is the request whose answers are being collected. delivered is the last request given
   * its result, so the same request is never answered twice.
   */
  PermissionsRequest asked, delivered; // the system permission dialog's request and answers
  final Map<String, Integer> answers = new HashMap<>();
  int toastsSeen;

  /**
   * Runs the single test through JUnit so the start command works as a plain program. The exit
   * code is 0 only when the test passed.
   */
  public static void main(String[] args) {
    Result r = new JUnitCore().run(Launcher.class);
    for (Failure f : r.getFailures()) System.err.println(f.getTrace());
    System.exit(r.wasSuccessful() ? 0 : 1);
  }

  /** Before Robolectric creates WeApp, so the app sees the setting and logs from its start. */
  @BeforeClass public static void startServer() throws Exception {
    ShadowLog.stream = new PrintStream(new FileOutputStream(FileDescriptor.err), true, UTF_8);
    server = StubServer.start();
    System.setProperty(ServerSetting.PROPERTY, server.baseUrl());
    // the app's io work and list diffs run on a pool whose work in flight is counted, so a command waits for them
    Executor pool = Executors.newCachedThreadPool();
    // The count goes up before the task is handed over, so busy never reads zero between submit
    // and start. It goes down in finally, so a task that throws still counts down.
    Executor counted = r -> {
      busy.incrementAndGet();
      pool.execute(() -> { try { r.run(); } finally { busy.decrementAndGet(); } });
    };
    Scheduler io = Schedulers.from(counted);
    // Every Schedulers.io() call in the app now lands on the counted pool.
    RxJavaPlugins.setIoSchedulerHandler(s -> io);
    // This is set before any list builds its differ config, so list diffs run on the counted pool
    // and settle waits for them too.
    ReflectionHelpers.setStaticField(AsyncDifferConfig.Builder.class, "sDiffExecutor", counted);
  }

  @Test public void run() throws Exception {
    shadowOf(app.getSystemService(ActivityManager.class)).setMemoryClass(256); // a phone's, for caches
    open(Robolectric.buildActivity(MainActivity.class), null, -1);
    settle();
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, UTF_8));
    // Input ends at end of stream or at "quit". Blank lines and lines starting with # are skipped
    // and not echoed.
    for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
      line = line.trim();
      if (line.isEmpty() || line.startsWith("#")) continue;
      out.println("> " + line);
      // The limit of 2 keeps everything after the command word as one argument, so typed text
      // keeps its inner spaces.
      String[] w = line.split("\\s+", 2);
      try {
        command(w[0], w.length > 1 ? w[1] : "");
        settle();
      } catch (Throwable t) { // the app's crash: reported, and the session goes on
        out.println("error: " + t);
        t.printStackTrace();
      }
    }
    server.stop();
  }

  void command(String cmd, String arg) throws Exception {
    switch (cmd) {
      case "show" -> show();
      case "tap", "longtap" -> tap(arg, cmd.equals("longtap"));
      case "type" -> {
        String[] w = arg.split("\\s+", 2);
        EditText field = (EditText) find(w[0], true);
        stack.peekLast().c.windowFocusChanged(true); // as the user's tap does: an AutoCompleteTextView
        field.requestFocus(); // shows its drop-down only with the focus
        field.setText(w.length > 1 ? w[1] : "");
        // Filtering runs on the Filter's own handler thread, not on the counted pool, so settle
        // would not wait for it. When there is no filter or handler, nothing is idled.
        Object filter = field instanceof AutoCompleteTextView ? ReflectionHelpers.getField(field, "mFilter") : null;
        Handler worker = filter == null ? null : ReflectionHelpers.getField(filter, "mThreadHandler");
        if (worker != null) shadowOf(worker.getLooper()).idle(); // its suggestions are found before the next command
      }
      case "back" -> {
        // Going through the dispatcher lets registered back callbacks, such as fragments' ones,
        // take the back press before the activity does.
        if (front() instanceof ComponentActivity c) c.getOnBackPressedDispatcher().onBackPressed();
        else front().onBackPressed();
      }
      case "route" -> {
        // A route to a Fragment returns a new instance and starts nothing, so it is placed in the
        // content view here.
        Object r = ARouter.getInstance().build(arg).navigation(front());
        out.println("route " + arg + " -> " + (r == null ? "null" : r.getClass().getName()));
        if (r instanceof Fragment f) {
          ((FragmentActivity) front()).getSupportFragmentManager().beginTransaction()
              .replace(android.R.id.content, f).commit();
        }
      }
      case "allow", "deny" -> answer(arg, cmd.equals("allow"));
      case "locate" -> {
        String[] w = arg.split("\\s+");
        LocationManager lm = app.getSystemService(LocationManager.class);
        // The same fix goes to both providers, so the app gets it whichever provider it listens
        // to.
        for (String p : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
          Location l = new Location(p);
          l.setLatitude(Double.parseDouble(w[0]));
          l.setLongitude(Double.parseDouble(w[1]));
          // Fresh wall and elapsed times make the fix count as current, not stale.
          l.setTime(System.currentTimeMillis());
          l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
          shadowOf(lm).simulateLocation(l);
        }
      }
      case "wait" -> {
        // For example, "wait 1.5" gives 1500 ms in 15 steps of 100 ms. "wait 0.25" gives steps of
        // 100, 100 and 50 ms.
        long ms = (long) (Double.parseDouble(arg) * 1000);
        for (long t = 0; t < ms; t += 100) { // the clock in steps, background threads in real time
          // Each 100 ms of clock costs 50 ms of real time.
          Thread.sleep(50);
          ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(Math.min(100, ms - t)));
          if (!stack.isEmpty()) draw(); // a frame a step, so running animations move on with the clock
        }
      }
      case "start" -> {
        // The first entry removed is the front, the only resumed one, so only it is paused and
        // stopped. open has already stopped every entry below it.
        for (boolean top = true; !stack.isEmpty(); top = false) close(stack.removeLast(), top);
        open(Robolectric.buildActivity(MainActivity.class), null, -1);
      }
      case "shot" -> shot(arg);
      case "scroll", "pull" -> { // to the list's end; to its top and one pull further
        View v = find(arg, true);
        // scroll drags the finger up by half the view's height, pull drags it down. For a 1000 px
        // list that is -500 and +500.
        int dy = (cmd.equals("pull") ? 1 : -1) * v.getHeight() / 2;
        // canScrollVertically(-dy) asks whether content is still left the way the finger pushes.
        // At most 100 drags run, so a list that keeps growing cannot hold the loop forever.
        for (int k = 0; k < 100 && v.canScrollVertically(-dy) && drag(v, dy); k++) { }
        // pull's extra drag at the top is the one that sets off the refresh.
        if (cmd.equals("pull")) pull(v, dy);
        out.println(cmd + " " + describe(v));
      }
      default -> out.println("unknown command: " + cmd
          + " (show, tap, longtap, type, back, route, allow, deny, locate, wait, start, shot, scroll, pull, quit)");
    }
  }

  Activity front() {
    if (stack.isEmpty()) throw new IllegalStateException("no activity: start");
    return stack.peekLast().a();
  }

  // ---- activities: started ones come to the front, finished ones leave it ----

  void open(ActivityController<? extends Activity> c, Intent intent, int requestCode) {
    // The order follows Android: the activity below pauses before the new one resumes, and stops
    // only after it.
    Entry below = stack.peekLast();
    if (below != null) below.c.pause();
    stack.add(new Entry(c, intent, requestCode));
    c.setup();
    if (below != null) below.c.stop();
    out.println("front: " + c.get().getClass().getName());
  }

  void close(Entry e, boolean resumed) {
    // Entries that are not resumed were already paused and stopped by open, so they are only
    // destroyed.
    if (resumed) e.c.pause().stop();
    e.c.destroy();
  }

  /** Runs the main looper and waits for background work; started activities come up, finished ones go, answered permissions return. */
  void settle() throws Exception {
    // After 10 s, busy work no longer holds the loop, and the remaining steps run without waiting
    // for it.
    long end = System.currentTimeMillis() + 10_000; // work that has not ended by then is left running
    // Each pass idles the main looper and then takes one step: wait for background work, bring up
    // a started activity, remove a finishing front activity, or deliver a permission result. Any
    // step can queue more work, so the loop repeats until no step applies.
    for (boolean again = true; again; ) {
      ShadowLooper.shadowMainLooper().idle();
      if (busy.get() > 0 && System.currentTimeMillis() < end) { Thread.sleep(10); continue; }
      IntentForResult next = shadowOf(app).getNextStartedActivityForResult();
      if (next != null) startActivity(next);
      else if (stack.size() > 1 && front().isFinishing()) leave();
      else again = deliver();
    }
    // toastsSeen indexes the list of shown toasts, so each toast is printed once across all
    // commands.
    List<Toast> toasts = shadowOf(app).getShownToasts();
    for (; toastsSeen < toasts.size(); toastsSeen++) {
      // The text is null for a toast made with its own view.
      Object text = ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsSeen)), "text");
      out.println("toast: " + (text != null ? text : "(custom view)"));
    }
  }

  /** The finished front activity goes; the one below comes back, with its result if it asked. */
  void leave() {
    Entry e = stack.removeLast();
    // The result is read before the entry is destroyed.
    int code = shadowOf(e.a()).getResultCode();
    Intent data = shadowOf(e.a()).getResultIntent();
    close(e, true);
    Entry below = stack.peekLast();
    // The activity below was stopped by open, so it restarts first. The result arrives before
    // resume, as onActivityResult does on Android.
    below.c.restart();
    // requestCode -1 comes from a plain start, which gets no result.
    if (e.requestCode >= 0) shadowOf(below.a()).receiveResult(e.intent, code, data);
    below.c.resume();
    out.println("front: " + below.a().getClass().getName());
  }

  void startActivity(IntentForResult next) throws Exception {
    Intent i = next.intent;
    // The permission dialog never becomes an activity here. allow, deny and deliver act it out
    // instead.
    if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(i.getAction())) return; // the dialog: allow/deny
    ComponentName cn = i.getComponent();
    if (cn == null) {
      // An implicit intent is resolved to an activity. One that resolves to nothing, or to another
      // package, is only printed.
      ResolveInfo ri = app.getPackageManager().resolveActivity(i, 0);
      if (ri != null) cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
    }
    if (cn == null || !cn.getPackageName().equals(app.getPackageName())) {
      out.println("started outside the app: " + i);
      return;
    }
    Class<? extends Activity> cls = Class.forName(cn.getClassName()).asSubclass(Activity.class);
    open(Robolectric.buildActivity(cls, new Intent(i)), i, next.requestCode); // i stays the key of its result
  }

  // ---- the system permission dialog ----

  /** The front activity's permission request still waiting for its result, or null. */
  PermissionsRequest pending() {
    PermissionsRequest r = stack.isEmpty() ? null : shadowOf(front()).getLastRequestedPermission();
    if (r == null || r == delivered) return null;
    // Requests are compared by identity. A new request object drops the answers given to the
    // previous one.
    if (r != asked) { asked = r; answers.clear(); }
    return r;
  }

  List<String> unanswered(PermissionsRequest r) {
    List<String> open = new ArrayList<>();
    for (String p : r.requestedPermissions) {
      // A permission granted earlier counts as answered. So a request for only granted permissions
      // is delivered at once, with no allow or deny.
      if (!answers.containsKey(p) && app.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) open.add(p);
    }
    return open;
  }

  void answer(String name, boolean allow) {
    // "allow CAMERA" becomes android.permission.CAMERA. A name containing a dot is used as given.
    String p = name.contains(".") ? name : "android.permission." + name;
    PermissionsRequest r = pending();
    if (r == null || !Arrays.asList(r.requestedPermissions).contains(p)) {
      out.println("no open permission request for " + p);
      return;
    }
    // A grant is applied at once, so checkSelfPermission matches the answer. A denial is kept only
    // in answers.
    if (allow) shadowOf(app).grantPermissions(p);
    answers.put(p, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
  }

  /** Once every permission of the request is answered (or granted before: no dialog), its result. */
  boolean deliver() {
    PermissionsRequest r = pending();
    if (r == null || !unanswered(r).isEmpty()) return false;
    String[] perms = r.requestedPermissions;
    int[] results = new int[perms.length];
    // An answer from this request wins, else the current grant state is used. For example, with A
    // denied and B granted before, the results are [DENIED, GRANTED].
    for (int k = 0; k < perms.length; k++) results[k] = answers.getOrDefault(perms[k], app.checkSelfPermission(perms[k]));
    // delivered is set before the callback, so a new request made inside
    // onRequestPermissionsResult is seen as pending.
    delivered = r;
    front().onRequestPermissionsResult(r.requestCode, perms, results);
    out.println("permissions answered: " + Arrays.toString(perms) + " " + Arrays.toString(results));
    return true;
  }

  // ---- the screen ----

  /** The front activity's windows (its own and its dialogs'), bottom first. */
  List<View> windows() {
    Activity a = front();
    List<View> roots = new ArrayList<>();
    WindowManagerGlobal g = WindowManagerGlobal.getInstance();
    for (String n : g.getViewRootNames()) {
      View v = g.getRootView(n);
      // Dialogs and popups count when their context unwraps to the front activity. Windows of
      // other activities are left out.
      if (v != null && v.isShown() && (v == a.getWindow().getDecorView() || activityOf(v.getContext()) == a)) roots.add(v);
    }
    return roots;
  }

  static Activity activityOf(Context c) {
    while (c instanceof ContextWrapper w && !(c instanceof Activity)) c = w.getBaseContext();
    return c instanceof Activity a ? a : null;
  }

  static boolean shown(View v) {
    // Robolectric lays a WebView out at 0x0
    return v.isShown() && v.isAttachedToWindow()
        && (v.getWidth() > 0 && v.getHeight() > 0 || !v.isLaidOut() || v instanceof android.webkit.WebView);
  }

  /** Whether show prints the view: layout-only views (no id, text, description, click) are left out. */
  static boolean named(View v) {
    // && binds tighter than ||, so the TextView test is a single alternative.
    return v.getId() != View.NO_ID || v.getContentDescription() != null || v.isClickable()
        || v instanceof TextView t && (t.getText().length() > 0 || t.getHint() != null);
  }

  static void walk(View v, int depth, StringBuilder sb, List<View> all) {
    // A view that is not shown is skipped together with all its children.
    if (!shown(v)) return;
    all.add(v);
    if (sb != null && named(v)) {
      sb.append("  ".repeat(depth)).append(describe(v)).append('\n');
      // Depth grows only under a printed view, so unnamed wrapper views add no indent.
      depth++;
    }
    if (v instanceof ViewGroup g) for (int k = 0; k < g.getChildCount(); k++) walk(g.getChildAt(k), depth, sb, all);
  }

  static String describe(View v) {
    String name = v.getClass().getSimpleName();
    // Anonymous classes have an empty simple name, so their full name is used instead.
    StringBuilder s = new StringBuilder(name.isEmpty() ? v.getClass().getName() : name).append(' ').append(idName(v));
    if (v instanceof TextView t && t.getText().length() > 0) s.append(" \"").append(oneLine(t.getText())).append('"');
    if (v instanceof EditText t && t.getHint() != null) s.append(" hint=\"").append(oneLine(t.getHint())).append('"');
    if (v.getContentDescription() != null) s.append(" desc=\"").append(oneLine(v.getContentDescription())).append('"');
    if (v instanceof android.webkit.WebView w) s.append(" url=").append(w.getUrl());
    if (v instanceof Checkable c) s.append(c.isChecked() ? " [x]" : " [ ]");
    if (!v.isEnabled()) s.append(" (disabled)");
    return s.toString();
  }

  static String oneLine(CharSequence c) { return c.toString().replace("\n", "\\n"); }

  static String idName(View v) {
    if (v.getId() == View.NO_ID) return "-";
    try {
      return v.getResources().getResourceEntryName(v.getId());
    } catch (Resources.NotFoundException e) {
      // An id with no resource entry, such as one made at runtime, prints in hex: id 255 prints as
      // #ff.
      return "#" + Integer.toHexString(v.getId());
    }
  }

  void show() {
    Activity a = front();
    StringBuilder sb = new StringBuilder(a.getClass().getName()).append(a.isFinishing() ? " (finishing)" : "").append('\n');
    for (View root : windows()) walk(root, 1, sb, new ArrayList<>());
    PermissionsRequest r = pending();
    if (r != null) sb.append("permission dialog: ").append(unanswered(r)).append(" (allow/deny)\n");
    out.print(sb);
  }

  /** The shown views, the front window's first (a drop-down covers the screen below it). */
  List<View> shownViews() {
    List<View> all = new ArrayList<>();
    List<View> roots = windows();
    // The front window's views come first because find returns its first match. So a drop-down row
    // wins over the view beneath it.
    Collections.reverse(roots);
    for (View root : roots) walk(root, 0, null, all);
    return all;
  }

  /** A shown view by id entry name, else by exact text (or hint, description), else containing it. */
  View find(String key, boolean loose) {
    List<View> all = shownViews();
    // The passes run in order: exact id, then exact text, then contained text. With loose false, a
    // miss returns null; with loose true, it throws.
    for (View v : all) if (v.getId() != View.NO_ID && idName(v).equals(key)) return v;
    for (View v : all) if (texts(v).contains(key)) return v;
    if (!loose) return null;
    for (View v : all) if (texts(v).stream().anyMatch(t -> t.contains(key))) return v;
    throw new IllegalArgumentException("no shown view " + key);
  }

  static List<String> texts(View v) {
    List<String> l = new ArrayList<>();
    if (v instanceof TextView t) { l.add(t.getText().toString()); if (t.getHint() != null) l.add(t.getHint().toString()); }
    if (v.getContentDescription() != null) l.add(v.getContentDescription().toString());
    return l;
  }

  void tap(String key, boolean longTap) {
    View v = find(key, false);
    String[] w = key.split("\\s+", 2); // "<side index> <letter>": a touch on the index at that letter
    // A key like "<side index> <letter>" is tried only when the whole key names no view.
    if (v == null && w.length == 2 && find(w[0], false) instanceof WaveSideBar bar) {
      List<String> letters = Arrays.asList((String[]) ReflectionHelpers.getField(bar, "indexItems"));
      // This is the centre of the letter's slot. For 26 letters on a 1300 px bar, index 2 gives
      // 2.5 * 1300 / 26 = 125.
      float y = (letters.indexOf(w[1]) + 0.5f) * bar.getHeight() / letters.size();
      for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, bar.getWidth() / 2f, y, 0));
      }
      out.println("tap " + describe(bar) + " at " + w[1]);
      return;
    }
    // Links are searched before the loose search, so text inside a span taps the span, not the
    // whole TextView.
    if (v == null && !longTap) { // link text inside a longer text: the span's own click
      for (View t : shownViews()) {
        if (!(t instanceof TextView tv && tv.getText() instanceof Spanned s)) continue;
        for (ClickableSpan span : s.getSpans(0, s.length(), ClickableSpan.class)) {
          if (s.subSequence(s.getSpanStart(span), s.getSpanEnd(span)).toString().contains(key)) {
            out.println("tap link \"" + key + "\" in " + describe(t));
            span.onClick(t);
            return;
          }
        }
      }
    }
    if (v == null) v = find(key, true);
    View c = v; // the touch reaches the nearest ancestor that takes it
    while (c != null && !(longTap ? c.isLongClickable() : c.isClickable())) c = c.getParent() instanceof View p ? p : null;
    if (c == null) c = v;
    if (!longTap && c instanceof AdapterView<?> list && v != c) { // a row of a list (a drop-down's)
      while (v.getParent() != list) v = (View) v.getParent();
      int p = list.getPositionForView(v);
      list.performItemClick(c = v, p, list.getItemIdAtPosition(p));
    } else if (longTap) c.performLongClick(); else c.performClick();
    out.println((longTap ? "longtap " : "tap ") + describe(c));
  }

  /**
   * A finger's drag over v by dy pixels (up when negative): down, moves, a rest (so no fling), up;
   * then the finger's time passes. Returns whether v could still scroll that way when it lifted.
   */
  static boolean drag(View v, int dy) {
    int[] at = new int[2];
    v.getLocationInWindow(at);
    // The finger's path is centred on the view. For dy = -500 it starts 250 px below the centre
    // and ends 250 px above.
    float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f - dy / 2f;
    long t = SystemClock.uptimeMillis();
    List<MotionEvent> events = new ArrayList<>(List.of(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0)));
    for (int k = 1; k <= 10; k++) events.add(MotionEvent.obtain(t, t + 10 * k, MotionEvent.ACTION_MOVE, x, y + dy * k / 10f, 0));
    // The last move comes 300 ms after the tenth, with no distance, so the speed at lift is zero.
    events.add(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_MOVE, x, y + dy, 0));
    events.add(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, y + dy, 0));
    for (MotionEvent e : events) v.getRootView().dispatchTouchEvent(e);
    // This is checked before the clock moves, at the moment the finger lifts.
    boolean more = v.canScrollVertically(-dy);
    // The clock moves by the 400 ms the events span.
    ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(400));
    return more;
  }

  /**
   * The last drag of a pull, with the display's frames: a view's animation (the refresh spinner's,
   * whose end starts the refresh) runs as its window is drawn, each frame at the clock's time.
   */
  static void pull(View v, int dy) {
    View root = v.getRootView();
    Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    // Real view animations run only during the pull, and finally turns them off even if drag
    // throws.
    ShadowView.setUseRealViewAnimations(true);
    try {
      drag(v, dy);
      // This draws 32 frames, 16 ms apart, over about 500 ms.
      for (int t = 0; t < 500; t += 16) {
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(16));
        // Animations read mDrawingTime while the root draws, so it is set to the clock before each
        // frame.
        ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
        root.draw(new Canvas(b));
      }
    } finally {
      ShadowView.setUseRealViewAnimations(false);
    }
  }

  /** The front window drawn as the screen shows it (laid out at the phone's size if not yet). */
  Bitmap draw() {
    View root = front().getWindow().getDecorView();
    // A window still at 0x0 is laid out at 1080x1920, which is 360x640 dp at xxhdpi's 3x, the size
    // given in @Config.
    if (root.getWidth() == 0 || root.getHeight() == 0) {
      root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
      root.layout(0, 0, 1080, 1920);
    }
    Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(b));
    return b;
  }

  void shot(String file) throws Exception {
    Bitmap b = draw();
    // PNG is lossless, so the quality value has no effect. An existing file is overwritten.
    try (FileOutputStream o = new FileOutputStream(file)) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    out.println("shot " + file + " " + b.getWidth() + "x" + b.getHeight());
  }
}
