// Stand-in for androidx.work.ExistingWorkPolicy: what beginUniqueWork does when the name is already queued or running.
package androidx.work;

public enum ExistingWorkPolicy {
    REPLACE,
    KEEP,
    APPEND
}
