/*
 * Acts as the device for Robolectric tests. It launches the activities that intents name, keeps
 * its own back stack of controllers with their lifecycle states, delivers activity results to the
 * starter, and turns the top window into text. Each action (tap, hold, type, row, back, date,
 * pass) finds a view by id name or text on the topmost window and acts on it. It then calls
 * settle(), which runs the main looper, follows started and finished activities, and waits on
 * background work until the app is quiet or a bound is reached. screen() renders the result and
 * empties the pending notes, such as intents handed to other apps.
 */
package com.example.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays the phone for the app under Robolectric: starts the activities intents name, keeps the back stack,
 * delivers results, runs the main looper and background work, and shows the screen as text.
 * Each action settles the app and returns the new screen.
 */
public class Phone {
    /**
     * WAIT_MS bounds both the real time spent waiting on background work and the total looper time
     * skipped in one settle. JUMP_MS is the longest single delay skipped to, and ROWS caps the
     * list rows printed.
     */
    static final long WAIT_MS = 10_000, JUMP_MS = 5_000, ROWS = 30;
    /**
     * Static because the AsyncTask executor installed by prepare() is global. It counts tasks
     * handed over and not yet finished, which busy() reports.
     */
    private static final AtomicInteger TASKS = new AtomicInteger();

    /**
     * One back-stack entry: req is -1 when no result is wanted, and parent is the entry on top
     * when it was started. resumed and stopped record the lifecycle calls already made, so launch
     * and follow call pause, stop, restart and resume only when needed.
     */
    private static class Entry {
        final ActivityController<? extends Activity> c;
        final int req;
        final Entry parent;
        boolean resumed = true, stopped;

        Entry(ActivityController<? extends Activity> c, int req, Entry parent) {
            this.c = c;
            this.req = req;
            this.parent = parent;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Entry> stack = new ArrayList<>();
    /**
     * Threads alive when the phone is built are ignored by busy(). Only threads started later
     * count as the app's background work.
     */
    private final Set<Thread> known = new HashSet<>(Thread.getAllStackTraces().keySet());
    /**
     * Things that happened off screen, printed and cleared by the next screen().
     */
    private final List<String> notes = new ArrayList<>();
    /**
     * The newest launched activity, the only one whose started intents follow() reads.
     */
    private Activity last;
    /**
     * The toast already printed, so screen() prints each toast once.
     */
    private Toast lastToast;

    /** Starts the app from its launcher activity. */
    public Phone() {
        this(launcher());
    }

    /** Starts the activity the intent names. */
    public Phone(Intent intent) {
        prepare();
        // -1 and null: the first activity expects no result and has no parent.
        launch(intent, -1, null);
        settle();
    }

    /** Takes over an activity already set up (call prepare() before Robolectric.buildActivity(..).setup()). */
    public Phone(ActivityController<? extends Activity> c) {
        prepare();
        stack.add(new Entry(c, -1, null));
        last = c.get();
        settle();
    }

    /**
     * Any sound plays (a silent minute); AsyncTasks run one after another, as execute() does, and are counted
     * so that settling waits for them; the phone knows where it is (stub.location.lat/lng, as the Baidu location
     * stand-in). Call it first when you build an activity yourself.
     */
    public static void prepare() {
        // The fix comes from system properties, with the defaults in the code, and is handed to
        // the LocationManager shadow as a GPS location.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(Double.parseDouble(System.getProperty("stub.location.lat", "22.543")));
        fix.setLongitude(Double.parseDouble(System.getProperty("stub.location.lng", "114.058")));
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Every media source reports a 60 000 ms length and no preparation delay, so players work
        // without real files.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // Each task is counted before it is queued on SERIAL_EXECUTOR and uncounted in finally, so
        // a task that throws still lets settle() stop waiting.
        ShadowPausedAsyncTask.overrideExecutor(r -> {
            TASKS.incrementAndGet();
            AsyncTask.SERIAL_EXECUTOR.execute(() -> {
                try {
                    r.run();
                } finally {
                    TASKS.decrementAndGet();
                }
            });
        });
    }

    /** The phone's geocoder (robolectric.properties): any place lies in the city stub.location.city. */
    @Implements(Geocoder.class)
    public static class PhoneGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address a = new Address(Locale.CHINA);
            a.setLocality(System.getProperty("stub.location.city", "深圳市"));
            return Collections.singletonList(a);
        }
    }

    private static Intent launcher() {
        Application a = RuntimeEnvironment.getApplication();
        // The launch intent the app's manifest declares for its own package.
        return a.getPackageManager().getLaunchIntentForPackage(a.getPackageName());
    }

