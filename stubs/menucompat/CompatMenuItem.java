// Stand-in name for androidx.core's SupportMenuItem.
package menucompat;

import androidx.core.internal.view.SupportMenuItem;

public interface CompatMenuItem extends SupportMenuItem {
}
