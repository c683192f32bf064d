/*
 * An empty CategoryDao that only holds the database it was built with.
 */
package com.feed.app.data.dao;

import com.zenvefen.biashara.db.AppDatabase;

public final class CategoryDao_Impl implements CategoryDao {
    public final AppDatabase database;

    public CategoryDao_Impl(AppDatabase database) {
        this.database = database;
    }
}
