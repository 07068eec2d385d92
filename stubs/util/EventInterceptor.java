// Stand-in for GA's AppMeasurement.EventInterceptor (type only).
package util;

public interface EventInterceptor {
}
