// Stand-in for androidx.core's InputContentInfoCompat base implementation (R8-merged, selector 13): content URI,
// description and link URI.
package core;

import android.content.ClipDescription;
import android.net.Uri;

public class UriTriple {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;
    public final int kind;

    public UriTriple(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
        this.kind = kind;
    }
}
