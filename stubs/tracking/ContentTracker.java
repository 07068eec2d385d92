// Stand-in for Apache HttpClient's EntityEnclosingRequestWrapper: records that the request's content was taken.
package tracking;

public class ContentTracker {
    public boolean contentRead;
}
