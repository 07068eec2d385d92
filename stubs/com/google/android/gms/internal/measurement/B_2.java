// Stand-in for the Play install-referrer service interface under its obfuscated name.
package com.google.android.gms.internal.measurement;

import android.os.IInterface;

public interface B_2 extends IInterface {
}
