/*
 * Keeps a TaggedHolder reference beside a one-line text rendering of a set of LibraryVersion
 * entries, built once at construction.
 */
package app.versions;

import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionList
{
    public final TaggedHolder holder;
    public final String versionsText;

    public LibraryVersionList(Set versions, TaggedHolder holder)
    {
        this.versionsText = formatLibraryVersions(versions);
        this.holder = holder;
    }

    /**
     * Writes each entry as name/version, with one space only between entries: a set of a/1 and b/2
     * gives "a/1 b/2" in iterator order, and an empty set gives "".
     */
    public static String formatLibraryVersions(Set versions)
    {
        Iterator iterator = versions.iterator();
        StringBuilder builder = new StringBuilder();

        while(iterator.hasNext())
        {
            LibraryVersion version = (LibraryVersion)iterator.next();
            builder.append(version.libraryName);
            builder.append('/');
            builder.append(version.version);

            if(iterator.hasNext())
            {
                builder.append(' ');
            }
        }

        return builder.toString();
    }
}
