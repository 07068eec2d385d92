// Stand-in for GA's IBundleReceiver under its obfuscated name.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface L_2 {
    void n(Bundle bundle) throws RemoteException;
}
