// Stand-in for lifecycle's HasDefaultViewModelProviderFactory under its obfuscated name: the default creation
// extras.
package androidx.lifecycle;

import extras.ExtrasBundle;

public interface h_2 {
    ExtrasBundle a();
}
