/*
 * Immutable pair of a library name and a version string. It is compared and hashed on both fields,
 * so instances work as set members and map keys. The constructor rejects a null version with
 * NullPointerException but stores the name as given.
 */
package app.versions;

public final class LibraryVersion
{
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version)
    {
        this.libraryName = libraryName;
        if(version != null)
        {
            this.version = version;
        }
        else
        {
            throw new NullPointerException("Null version");
        }
    }

    public final boolean equals(Object object)
    {
        if(object == this)
        {
            return true;
        }

        if(object instanceof LibraryVersion)
        {
            LibraryVersion libraryVersion = (LibraryVersion)object;
            return
                (libraryName.equals(libraryVersion.libraryName) &&
                version.equals(libraryVersion.version));
        }

        return false;
    }

    public final int hashCode()
    {
        // Both fields feed the hash, matching equals, so equal objects always give equal hashes.
        return (1000003 * (libraryName.hashCode() ^ 1000003)) ^ (version.hashCode());
    }

    public final String toString()
    {
        StringBuilder stringBuilder = new StringBuilder("LibraryVersion{libraryName=");
        stringBuilder.append(libraryName);
        stringBuilder.append(", version=");
        return stringBuilder.append(version).append("}").toString();
    }
}
