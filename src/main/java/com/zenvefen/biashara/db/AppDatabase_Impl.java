/*
 * Room database implementation that defines a six-table schema for feeds, categories, entries and
 * YouTube types, videos and search results, and hands out DAO objects. createOpenHelper wraps a
 * delegate for schema version 1: createAllTables writes the tables, indexes and identity hash row;
 * onCreate and onOpen forward to the registered callbacks, with onOpen first storing the
 * connection, enabling foreign keys and starting invalidation tracking; validateMigration compares
 * each table on disk with its expected shape. Each DAO getter builds its object once under this
 * instance's lock and caches it in a volatile field.
 */
package com.zenvefen.biashara.db;

import android.content.Context;

import com.feed.app.data.dao.CategoryDao;
import com.feed.app.data.dao.CategoryDao_Impl;
import com.feed.app.data.dao.EntryDao;
import app.feed.core.data.dao.EntryDaoImpl;
import com.feed.app.data.dao.FeedDao;
import com.feed.app.data.dao.FeedDao_Impl;
import com.feed.app.data.dao.YoutubeSearchDao;
import app.feed.core.data.dao.YoutubeSearchDaoImpl;
import com.feed.app.data.dao.YoutubeTypeDao;
import app.feed.core.data.dao.YoutubeTypeDaoImpl;
import com.feed.app.data.dao.YoutubeVideoDao;
import app.feed.core.data.dao.YoutubeVideoDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null and is set once by its getter; volatile lets the getter's unlocked
   * first read see a fully constructed object.
   */
  public volatile FeedDao _feedDao;

  public volatile CategoryDao _categoryDao;

  public volatile EntryDao _entryDao;

  public volatile YoutubeSearchDao _youtubeSearchDao;

  public volatile YoutubeTypeDao _youtubeTypeDao;

  public volatile YoutubeVideoDao _youtubeVideoDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 1. Of the two hashes passed after it, the first must
    // match the one inserted into room_master_table in createAllTables, or opening an existing
    // file fails Room's identity check.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Statements run on mDelegate, the framework database inside the support wrapper, so the
        // factory must supply FrameworkSQLiteDatabase connections; any other implementation throws
        // ClassCastException at this cast.
        final FrameworkSQLiteDatabase _frameworkDb = (FrameworkSQLiteDatabase) _db;
        // feed is created before category even though it references it; SQLite accepts a foreign
        // key to a table that does not exist yet, and keys are only enforced once onOpen turns
        // them on.
        _frameworkDb.mDelegate.execSQL("CREATE TABLE IF NOT EXISTS `feed` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category_id` INTEGER NOT NULL, `title` TEXT, `feed_url` TEXT, `site_url` TEXT, FOREIGN KEY(`category_id`) REFERENCES `category`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Index statements lack IF NOT EXISTS, so this method needs a schema without these
        // indexes; after dropAllTables that holds because dropping a table removes its indexes.
        _frameworkDb.mDelegate.execSQL("CREATE  INDEX `index_feed_category_id` ON `feed` (`category_id`)");
        // Unique feed_url: a second feed with the same URL is a uniqueness conflict, while rows
        // with NULL URLs never collide because SQLite treats NULLs as distinct in unique indexes.
        _frameworkDb.mDelegate.execSQL("CREATE UNIQUE INDEX `index_feed_feed_url` ON `feed` (`feed_url`)");
        _frameworkDb.mDelegate.execSQL("CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT)");
        // Category titles are unique in the same way, so two categories with the same title
        // conflict.
        _frameworkDb.mDelegate.execSQL("CREATE UNIQUE INDEX `index_category_title` ON `category` (`title`)");
        // With foreign keys on, deleting a feed removes its entries through ON DELETE CASCADE,
        // whereas deleting a category that still has feeds fails under NO ACTION. The three is_
        // flags are INTEGER NOT NULL, so every row stores a value for each.
        _frameworkDb.mDelegate.execSQL("CREATE TABLE IF NOT EXISTS `entries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `feed_id` INTEGER NOT NULL, `title` TEXT, `author` TEXT, `date` TEXT, `date_millis` INTEGER NOT NULL, `url` TEXT, `thumb_url` TEXT, `content` TEXT, `excerpt` TEXT, `is_unread` INTEGER NOT NULL, `is_recent_read` INTEGER NOT NULL, `is_bookmarked` INTEGER NOT NULL, FOREIGN KEY(`feed_id`) REFERENCES `feed`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _frameworkDb.mDelegate.execSQL("CREATE  INDEX `index_entries_feed_id` ON `entries` (`feed_id`)");
        _frameworkDb.mDelegate.execSQL("CREATE TABLE IF NOT EXISTS `youtube_type` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `unique_id` TEXT, `title` TEXT, `is_channel` INTEGER NOT NULL, `order_num` INTEGER NOT NULL)");
        _frameworkDb.mDelegate.execSQL("CREATE UNIQUE INDEX `index_youtube_type_unique_id` ON `youtube_type` (`unique_id`)");
        // youtube_video rows depend on youtube_type the way entries depend on feed: removing a
        // type cascades to its videos.
        _frameworkDb.mDelegate.execSQL("CREATE TABLE IF NOT EXISTS `youtube_video` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type_id` INTEGER NOT NULL, `video_id` TEXT, `title` TEXT, `channel` TEXT, `date` TEXT, `date_millis` INTEGER NOT NULL, `duration` TEXT, `views` TEXT, `thumb_url` TEXT, FOREIGN KEY(`type_id`) REFERENCES `youtube_type`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _frameworkDb.mDelegate.execSQL("CREATE  INDEX `index_youtube_video_type_id` ON `youtube_video` (`type_id`)");
        // youtube_search has video_id as a text primary key and no foreign keys or indexes, so its
        // rows are independent of the other tables and there is one row per video_id.
        _frameworkDb.mDelegate.execSQL("CREATE TABLE IF NOT EXISTS `youtube_search` (`video_id` TEXT NOT NULL, `title` TEXT, `channel` TEXT, `date` TEXT, `date_millis` INTEGER NOT NULL, `duration` TEXT, `views` TEXT, `thumb_url` TEXT, PRIMARY KEY(`video_id`))");
        // The master table keeps a single row at a fixed id; INSERT OR REPLACE overwrites that
        // row, so running this again still leaves exactly one stored hash.
        _frameworkDb.mDelegate.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _frameworkDb.mDelegate.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"22fa37c071f359fd01dac4255b7c936f\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the six schema tables but no indexes, since each index goes with its table; every
        // statement uses IF EXISTS, so a table that is already gone does not stop the rest.
        final FrameworkSQLiteDatabase _frameworkDb = (FrameworkSQLiteDatabase) _db;
        // room_master_table is not dropped, so the stored hash survives until createAllTables
        // rewrites it.
        _frameworkDb.mDelegate.execSQL("DROP TABLE IF EXISTS `feed`");
        _frameworkDb.mDelegate.execSQL("DROP TABLE IF EXISTS `category`");
        _frameworkDb.mDelegate.execSQL("DROP TABLE IF EXISTS `entries`");
        _frameworkDb.mDelegate.execSQL("DROP TABLE IF EXISTS `youtube_type`");
        _frameworkDb.mDelegate.execSQL("DROP TABLE IF EXISTS `youtube_video`");
        _frameworkDb.mDelegate.execSQL("DROP TABLE IF EXISTS `youtube_search`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks may be null; each registered callback gets the database in list order.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Order matters: the connection is stored, then foreign keys are switched on, since SQLite
        // leaves them off per connection and the CASCADE and NO ACTION clauses do nothing
        // otherwise; only then do tracking and the callbacks start.
        AppDatabase_Impl.this.mDatabase = _db;
        ((FrameworkSQLiteDatabase) _db).mDelegate.execSQL("PRAGMA foreign_keys = ON");
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // The expected shape of each table. Every literal must match the CREATE statement in
        // createAllTables exactly, or opening fails. The boolean mirrors NOT NULL, and 1 marks the
        // PRIMARY KEY column. Map and set sizes equal the column, key and index counts, so feed
        // uses 5 and entries uses 13.
        final HashMap<String, TableInfo.Column> _columnsFeed = new HashMap<String, TableInfo.Column>(5);
        _columnsFeed.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsFeed.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0));
        _columnsFeed.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsFeed.put("feed_url", new TableInfo.Column("feed_url", "TEXT", false, 0));
        _columnsFeed.put("site_url", new TableInfo.Column("site_url", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeed = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysFeed.add(new TableInfo.ForeignKey("category", "NO ACTION", "NO ACTION", Arrays.asList("category_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesFeed = new HashSet<TableInfo.Index>(2);
        _indicesFeed.add(new TableInfo.Index("index_feed_category_id", false, Arrays.asList("category_id")));
        _indicesFeed.add(new TableInfo.Index("index_feed_feed_url", true, Arrays.asList("feed_url")));
        final TableInfo _infoFeed = new TableInfo("feed", _columnsFeed, _foreignKeysFeed, _indicesFeed);
        // TableInfo.read rebuilds the table's columns, keys and indices from the file; a table
        // that is missing reads back with no columns and never equals the expected shape.
        final TableInfo _existingFeed = TableInfo.read(_db, "feed");
        // Checks stop at the first table that differs; feed is checked first, so a mismatch in a
        // later table only shows once the earlier tables match.
        if (! _infoFeed.equals(_existingFeed)) {
          throw new IllegalStateException("Migration didn't properly handle feed(com.zenvefen.biashara.db.entity.FeedEntity).\n"
                  + " Expected:\n" + _infoFeed + "\n"
                  + " Found:\n" + _existingFeed);
        }
        // category expects two columns, no foreign keys and one unique index on title.
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(2);
        _columnsCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCategory.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(1);
        _indicesCategory.add(new TableInfo.Index("index_category_title", true, Arrays.asList("title")));
        final TableInfo _infoCategory = new TableInfo("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(_db, "category");
        if (! _infoCategory.equals(_existingCategory)) {
          throw new IllegalStateException("Migration didn't properly handle category(com.zenvefen.biashara.db.entity.CategoryEntity).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        // entries expects thirteen columns; besides id and feed_id, the NOT NULL ones are
        // date_millis and the three is_ flags.
        final HashMap<String, TableInfo.Column> _columnsEntries = new HashMap<String, TableInfo.Column>(13);
        _columnsEntries.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsEntries.put("feed_id", new TableInfo.Column("feed_id", "INTEGER", true, 0));
        _columnsEntries.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsEntries.put("author", new TableInfo.Column("author", "TEXT", false, 0));
        _columnsEntries.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsEntries.put("date_millis", new TableInfo.Column("date_millis", "INTEGER", true, 0));
        _columnsEntries.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsEntries.put("thumb_url", new TableInfo.Column("thumb_url", "TEXT", false, 0));
        _columnsEntries.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsEntries.put("excerpt", new TableInfo.Column("excerpt", "TEXT", false, 0));
        _columnsEntries.put("is_unread", new TableInfo.Column("is_unread", "INTEGER", true, 0));
        _columnsEntries.put("is_recent_read", new TableInfo.Column("is_recent_read", "INTEGER", true, 0));
        _columnsEntries.put("is_bookmarked", new TableInfo.Column("is_bookmarked", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEntries = new HashSet<TableInfo.ForeignKey>(1);
        // CASCADE comes first here because the delete action is the first of the two, matching ON
        // DELETE CASCADE in createAllTables.
        _foreignKeysEntries.add(new TableInfo.ForeignKey("feed", "CASCADE", "NO ACTION", Arrays.asList("feed_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesEntries = new HashSet<TableInfo.Index>(1);
        _indicesEntries.add(new TableInfo.Index("index_entries_feed_id", false, Arrays.asList("feed_id")));
        final TableInfo _infoEntries = new TableInfo("entries", _columnsEntries, _foreignKeysEntries, _indicesEntries);
        final TableInfo _existingEntries = TableInfo.read(_db, "entries");
        if (! _infoEntries.equals(_existingEntries)) {
          throw new IllegalStateException("Migration didn't properly handle entries(com.zenvefen.biashara.db.entity.EntryEntity).\n"
                  + " Expected:\n" + _infoEntries + "\n"
                  + " Found:\n" + _existingEntries);
        }
        // youtube_type: unique_id carries the only index and it is unique; is_channel and
        // order_num must be NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsYoutubeType = new HashMap<String, TableInfo.Column>(5);
        _columnsYoutubeType.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsYoutubeType.put("unique_id", new TableInfo.Column("unique_id", "TEXT", false, 0));
        _columnsYoutubeType.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsYoutubeType.put("is_channel", new TableInfo.Column("is_channel", "INTEGER", true, 0));
        _columnsYoutubeType.put("order_num", new TableInfo.Column("order_num", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysYoutubeType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesYoutubeType = new HashSet<TableInfo.Index>(1);
        _indicesYoutubeType.add(new TableInfo.Index("index_youtube_type_unique_id", true, Arrays.asList("unique_id")));
        final TableInfo _infoYoutubeType = new TableInfo("youtube_type", _columnsYoutubeType, _foreignKeysYoutubeType, _indicesYoutubeType);
        final TableInfo _existingYoutubeType = TableInfo.read(_db, "youtube_type");
        if (! _infoYoutubeType.equals(_existingYoutubeType)) {
          throw new IllegalStateException("Migration didn't properly handle youtube_type(com.zenvefen.biashara.db.entity.YoutubeTypeEntity).\n"
                  + " Expected:\n" + _infoYoutubeType + "\n"
                  + " Found:\n" + _existingYoutubeType);
        }
        // youtube_video's ten columns include type_id, which the foreign key below ties to
        // youtube_type.id with CASCADE on delete.
        final HashMap<String, TableInfo.Column> _columnsYoutubeVideo = new HashMap<String, TableInfo.Column>(10);
        _columnsYoutubeVideo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsYoutubeVideo.put("type_id", new TableInfo.Column("type_id", "INTEGER", true, 0));
        _columnsYoutubeVideo.put("video_id", new TableInfo.Column("video_id", "TEXT", false, 0));
        _columnsYoutubeVideo.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsYoutubeVideo.put("channel", new TableInfo.Column("channel", "TEXT", false, 0));
        _columnsYoutubeVideo.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsYoutubeVideo.put("date_millis", new TableInfo.Column("date_millis", "INTEGER", true, 0));
        _columnsYoutubeVideo.put("duration", new TableInfo.Column("duration", "TEXT", false, 0));
        _columnsYoutubeVideo.put("views", new TableInfo.Column("views", "TEXT", false, 0));
        _columnsYoutubeVideo.put("thumb_url", new TableInfo.Column("thumb_url", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysYoutubeVideo = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysYoutubeVideo.add(new TableInfo.ForeignKey("youtube_type", "CASCADE", "NO ACTION", Arrays.asList("type_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesYoutubeVideo = new HashSet<TableInfo.Index>(1);
        _indicesYoutubeVideo.add(new TableInfo.Index("index_youtube_video_type_id", false, Arrays.asList("type_id")));
        final TableInfo _infoYoutubeVideo = new TableInfo("youtube_video", _columnsYoutubeVideo, _foreignKeysYoutubeVideo, _indicesYoutubeVideo);
        final TableInfo _existingYoutubeVideo = TableInfo.read(_db, "youtube_video");
        if (! _infoYoutubeVideo.equals(_existingYoutubeVideo)) {
          throw new IllegalStateException("Migration didn't properly handle youtube_video(com.zenvefen.biashara.db.entity.YoutubeVideoEntity).\n"
                  + " Expected:\n" + _infoYoutubeVideo + "\n"
                  + " Found:\n" + _existingYoutubeVideo);
        }
        // youtube_search is the only table keyed by TEXT: video_id is marked NOT NULL with key
        // position 1, and the key and index sets are empty because the table has neither.
        final HashMap<String, TableInfo.Column> _columnsYoutubeSearch = new HashMap<String, TableInfo.Column>(8);
        _columnsYoutubeSearch.put("video_id", new TableInfo.Column("video_id", "TEXT", true, 1));
        _columnsYoutubeSearch.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsYoutubeSearch.put("channel", new TableInfo.Column("channel", "TEXT", false, 0));
        _columnsYoutubeSearch.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsYoutubeSearch.put("date_millis", new TableInfo.Column("date_millis", "INTEGER", true, 0));
        _columnsYoutubeSearch.put("duration", new TableInfo.Column("duration", "TEXT", false, 0));
        _columnsYoutubeSearch.put("views", new TableInfo.Column("views", "TEXT", false, 0));
        _columnsYoutubeSearch.put("thumb_url", new TableInfo.Column("thumb_url", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysYoutubeSearch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesYoutubeSearch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoYoutubeSearch = new TableInfo("youtube_search", _columnsYoutubeSearch, _foreignKeysYoutubeSearch, _indicesYoutubeSearch);
        final TableInfo _existingYoutubeSearch = TableInfo.read(_db, "youtube_search");
        if (! _infoYoutubeSearch.equals(_existingYoutubeSearch)) {
          throw new IllegalStateException("Migration didn't properly handle youtube_search(com.zenvefen.biashara.db.entity.YoutubeSearchEntity).\n"
                  + " Expected:\n" + _infoYoutubeSearch + "\n"
                  + " Found:\n" + _existingYoutubeSearch);
        }
      }
    }, "22fa37c071f359fd01dac4255b7c936f", "6fbe894d6fcf765f5b7e6394b5aa4569");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // The context check runs after the delegate is built but before any helper exists, so a
    // missing context fails here rather than at the first query.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false);
    // The configured factory produces the actual helper; nothing is opened yet, so createAllTables
    // or validateMigration run only when the helper first opens the file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * No shadow tables and no views are mapped, which fits a schema made only of plain tables.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // The table list must name all six tables from createAllTables; a table left out here is
    // missing from this object.
    return new InvalidationTracker(this, new HashMap<String, String>(), Collections.emptyMap(), new String[]{"feed","category","entries","youtube_type","youtube_video","youtube_search"});
  }

  /**
   * The unlocked read returns the cached DAO without locking; under the lock, the second null
   * check stops two threads that both saw null from creating two objects. All six getters lock on
   * this, so their first calls wait on each other.
   */
  @Override
  public FeedDao feedDao() {
    if (_feedDao != null) {
      return _feedDao;
    } else {
      synchronized(this) {
        if(_feedDao == null) {
          _feedDao = new FeedDao_Impl(this);
        }
        return _feedDao;
      }
    }
  }

  /**
   * Same lazy pattern as feedDao, sharing its lock.
   */
  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  /**
   * The entry DAO and the three YouTube DAOs come from implementation classes in
   * app.feed.core.data.dao, while feed and category use the _Impl classes; the caching is
   * identical.
   */
  @Override
  public EntryDao entryDao() {
    if (_entryDao != null) {
      return _entryDao;
    } else {
      synchronized(this) {
        if(_entryDao == null) {
          _entryDao = new EntryDaoImpl(this);
        }
        return _entryDao;
      }
    }
  }

  @Override
  public YoutubeSearchDao youtubeSearchDao() {
    if (_youtubeSearchDao != null) {
      return _youtubeSearchDao;
    } else {
      synchronized(this) {
        if(_youtubeSearchDao == null) {
          _youtubeSearchDao = new YoutubeSearchDaoImpl(this);
        }
        return _youtubeSearchDao;
      }
    }
  }

  @Override
  public YoutubeTypeDao youtubeTypeDao() {
    if (_youtubeTypeDao != null) {
      return _youtubeTypeDao;
    } else {
      synchronized(this) {
        if(_youtubeTypeDao == null) {
          _youtubeTypeDao = new YoutubeTypeDaoImpl(this);
        }
        return _youtubeTypeDao;
      }
    }
  }

  /**
   * Same pattern again; the object built here is returned on every later call.
   */
  @Override
  public YoutubeVideoDao youtubeVideoDao() {
    if (_youtubeVideoDao != null) {
      return _youtubeVideoDao;
    } else {
      synchronized(this) {
        if(_youtubeVideoDao == null) {
          _youtubeVideoDao = new YoutubeVideoDaoImpl(this);
        }
        return _youtubeVideoDao;
      }
    }
  }
}
