// Stand-in for the Play install-referrer service interface.
package com.google.android.gms.internal.measurement;

import android.os.IInterface;

public interface IGetInstallReferrerService extends IInterface {
}
