// Stand-in for GA's query requests under their obfuscated name (R8-merged): selector 0 app version, 1 app
// instance id, 2 session id, 3 current screen name, 4 GMP app id; the answer goes to the receiver as "r".
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class e0_2 implements Runnable {
    public final k0_2 backend;
    public final G_2 receiver;
    public final int kind;

    public e0_2(k0_2 backend, G_2 receiver, int kind) {
        this.backend = backend;
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public void run() {
        Bundle reply = new Bundle();
        switch (kind) {
            case 0:
                reply.putString("r", backend.appVersion);
                break;
            case 1:
                reply.putString("r", backend.appInstanceId);
                break;
            case 2:
                if (backend.sessionId != null) {
                    reply.putLong("r", backend.sessionId);
                }
                break;
            case 3:
                reply.putString("r", backend.currentScreenName);
                break;
            default:
                reply.putString("r", backend.gmpAppId);
                break;
        }
        receiver.send(reply);
    }
}