    /** The activity on top, or null once the app has ended. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).c.get();
    }

    /** Taps the first view on the top window whose id name or text is what (else whose text holds it). */
    public String tap(String what) {
        // Only the topmost window is searched, in tree order. The rules run in turn: exact id
        // name, exact text, text containing it, then content description. So tap("支付") takes a
        // view whose text is exactly 支付 before a longer label that merely contains it.
        List<View> views = all(topRoot(), true);
        View v = find(views, x -> what.equals(idName(x)));
        if (v == null) v = find(views, x -> what.equals(text(x)));
        if (v == null) v = find(views, x -> text(x).contains(what));
        if (v == null) v = find(views, x -> what.equals(String.valueOf(x.getContentDescription())));
        if (v == null) throw new IllegalArgumentException("没有找到: " + what);
        // Walks up to the first clickable ancestor, since the match is often a label inside a
        // clickable layout, and notes a disabled one instead of clicking. A row directly under an
        // AdapterView is clicked through the list's item listener instead.
        for (View x = v; x != null; x = x.getParent() instanceof View ? (View) x.getParent() : null) {
            if (x.isClickable() || x.hasOnClickListeners()) {
                if (!x.isEnabled()) notes.add("(不可用: " + what + ")");
                else x.performClick();
                return settle();
            }
            if (x.getParent() instanceof AdapterView) {
                AdapterView<?> av = (AdapterView<?>) x.getParent();
                int pos = av.getPositionForView(x);
                av.performItemClick(x, pos, av.getItemIdAtPosition(pos));
                return settle();
            }
        }
        // Nothing clickable above the match, so the view itself is clicked anyway.
        v.performClick();
        return settle();
    }

    /** Long-presses the first view found as tap finds it (a list row through the list's long-click listener). */
    public String hold(String what) {
        List<View> views = all(topRoot(), true);
        // Fewer rules than tap: the id name, then text containing it.
        View v = find(views, x -> what.equals(idName(x)));
        if (v == null) v = find(views, x -> text(x).contains(what));
        if (v == null) throw new IllegalArgumentException("没有找到: " + what);
        for (View x = v; x != null; x = x.getParent() instanceof View ? (View) x.getParent() : null) {
            // At each level, a list's long-click listener is tried before the view's own long
            // click.
            if (x.getParent() instanceof AdapterView && ((AdapterView<?>) x.getParent()).getOnItemLongClickListener() != null) {
                AdapterView<?> av = (AdapterView<?>) x.getParent();
                int pos = av.getPositionForView(x);
                av.getOnItemLongClickListener().onItemLongClick(av, x, pos, av.getItemIdAtPosition(pos));
                return settle();
            }
            if (x.isLongClickable()) {
                x.performLongClick();
                return settle();
            }
        }
        throw new IllegalArgumentException("不能长按: " + what);
    }

