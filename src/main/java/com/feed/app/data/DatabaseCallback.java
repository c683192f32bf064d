/*
 * Room callback that seeds a newly created database with category 1 and feed 1. It then sets
 * AppDatabase's isDatabaseCreated to true from the background executor.
 */
package com.feed.app.data;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.feed.core.AppExecutors;

import com.zenvefen.biashara.db.AppDatabase;

/** Fills a new database with the reserved rows, then reports it created. */
public class DatabaseCallback extends RoomDatabase.Callback {
    private final AppExecutors appExecutors;
    private final Context context;

    public DatabaseCallback(AppExecutors appExecutors, Context context) {
        this.appExecutors = appExecutors;
        this.context = context;
    }

    /** Category 1 lists all feeds; feed 1 (no feed_url) holds the search results. */
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // The fixed ids let other code refer to category 1 and feed 1. The reset test expects
        // exactly these two rows to remain.
        db.execSQL("INSERT INTO category (id, title) VALUES (1, ?)", new Object[]{"All feeds"});
        db.execSQL("INSERT INTO feed (id, category_id, title) VALUES (1, 1, ?)", new Object[]{"Search results"});
        // postValue is used because this runs on the executor's thread, not the main thread.
        appExecutors.backgroundExecutor.execute(() -> AppDatabase.getInstance(context, appExecutors).isDatabaseCreated.postValue(Boolean.TRUE));
    }
}
