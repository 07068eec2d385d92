/*
 * Abstract MeasurementApi with no members of its own, extended by ForwardingMeasurement.
 */
package app.measurement.delegate;

import analytics.MeasurementApi;

public abstract class MeasurementBase implements MeasurementApi {}
