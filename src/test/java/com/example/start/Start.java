/*
 * Starts a test backend, points the app's web, customer and weather hosts at it, and then runs the
 * app under Robolectric so a person can drive it by typing commands. The main method sets the
 * system properties and runs the nested test class through JUnitCore. That class reads standard
 * input one line at a time and sends each command to a Phone. After every command it prints the
 * resulting screen. A failed command prints its error, and the loop carries on with the next line.
 */
package com.example.start;

import com.example.backend.Backend;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: runs the backend stand-in, then the app under Robolectric from its launcher activity,
 * and drives it by the commands typed on standard input (see HELP).
 */
public class Start {
    /**
     * This text is printed once at start and again for any command that is unknown or has the
     * wrong number of words.
     */
    static final String HELP = "命令: tap <文字或id> | type <id> <文字> | row <列表id> <行号> | hold <文字或id> | date <年-月-日> | back | wait <秒> | screen | quit";

    public static void main(String[] args) throws Exception {
        // This must be set before JUnitCore starts the Robolectric runner, because the runner
        // reads it when it builds the Android environment.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Backend backend = Backend.standard().start(0);
        // The app reads these hosts during its run, so they must all name the backend before the
        // test class starts.
        System.setProperty("szair.web.host", backend.getHost());
        System.setProperty("szair.web.customer.host", backend.getHost());
        System.setProperty("szair.weather.host", backend.getHost());
        System.out.println("后台: http://" + backend.getHost() + Backend.PATH);
        System.out.println(HELP);
        // This call blocks until the typed session ends. Any failure of the test body is printed
        // as a trace, and the exit code is 1 unless the run was successful.
        Result r = new JUnitCore().run(Run.class);
        for (Failure f : r.getFailures()) System.out.println(f.getTrace());
        System.out.flush();
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        @Test
        public void run() throws Exception {
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            Phone phone = new Phone();
            System.out.print(phone.screen());
            // The session stops when no activity is on top (the app has closed), when standard
            // input ends, or when the user types quit.
            for (String line; phone.top() != null && (line = in.readLine()) != null; ) {
                // The split makes at most three words, so the text of a type command keeps its
                // spaces: "type name a b" gives ["type", "name", "a b"].
                String[] w = line.trim().split("\\s+", 3);
                // A blank line trims and splits to a single empty word, so it is skipped without
                // an echo.
                if (w[0].isEmpty()) continue;
                System.out.println("> " + line.trim());
                try {
                    String out;
                    if (w[0].equals("quit")) break;
                    else if (w[0].equals("tap") && w.length > 1) out = phone.tap(line.trim().substring(4).trim());
                    else if (w[0].equals("type") && w.length > 1) out = phone.type(w[1], w.length > 2 ? w[2] : "");
                    else if (w[0].equals("row") && w.length == 3) out = phone.row(w[1], Integer.parseInt(w[2]));
                    else if (w[0].equals("hold") && w.length > 1) out = phone.hold(line.trim().substring(5).trim());
                    else if (w[0].equals("date") && w.length == 2) {
                        // The date is split on '-' into year, month and day. A part that is
                        // missing or not a number throws, and the handler below prints that error.
                        String[] d = w[1].split("-");
                        out = phone.date(Integer.parseInt(d[0]), Integer.parseInt(d[1]), Integer.parseInt(d[2]));
                    }
                    else if (w[0].equals("back")) out = phone.back();
                    else if (w[0].equals("wait") && w.length == 2) out = phone.pass(Integer.parseInt(w[1]));
                    else if (w[0].equals("screen")) out = phone.screen();
                    else out = HELP + "\n";
                    System.out.print(out);
                } catch (Throwable t) {
                    // A RuntimeException whose top frame is in Phone is treated as a usage
                    // message, so only its text is shown and no screen is reprinted.
                    if (t instanceof RuntimeException && t.getStackTrace()[0].getClassName().equals(Phone.class.getName())) {
                        System.out.println(t.getMessage());
                        continue;
                    }
                    System.out.println("错误: " + t);
                    Throwable c = t;
                    // This walks to the deepest cause and prints each cause on the way. Only the
                    // first six frames of that deepest cause are printed.
                    for (; c.getCause() != null; c = c.getCause()) System.out.println("  原因: " + c.getCause());
                    StackTraceElement[] st = c.getStackTrace();
                    for (int i = 0; i < st.length && i < 6; i++) System.out.println("    at " + st[i]);
                    // The screen is printed again so the user can see what state the app was left
                    // in after the error.
                    System.out.print(phone.screen());
                }
            }
            System.out.println("结束");
        }
    }
}
