// Stand-in for fragment's package-private FragmentManager.LaunchedFragmentInfo: the fragment (by its internal
// "who" id) and request code of an IntentSender launched through its FragmentManager.
package androidx.fragment.app;

/**
 * Unlike the fragment library's own class, this one is not Parcelable.
 */
public class LaunchedFragmentInfo {
    public final String mWho;
    public final int mRequestCode;

    public LaunchedFragmentInfo(String who, int requestCode) {
        this.mWho = who;
        this.mRequestCode = requestCode;
    }
}
