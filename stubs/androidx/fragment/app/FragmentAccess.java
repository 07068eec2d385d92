// Reads the fragment library's package-private launch queue and fragment lookup, which TaggedHolder's copy of the
// FragmentManager IntentSender callback used directly; there is no public member for either.
package androidx.fragment.app;

public final class FragmentAccess {
    private FragmentAccess() {
    }

    public static LaunchedFragmentInfo pollLaunchedFragment(FragmentManager manager) {
        FragmentManager.LaunchedFragmentInfo info = manager.mLaunchedFragments.pollFirst();
        return info == null ? null : new LaunchedFragmentInfo(info.mWho, info.mRequestCode);
    }

    public static Fragment findFragmentByWho(FragmentManager manager, String who) {
        return manager.findFragmentByWho(who);
    }
}
