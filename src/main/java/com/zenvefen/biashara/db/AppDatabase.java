/*
 * Builds and hands out one Room database, myApp.db, per process. getInstance uses double-checked
 * locking on the class with a volatile field, so only the first caller's context and executors are
 * used; later calls return the stored object and ignore their arguments. The first call puts a
 * DatabaseCallback holding the executors and application context on the builder before build(),
 * then posts isDatabaseCreated true when the file already exists.
 */
package com.zenvefen.biashara.db;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.feed.core.AppExecutors;
import com.feed.app.data.DatabaseCallback;
import com.feed.app.data.dao.CategoryDao;
import com.feed.app.data.dao.EntryDao;
import com.feed.app.data.dao.FeedDao;
import com.feed.app.data.dao.YoutubeSearchDao;
import com.feed.app.data.dao.YoutubeTypeDao;
import com.feed.app.data.dao.YoutubeVideoDao;

import java.io.File;
import java.util.ArrayList;

public abstract class AppDatabase extends RoomDatabase{

    /**
     * Posted true only when myApp.db existed at build time; Room does not open the file in
     * build(), so on a first install the file is absent and the value stays unset here.
     */
    public final MutableLiveData<Boolean>
            isDatabaseCreated = new MutableLiveData<>();

    public static volatile AppDatabase instance;

    public abstract CategoryDao categoryDao();

    public abstract FeedDao feedDao();

    public abstract EntryDao entryDao();

    public abstract YoutubeTypeDao youtubeTypeDao();

    public abstract YoutubeVideoDao youtubeVideoDao();

    public abstract YoutubeSearchDao youtubeSearchDao();

    public static AppDatabase getInstance(final Context context, final AppExecutors appExecutors) {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // building two databases.
            synchronized (AppDatabase.class) {
                if (instance == null) {

                    Context applContext = context.getApplicationContext();
                    String dbFileName = "myApp.db";

                    RoomDatabase.Builder builder = Room.databaseBuilder(applContext, AppDatabase.class, dbFileName);
                    DatabaseCallback callback = new DatabaseCallback(appExecutors, applContext);
                    // Register the callback in the builder's callback list
                    if (builder.mCallbacks == null) {
                        builder.mCallbacks = new ArrayList<>();
                    }
                    builder.mCallbacks.add(callback);

                    AppDatabase db = (AppDatabase) builder.build();

                    /*
                     * Check whether the database file already exists and mark the database as created.
                     */
                    File database = applContext.getDatabasePath(dbFileName);
                    if (database.exists()) {
                        db.isDatabaseCreated.postValue(Boolean.TRUE);
                    }
                    // Published only once it is fully set up.
                    instance = db;
                } //end if
            } //end sync
        } //end if
        return instance;
    }
}
