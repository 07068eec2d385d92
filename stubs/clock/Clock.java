// Stand-in for the gms Clock (type only).
package clock;

public interface Clock {
}
