// Stand-in for the install-referrer service's binder proxy under its obfuscated name.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;

import binder.BaseProxy;

public class z_2 extends BaseProxy implements B_2 {
    public z_2(IBinder remote) {
        super(remote, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
