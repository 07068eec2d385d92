// Stand-in for GA's AppMeasurementDynamiteService: only its runtime field (obfuscated name c).
package com.google.android.gms.measurement.internal;

import measurement.MeasurementRuntime;

public class AppMeasurementDynamiteService {
    public MeasurementRuntime c;
}
