// Stand-in for lifecycle's HasDefaultViewModelProviderFactory: the default creation extras.
package modelinit;

import extras.ExtrasBundle;

public interface HasDefaultViewModelProviderFactory {
    ExtrasBundle getDefaultViewModelCreationExtras();
}