    /** Sets the date of the date picker dialog on top (then tap its OK button). */
    public String date(int year, int month, int day) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof android.app.DatePickerDialog && d.isShowing()) {
                ((android.app.DatePickerDialog) d).updateDate(year, month - 1, day);
                return settle();
            }
        }
        throw new IllegalArgumentException("没有日期对话框");
    }

    /** Types text into the field with that id name (replacing what it holds). */
    public String type(String id, String text) {
        View v = byId(id);
        if (!(v instanceof TextView)) throw new IllegalArgumentException("不是输入框: " + id);
        // Focus is requested before the text is set, as a user focuses a field before typing.
        v.requestFocus();
        ((TextView) v).setText(text);
        return settle();
    }

    /** Chooses row n (from 0) of a list or grid; on a spinner, selects item n. */
    public String row(String listId, int n) {
        View v = byId(listId);
        if (!(v instanceof AdapterView)) throw new IllegalArgumentException("不是列表: " + listId);
        AdapterView<?> av = (AdapterView<?>) v;
        // The bound comes from the adapter, not the visible children, so rows off screen can be
        // chosen too.
        if (av.getAdapter() == null || n < 0 || n >= av.getAdapter().getCount()) {
            throw new IllegalArgumentException("没有第 " + n + " 行: " + listId);
        }
        // Spinners get a selection. Lists without an item listener get a click on the row view,
        // and others an item click with the row's id.
        if (av instanceof Spinner) av.setSelection(n);
        else if (av.getOnItemClickListener() == null) rowView(av, n).performClick();
        else av.performItemClick(rowView(av, n), n, av.getItemIdAtPosition(n));
        return settle();
    }

    /** The back key, to the dialog or popup on top or else to the activity. */
    public String back() {
        View root = topRoot();
        // Sent to the topmost root, so a dialog or popup takes the back key before the activity
        // sees it.
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return settle();
    }

    /** Lets the given seconds of phone time pass. */
    public String pass(int seconds) {
        // Advances the main looper's clock, running whatever falls due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(seconds, java.util.concurrent.TimeUnit.SECONDS);
        return settle();
    }

    /** Runs the looper and background work until the app is quiet (bounded), following started and finished activities. */
    public String settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // end bounds the real time spent waiting. jumped sums the looper time skipped.
        long end = System.currentTimeMillis() + WAIT_MS, jumped = 0;
        boolean late = false;
        while (true) {
            looper.idle();
            // A started or finished activity restarts the loop at once, since the new top may post
            // more work.
            if (follow()) continue;
            String b = late ? null : busy();
            // While background work is busy, settle sleeps 20 ms and retries until end.
            if (b != null) {
                if (System.currentTimeMillis() < end) {
                    sleep();
                    continue;
                }
                // Once late, busy() is not asked again in this settle. Its threads join known, so
                // later settles do not wait on them either.
                late = true;
                known.addAll(Thread.getAllStackTraces().keySet());
                notes.add("(后台任务 " + WAIT_MS / 1000 + " 秒未完成: " + b + ")");
            }
            // next is 0 when nothing is scheduled. A task 300 ms ahead is reached by idling 300
            // ms. One 8000 ms ahead is beyond JUMP_MS, so settle returns and leaves it for pass().
            long next = looper.getNextScheduledTaskTime().toMillis(), d = next - SystemClock.uptimeMillis();
            if (next == 0 || d > JUMP_MS || jumped + d > WAIT_MS) break;
            // At least 1 ms, so a task already due (d of 0 or less) still moves the clock.
            looper.idleFor(Math.max(d, 1), java.util.concurrent.TimeUnit.MILLISECONDS);
            jumped += Math.max(d, 1);
        }
        return screen();
    }

    /** What background work is still running (a sleeping or waiting thread is not), or null. */
    private String busy() {
        // Only threads with Java's default "Thread-" names count. Runnable or blocked ones count
        // as working, while waiting or sleeping ones are treated as idle.
        if (TASKS.get() > 0) return "AsyncTask";
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            Thread.State st = t.getState();
            boolean working = st == Thread.State.RUNNABLE || st == Thread.State.BLOCKED;
            if (working && !known.contains(t) && t.getName().startsWith("Thread-")) return t.getName();
        }
        return null;
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Launches started activities and takes finished ones off the stack; true if anything changed. */
    private boolean follow() {
        boolean changed = false;
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        if (last != null) {
            ShadowActivity s = shadowOf(last);
            // Each start is put at the front of started, reversing the order the shadow hands them
            // out in. The plain started-activity queue is then emptied unused.
            for (ShadowActivity.IntentForResult r; (r = s.getNextStartedActivityForResult()) != null; ) started.add(0, r);
            while (s.getNextStartedActivity() != null) { }
        }
        for (ShadowActivity.IntentForResult r : started) {
            // The current top becomes the parent that receives the started activity's result.
            launch(r.intent, r.requestCode, stack.isEmpty() ? null : stack.get(stack.size() - 1));
            changed = true;
        }
        // Finishing activities below the top are removed first, going downwards from the one just
        // below the top, so removing at i never shifts an index still to be visited.
        for (int i = stack.size() - 2; i >= 0; i--) {
            Entry e = stack.get(i);
            if (e.c.get().isFinishing()) {
                stack.remove(i);
                // The result goes to the parent only while that parent is still on the stack.
                deliver(e);
                e.c.destroy();
                changed = true;
            }
        }
        // For a finishing top: pause it if resumed, restart the one below if stopped, and deliver
        // the result before resuming it, as the platform runs onActivityResult before onResume.
        // Then stop and destroy the finished one. The loop repeats if the newly exposed activity
        // is finishing too.
        while (!stack.isEmpty() && top().isFinishing()) {
            Entry t = stack.remove(stack.size() - 1);
            if (t.resumed) t.c.pause();
            Entry b = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (b != null && b.stopped) {
                b.c.restart();
                b.stopped = false;
            }
            deliver(t);
            if (b != null && !b.c.get().isFinishing()) {
                b.c.resume();
                b.resumed = true;
            }
            t.c.stop().destroy();
            changed = true;
        }
        return changed;
    }

    private void launch(Intent intent, int req, Entry parent) {
        ComponentName cn = intent.getComponent();
        // An intent without a component is resolved through the package manager, and only an
        // activity of this app is taken. Anything else is noted as handed to another app.
        if (cn == null) {
            ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
            if (ri != null && app.getPackageName().equals(ri.activityInfo.packageName)) {
                cn = new ComponentName(app, ri.activityInfo.name);
            }
        }
        Class<? extends Activity> cls = null;
        try {
            if (cn != null) cls = Class.forName(cn.getClassName(), true, Phone.class.getClassLoader()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            notes.add("(找不到活动类: " + cn.getClassName() + ")");
            return;
        }
        if (cls == null) {
            notes.add("(交给其他应用: " + intent.getAction() + " " + intent.getDataString() + ")");
            return;
        }
        try {
            // A class that exists but is not declared in the manifest is noted and not started.
            app.getPackageManager().getActivityInfo(cn, 0);
        } catch (android.content.pm.PackageManager.NameNotFoundException x) {
            notes.add("(未声明的活动: " + cn.getClassName() + ")");
            return;
        }
        // The top is paused before the new activity is built, and stopped only after the new one
        // is set up. If setup throws, the top is resumed again and the error rethrown, so the test
        // sees it.
        Entry t = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (t != null && t.resumed) {
            t.c.pause();
            t.resumed = false;
        }
        Entry e;
        try {
            e = new Entry(Robolectric.buildActivity(cls, intent).setup(), req, parent);
        } catch (RuntimeException | Error x) {
            if (t != null && !t.resumed) {
                t.c.resume();
                t.resumed = true;
            }
            throw x;
        }
        if (t != null && !t.stopped) {
            t.c.stop();
            t.stopped = true;
        }
        stack.add(e);
        last = e.c.get();
    }

    private void deliver(Entry e) {
        // No result is sent when there is no request code (req -1), no parent, or the parent has
        // left the stack.
        if (e.req < 0 || e.parent == null || !stack.contains(e.parent)) return;
        ShadowActivity s = shadowOf(e.c.get());
        shadowOf(e.parent.c.get()).callOnActivityResult(e.req, s.getResultCode(), s.getResultIntent());
    }

    /** The top activity's window, then its shown dialogs and popups, last on top. */
    private List<View> roots() {
        // Other windows are the shown root views in WindowManagerGlobal whose context unwraps,
        // through ContextWrappers, to the top activity. This takes in dialogs and popups alike,
        // and topRoot treats the last one as topmost.
        List<View> r = new ArrayList<>();
        Activity a = top();
        if (a == null) return r;
        r.add(a.getWindow().getDecorView());
        WindowManagerGlobal g = WindowManagerGlobal.getInstance();
        for (String n : g.getViewRootNames()) {
            View v = g.getRootView(n);
            if (v != null && v != r.get(0) && v.isShown() && owner(v.getContext()) == a) r.add(v);
        }
        return r;
    }

    private View topRoot() {
        List<View> r = roots();
        if (r.isEmpty()) throw new IllegalStateException("应用已结束");
        return r.get(r.size() - 1);
    }

    private static Activity owner(Context c) {
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    /** The screen as text: the top activity, its dialogs and popups, and a new toast. */
    public String screen() {
        // Once the app has ended, roots() is empty, so a is never dereferenced in the loop below.
        StringBuilder sb = new StringBuilder();
        Activity a = top();
        sb.append("== ").append(a == null ? "(应用已结束)" : a.getClass().getName()).append('\n');
        for (View root : roots()) {
            if (root != a.getWindow().getDecorView()) sb.append("-- ").append(windowName(root)).append('\n');
            for (View v : all(root, false)) line(v, sb);
        }
        Toast t = ShadowToast.getLatestToast();
        // Each toast is printed once: lastToast holds the one already shown.
        if (t != null && t != lastToast) {
            lastToast = t;
            String s = ShadowToast.getTextOfLatestToast();
            sb.append("  toast: ").append(s != null ? s : t.getView() == null ? "" : texts(t.getView())).append('\n');
        }
        for (String n : notes) sb.append("  ").append(n).append('\n');
        notes.clear();
        return sb.toString();
    }

    private static String windowName(View root) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // A dialog's window is named by the dialog's class, and any other window by its root
            // view's simple class name.
            if (d.getWindow() != null && d.getWindow().peekDecorView() == root) return d.getClass().getName();
        }
        return root.getClass().getSimpleName();
    }

    private void line(View v, StringBuilder sb) {
        String id = "  [" + idName(v) + "] ";
        String off = v.isEnabled() ? "" : " (不可用)";
        // Rows are printed only when at least one has text, and at most ROWS of them. A 40-row
        // list prints "列表 40 行", rows #0 to #29, then "…".
        if (v instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) v;
            int n = av.getAdapter() == null ? 0 : av.getAdapter().getCount();
            if (av instanceof Spinner) {
                sb.append(id).append("▼ ").append(av.getSelectedView() == null ? "" : texts(av.getSelectedView())).append('\n');
                return;
            }
            sb.append(id).append("列表 ").append(n).append(" 行").append('\n');
            StringBuilder rows = new StringBuilder();
            boolean words = false;
            for (int i = 0; i < n && i < ROWS; i++) {
                String t = texts(rowView(av, i));
                words |= !t.isEmpty();
                rows.append("    #").append(i).append(' ').append(t).append('\n');
            }
            if (words) sb.append(rows).append(n > ROWS ? "    …\n" : "");
        } else if (v instanceof EditText) {
            EditText e = (EditText) v;
            sb.append(id).append("✎ \"").append(text(e)).append('"');
            if (e.getHint() != null && e.getHint().length() > 0) sb.append(" (").append(flat(e.getHint())).append(')');
            sb.append(off).append('\n');
        } else if (v instanceof TextView || v instanceof Checkable) {
            // Checkables are prefixed [x] or [ ]. A view without text is still printed, by its
            // class name, when it is clickable.
            String s = check(v) + text(v);
            if (!s.isEmpty()) sb.append(id).append(s).append(off).append('\n');
            else if (v.hasOnClickListeners()) sb.append(id).append('(').append(v.getClass().getSimpleName()).append(')').append(off).append('\n');
        } else if (v instanceof WebView) {
            sb.append(id).append("(网页) ").append(((WebView) v).getUrl()).append('\n');
        } else if (v.getId() != View.NO_ID && (v.hasOnClickListeners() || v instanceof ImageButton)) {
            CharSequence cd = v.getContentDescription();
            sb.append(id).append('(').append(v.getClass().getSimpleName()).append(')');
            if (cd != null) sb.append(' ').append(flat(cd));
            sb.append(off).append('\n');
        }
    }

    private static String check(View v) {
        return v instanceof Checkable ? (((Checkable) v).isChecked() ? "[x] " : "[ ] ") : "";
    }

    /** The texts of a row or view group on one line. */
    private static String texts(View root) {
        // Texts are joined with " | ", the form tests match, such as "6000000001 | 已出票".
        StringBuilder sb = new StringBuilder();
        for (View v : all(root, true)) {
            String s = v instanceof TextView || v instanceof Checkable ? check(v) + text(v) : "";
            if (!s.isEmpty()) sb.append(sb.length() > 0 ? " | " : "").append(s);
        }
        return sb.toString();
    }

    private static View rowView(AdapterView<?> av, int i) {
        // A visible row is taken from the list's children, offset by the first visible position.
        // Any other row is built fresh from the adapter, unattached to the list.
        int f = av.getFirstVisiblePosition();
        if (i >= f && i - f < av.getChildCount()) return av.getChildAt(i - f);
        return av.getAdapter().getView(i, null, av);
    }

    /** The visible views under root in order; list rows only if rows is set. */
    private static List<View> all(View root, boolean rows) {
        List<View> out = new ArrayList<>();
        collect(root, rows, out);
        return out;
    }

    private static void collect(View v, boolean rows, List<View> out) {
        // A view that is not visible hides its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        out.add(v);
        // Without rows, an AdapterView is kept but not entered, because line() prints its rows
        // itself.
        if (v instanceof ViewGroup && (rows || !(v instanceof AdapterView))) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), rows, out);
        }
    }

    private View byId(String id) {
        View v = find(all(topRoot(), true), x -> id.equals(idName(x)));
        if (v == null) throw new IllegalArgumentException("没有找到: " + id);
        return v;
    }

    private static View find(List<View> views, Predicate<View> p) {
        for (View v : views) if (p.test(v)) return v;
        return null;
    }

    static String idName(View v) {
        // "-" stands for no id. An id without a resource name falls back to "#" and its hex value.
        if (v.getId() == View.NO_ID) return "-";
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            return "#" + Integer.toHexString(v.getId());
        }
    }

    private static String text(View v) {
        return v instanceof TextView ? flat(((TextView) v).getText()) : "";
    }

    private static String flat(CharSequence s) {
        // Trims the text and turns each line break, with the spaces around it, into " / ", keeping
        // a screen entry on one line.
        return s == null ? "" : s.toString().trim().replaceAll("\\s*\\n\\s*", " / ");
    }
}
