// Stand-in for androidx.core's FontProvider.ContentQueryWrapper.
package provider;

import android.database.Cursor;
import android.net.Uri;

public interface ContentQueryWrapper {
    Cursor queryProvider(Uri uri, String[] projection, String[] args);

    void close();
}
