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

import f.y.g_2;
import f.y.i_2;
import f.y.q.d_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Creates the six tables, checks their shape on open, and hands out one DAO of each kind per
 * database instance.
 */
public final class AppDatabase_Impl extends AppDatabase {
  public volatile FeedDao _feedDao;

  public volatile CategoryDao _categoryDao;

  public volatile EntryDao _entryDao;

  public volatile YoutubeSearchDao _youtubeSearchDao;

  public volatile YoutubeTypeDao _youtubeTypeDao;

  public volatile YoutubeVideoDao _youtubeVideoDao;

  @Override
  public f.a0.a.c_2 f(f.y.a configuration) {
    final i_2 _openCallback = new i_2(configuration, new i_2.a(1) {
      @Override
      public void a(f.a0.a.b _db) {
        final f.a0.a.f.a _frameworkDb = (f.a0.a.f.a) _db;
        // feed can reference category before category exists, because SQLite checks foreign keys
        // when rows are written, not at CREATE TABLE. With enforcement on, ON DELETE NO ACTION
        // means a category still used by a feed cannot be deleted.
        _frameworkDb.b.execSQL("CREATE TABLE IF NOT EXISTS `feed` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category_id` INTEGER NOT NULL, `title` TEXT, `feed_url` TEXT, `site_url` TEXT, FOREIGN KEY(`category_id`) REFERENCES `category`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Indexes have no IF NOT EXISTS, so this method may only run against a database that lacks
        // them.
        _frameworkDb.b.execSQL("CREATE  INDEX `index_feed_category_id` ON `feed` (`category_id`)");
        // A second feed with the same feed_url fails on insert. Several rows with a NULL feed_url
        // are still allowed, since SQLite treats NULLs as distinct in unique indexes.
        _frameworkDb.b.execSQL("CREATE UNIQUE INDEX `index_feed_feed_url` ON `feed` (`feed_url`)");
        _frameworkDb.b.execSQL("CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT)");
        // Category titles are unique in the same way; a NULL title may repeat.
        _frameworkDb.b.execSQL("CREATE UNIQUE INDEX `index_category_title` ON `category` (`title`)");
        _frameworkDb.b.execSQL("CREATE TABLE IF NOT EXISTS `entries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `feed_id` INTEGER NOT NULL, `title` TEXT, `author` TEXT, `date` TEXT, `date_millis` INTEGER NOT NULL, `url` TEXT, `thumb_url` TEXT, `content` TEXT, `excerpt` TEXT, `is_unread` INTEGER NOT NULL, `is_recent_read` INTEGER NOT NULL, `is_bookmarked` INTEGER NOT NULL, FOREIGN KEY(`feed_id`) REFERENCES `feed`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _frameworkDb.b.execSQL("CREATE  INDEX `index_entries_feed_id` ON `entries` (`feed_id`)");
        _frameworkDb.b.execSQL("CREATE TABLE IF NOT EXISTS `youtube_type` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `unique_id` TEXT, `title` TEXT, `is_channel` INTEGER NOT NULL, `order_num` INTEGER NOT NULL)");
        // unique_id must be unique, except for repeated NULLs.
        _frameworkDb.b.execSQL("CREATE UNIQUE INDEX `index_youtube_type_unique_id` ON `youtube_type` (`unique_id`)");
        _frameworkDb.b.execSQL("CREATE TABLE IF NOT EXISTS `youtube_video` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type_id` INTEGER NOT NULL, `video_id` TEXT, `title` TEXT, `channel` TEXT, `date` TEXT, `date_millis` INTEGER NOT NULL, `duration` TEXT, `views` TEXT, `thumb_url` TEXT, FOREIGN KEY(`type_id`) REFERENCES `youtube_type`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _frameworkDb.b.execSQL("CREATE  INDEX `index_youtube_video_type_id` ON `youtube_video` (`type_id`)");
        // The key is the text video_id, which must be non-null. There is no foreign key, so search
        // rows are independent of youtube_type.
        _frameworkDb.b.execSQL("CREATE TABLE IF NOT EXISTS `youtube_search` (`video_id` TEXT NOT NULL, `title` TEXT, `channel` TEXT, `date` TEXT, `date_millis` INTEGER NOT NULL, `duration` TEXT, `views` TEXT, `thumb_url` TEXT, PRIMARY KEY(`video_id`))");
        _frameworkDb.b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 and INSERT OR REPLACE keep exactly one row. The hash is the same string
        // as the first one passed after this callback, so the two must change together with the
        // schema.
        _frameworkDb.b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"22fa37c071f359fd01dac4255b7c936f\")");
      }

      @Override
      public void b(f.a0.a.b _db) {
        final f.a0.a.f.a _frameworkDb = (f.a0.a.f.a) _db;
        // room_master_table is not dropped, so the stored hash survives until a rewrites it.
        _frameworkDb.b.execSQL("DROP TABLE IF EXISTS `feed`");
        _frameworkDb.b.execSQL("DROP TABLE IF EXISTS `category`");
        _frameworkDb.b.execSQL("DROP TABLE IF EXISTS `entries`");
        _frameworkDb.b.execSQL("DROP TABLE IF EXISTS `youtube_type`");
        _frameworkDb.b.execSQL("DROP TABLE IF EXISTS `youtube_video`");
        _frameworkDb.b.execSQL("DROP TABLE IF EXISTS `youtube_search`");
      }

      @Override
      public void c(f.a0.a.b _db) {
        // h may be null; each registered callback gets the database in list order.
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(f.a0.a.b _db) {
        // The database is stored and foreign keys are enabled before any callback runs, so
        // callback writes already get the cascades and checks.
        AppDatabase_Impl.this.a_4 = _db;
        ((f.a0.a.f.a) _db).b.execSQL("PRAGMA foreign_keys = ON");
        AppDatabase_Impl.this.i(_db);
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      @Override
      public void h(f.a0.a.b _db) {
        // The expected shape of each table. Every literal must match the CREATE statement in a
        // exactly, or opening fails. The boolean mirrors NOT NULL, and 1 marks the PRIMARY KEY
        // column. Map and set sizes equal the column, key and index counts, so feed uses 5 and
        // entries uses 13.
        final HashMap<String, d_2.a> _columnsFeed = new HashMap<String, d_2.a>(5);
        _columnsFeed.put("id", new d_2.a("id", "INTEGER", true, 1));
        _columnsFeed.put("category_id", new d_2.a("category_id", "INTEGER", true, 0));
        _columnsFeed.put("title", new d_2.a("title", "TEXT", false, 0));
        _columnsFeed.put("feed_url", new d_2.a("feed_url", "TEXT", false, 0));
        _columnsFeed.put("site_url", new d_2.a("site_url", "TEXT", false, 0));
        final HashSet<d_2.b> _foreignKeysFeed = new HashSet<d_2.b>(1);
        // The two actions are given in delete-then-update order, compared with the SQL ON
        // DELETE/ON UPDATE clauses.
        _foreignKeysFeed.add(new d_2.b("category", "NO ACTION", "NO ACTION", Arrays.asList("category_id"), Arrays.asList("id")));
        final HashSet<d_2.d_3> _indicesFeed = new HashSet<d_2.d_3>(2);
        _indicesFeed.add(new d_2.d_3("index_feed_category_id", false, Arrays.asList("category_id")));
        // true marks a unique index, matching CREATE UNIQUE INDEX above.
        _indicesFeed.add(new d_2.d_3("index_feed_feed_url", true, Arrays.asList("feed_url")));
        final d_2 _infoFeed = new d_2("feed", _columnsFeed, _foreignKeysFeed, _indicesFeed);
        final d_2 _existingFeed = d_2.a(_db, "feed");
        // Any difference in columns, keys or indexes throws, naming the table and printing both
        // the expected and the found shape.
        if (! _infoFeed.equals(_existingFeed)) {
          throw new IllegalStateException("Migration didn't properly handle feed(com.zenvefen.biashara.db.entity.FeedEntity).\n"
                  + " Expected:\n" + _infoFeed + "\n"
                  + " Found:\n" + _existingFeed);
        }
        final HashMap<String, d_2.a> _columnsCategory = new HashMap<String, d_2.a>(2);
        _columnsCategory.put("id", new d_2.a("id", "INTEGER", true, 1));
        _columnsCategory.put("title", new d_2.a("title", "TEXT", false, 0));
        final HashSet<d_2.b> _foreignKeysCategory = new HashSet<d_2.b>(0);
        final HashSet<d_2.d_3> _indicesCategory = new HashSet<d_2.d_3>(1);
        _indicesCategory.add(new d_2.d_3("index_category_title", true, Arrays.asList("title")));
        final d_2 _infoCategory = new d_2("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final d_2 _existingCategory = d_2.a(_db, "category");
        if (! _infoCategory.equals(_existingCategory)) {
          throw new IllegalStateException("Migration didn't properly handle category(com.zenvefen.biashara.db.entity.CategoryEntity).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        final HashMap<String, d_2.a> _columnsEntries = new HashMap<String, d_2.a>(13);
        _columnsEntries.put("id", new d_2.a("id", "INTEGER", true, 1));
        _columnsEntries.put("feed_id", new d_2.a("feed_id", "INTEGER", true, 0));
        _columnsEntries.put("title", new d_2.a("title", "TEXT", false, 0));
        _columnsEntries.put("author", new d_2.a("author", "TEXT", false, 0));
        _columnsEntries.put("date", new d_2.a("date", "TEXT", false, 0));
        _columnsEntries.put("date_millis", new d_2.a("date_millis", "INTEGER", true, 0));
        _columnsEntries.put("url", new d_2.a("url", "TEXT", false, 0));
        _columnsEntries.put("thumb_url", new d_2.a("thumb_url", "TEXT", false, 0));
        _columnsEntries.put("content", new d_2.a("content", "TEXT", false, 0));
        _columnsEntries.put("excerpt", new d_2.a("excerpt", "TEXT", false, 0));
        _columnsEntries.put("is_unread", new d_2.a("is_unread", "INTEGER", true, 0));
        _columnsEntries.put("is_recent_read", new d_2.a("is_recent_read", "INTEGER", true, 0));
        _columnsEntries.put("is_bookmarked", new d_2.a("is_bookmarked", "INTEGER", true, 0));
        final HashSet<d_2.b> _foreignKeysEntries = new HashSet<d_2.b>(1);
        // CASCADE comes first here because the delete action is the first of the two, matching ON
        // DELETE CASCADE in a.
        _foreignKeysEntries.add(new d_2.b("feed", "CASCADE", "NO ACTION", Arrays.asList("feed_id"), Arrays.asList("id")));
        final HashSet<d_2.d_3> _indicesEntries = new HashSet<d_2.d_3>(1);
        _indicesEntries.add(new d_2.d_3("index_entries_feed_id", false, Arrays.asList("feed_id")));
        final d_2 _infoEntries = new d_2("entries", _columnsEntries, _foreignKeysEntries, _indicesEntries);
        final d_2 _existingEntries = d_2.a(_db, "entries");
        if (! _infoEntries.equals(_existingEntries)) {
          throw new IllegalStateException("Migration didn't properly handle entries(com.zenvefen.biashara.db.entity.EntryEntity).\n"
                  + " Expected:\n" + _infoEntries + "\n"
                  + " Found:\n" + _existingEntries);
        }
        final HashMap<String, d_2.a> _columnsYoutubeType = new HashMap<String, d_2.a>(5);
        _columnsYoutubeType.put("id", new d_2.a("id", "INTEGER", true, 1));
        _columnsYoutubeType.put("unique_id", new d_2.a("unique_id", "TEXT", false, 0));
        _columnsYoutubeType.put("title", new d_2.a("title", "TEXT", false, 0));
        _columnsYoutubeType.put("is_channel", new d_2.a("is_channel", "INTEGER", true, 0));
        _columnsYoutubeType.put("order_num", new d_2.a("order_num", "INTEGER", true, 0));
        final HashSet<d_2.b> _foreignKeysYoutubeType = new HashSet<d_2.b>(0);
        final HashSet<d_2.d_3> _indicesYoutubeType = new HashSet<d_2.d_3>(1);
        _indicesYoutubeType.add(new d_2.d_3("index_youtube_type_unique_id", true, Arrays.asList("unique_id")));
        final d_2 _infoYoutubeType = new d_2("youtube_type", _columnsYoutubeType, _foreignKeysYoutubeType, _indicesYoutubeType);
        final d_2 _existingYoutubeType = d_2.a(_db, "youtube_type");
        if (! _infoYoutubeType.equals(_existingYoutubeType)) {
          throw new IllegalStateException("Migration didn't properly handle youtube_type(com.zenvefen.biashara.db.entity.YoutubeTypeEntity).\n"
                  + " Expected:\n" + _infoYoutubeType + "\n"
                  + " Found:\n" + _existingYoutubeType);
        }
        final HashMap<String, d_2.a> _columnsYoutubeVideo = new HashMap<String, d_2.a>(10);
        _columnsYoutubeVideo.put("id", new d_2.a("id", "INTEGER", true, 1));
        _columnsYoutubeVideo.put("type_id", new d_2.a("type_id", "INTEGER", true, 0));
        _columnsYoutubeVideo.put("video_id", new d_2.a("video_id", "TEXT", false, 0));
        _columnsYoutubeVideo.put("title", new d_2.a("title", "TEXT", false, 0));
        _columnsYoutubeVideo.put("channel", new d_2.a("channel", "TEXT", false, 0));
        _columnsYoutubeVideo.put("date", new d_2.a("date", "TEXT", false, 0));
        _columnsYoutubeVideo.put("date_millis", new d_2.a("date_millis", "INTEGER", true, 0));
        _columnsYoutubeVideo.put("duration", new d_2.a("duration", "TEXT", false, 0));
        _columnsYoutubeVideo.put("views", new d_2.a("views", "TEXT", false, 0));
        _columnsYoutubeVideo.put("thumb_url", new d_2.a("thumb_url", "TEXT", false, 0));
        final HashSet<d_2.b> _foreignKeysYoutubeVideo = new HashSet<d_2.b>(1);
        _foreignKeysYoutubeVideo.add(new d_2.b("youtube_type", "CASCADE", "NO ACTION", Arrays.asList("type_id"), Arrays.asList("id")));
        final HashSet<d_2.d_3> _indicesYoutubeVideo = new HashSet<d_2.d_3>(1);
        _indicesYoutubeVideo.add(new d_2.d_3("index_youtube_video_type_id", false, Arrays.asList("type_id")));
        final d_2 _infoYoutubeVideo = new d_2("youtube_video", _columnsYoutubeVideo, _foreignKeysYoutubeVideo, _indicesYoutubeVideo);
        final d_2 _existingYoutubeVideo = d_2.a(_db, "youtube_video");
        if (! _infoYoutubeVideo.equals(_existingYoutubeVideo)) {
          throw new IllegalStateException("Migration didn't properly handle youtube_video(com.zenvefen.biashara.db.entity.YoutubeVideoEntity).\n"
                  + " Expected:\n" + _infoYoutubeVideo + "\n"
                  + " Found:\n" + _existingYoutubeVideo);
        }
        final HashMap<String, d_2.a> _columnsYoutubeSearch = new HashMap<String, d_2.a>(8);
        // Here the primary key is video_id rather than id, so video_id carries the 1.
        _columnsYoutubeSearch.put("video_id", new d_2.a("video_id", "TEXT", true, 1));
        _columnsYoutubeSearch.put("title", new d_2.a("title", "TEXT", false, 0));
        _columnsYoutubeSearch.put("channel", new d_2.a("channel", "TEXT", false, 0));
        _columnsYoutubeSearch.put("date", new d_2.a("date", "TEXT", false, 0));
        _columnsYoutubeSearch.put("date_millis", new d_2.a("date_millis", "INTEGER", true, 0));
        _columnsYoutubeSearch.put("duration", new d_2.a("duration", "TEXT", false, 0));
        _columnsYoutubeSearch.put("views", new d_2.a("views", "TEXT", false, 0));
        _columnsYoutubeSearch.put("thumb_url", new d_2.a("thumb_url", "TEXT", false, 0));
        final HashSet<d_2.b> _foreignKeysYoutubeSearch = new HashSet<d_2.b>(0);
        // Both sets are empty because youtube_search has no foreign keys or indexes besides its
        // primary key.
        final HashSet<d_2.d_3> _indicesYoutubeSearch = new HashSet<d_2.d_3>(0);
        final d_2 _infoYoutubeSearch = new d_2("youtube_search", _columnsYoutubeSearch, _foreignKeysYoutubeSearch, _indicesYoutubeSearch);
        final d_2 _existingYoutubeSearch = d_2.a(_db, "youtube_search");
        if (! _infoYoutubeSearch.equals(_existingYoutubeSearch)) {
          throw new IllegalStateException("Migration didn't properly handle youtube_search(com.zenvefen.biashara.db.entity.YoutubeSearchEntity).\n"
                  + " Expected:\n" + _infoYoutubeSearch + "\n"
                  + " Found:\n" + _existingYoutubeSearch);
        }
      }
    }, "22fa37c071f359fd01dac4255b7c936f", "6fbe894d6fcf765f5b7e6394b5aa4569");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // A null context fails here, after the open callback is already built but before any helper is
    // created.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final f.a0.a.c_2.b _sqliteConfig = new f.a0.a.c_2.b(_context, _name, _openCallback, false);
    final f.a0.a.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public g_2 e() {
    Object _trackerState = g_2.a_4;
    // The table list must name all six tables from a; a table left out here is missing from this
    // object.
    return new g_2(this, new HashMap<String, String>(), Collections.emptyMap(), new String[]{"feed","category","entries","youtube_type","youtube_video","youtube_search"});
  }

  @Override
  public FeedDao feedDao() {
    // Lazy, double-checked creation. The field is volatile, so the unsynchronized first read sees
    // either null or a fully built DAO, and each DAO is created at most once per database object.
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
