// Stand-in for WorkManager's Room database (WorkManager is not served; TaggedHolder only keeps a reference).
package androidx.work.impl;

/**
 * This extends nothing here, unlike WorkManager's class, which is a RoomDatabase.
 */
public abstract class WorkDatabase {
}
