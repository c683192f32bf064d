/*
 * An empty FeedDao that only holds the database it was built with.
 */
package com.feed.app.data.dao;

import com.zenvefen.biashara.db.AppDatabase;

public final class FeedDao_Impl implements FeedDao {
    public final AppDatabase database;

    public FeedDao_Impl(AppDatabase database) {
        this.database = database;
    }
}
