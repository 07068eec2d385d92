// Stand-in for a listener interface that TaggedHolder implements with no-ops.
package pager;

public interface PageListener {
    void onLevelChanged(int level);

    void onScrollStateChanged(int newState);

    void onProgress(int newState, float progress);
}
