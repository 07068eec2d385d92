// Stand-in for GA's blocking bundle receiver under its obfuscated name: waits a bounded time for one reply.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class G_2 implements IBundleReceiver {
    private final CountDownLatch latch = new CountDownLatch(1);
    private volatile Bundle reply;

    @Override
    public void send(Bundle bundle) {
        reply = bundle;
        latch.countDown();
    }

    /** The reply, or null when none came within timeoutMillis. */
    public Bundle b(long timeoutMillis) {
        try {
            latch.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return reply;
    }

    /** The "r" value of a reply, checked against the expected type. */
    public static Object d(Bundle bundle, Class type) {
        if (bundle == null) {
            return null;
        }
        Object value = bundle.get("r");
        if (value == null) {
            return null;
        }
        return type.cast(value);
    }
}
