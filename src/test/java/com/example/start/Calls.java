/*
 * Turns a callback-style control call into a blocking test step. `await` gives the call a
 * `ResponseCallback` that stores the outcome in a one-element array. It then pumps the Robolectric
 * main looper until that slot is filled or ten seconds pass.
 */
package com.example.start;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.model.soap.SOAPException;

import java.util.function.Consumer;

/** Runs one of the app's Ctrl calls and waits for its callback: the response (or "ok" for null), or the SOAPException. */
public final class Calls {
    private Calls() {
    }

    public static <T> Object await(Consumer<ResponseCallback<T>> call) {
        Phone.prepare();
        Object[] out = new Object[1];
        call.accept(new ResponseCallback<T>() {
            @Override
            public void onSuccess(T response) {
                // A null response is stored as "ok" because the wait loop stops only on a non-null
                // slot, so a successful call with no body still ends the wait.
                out[0] = response == null ? "ok" : response;
            }

            @Override
            public void onFailure(SOAPException e) {
                out[0] = e;
            }
        });
        // Idles the main looper every 20 ms so that posted callbacks run. If nothing arrives
        // within 10 s, `out[0]` stays null and null is returned.
        for (long end = System.currentTimeMillis() + 10_000; out[0] == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return out[0];
    }
}
