/*
 * One shared single-thread executor; tasks queued on it run one at a time, in order.
 */
package app.feed.core;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The app's background thread. */
public class AppExecutors {
    public final Executor backgroundExecutor = Executors.newSingleThreadExecutor();
}
