// Stand-in for DataTransport's wall-time clock.
package time;

public class WallClock {
    public long getTime() {
        return System.currentTimeMillis();
    }
}
