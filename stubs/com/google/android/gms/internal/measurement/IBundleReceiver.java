// Stand-in for GA's IBundleReceiver.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface IBundleReceiver {
    void send(Bundle bundle) throws RemoteException;
}
