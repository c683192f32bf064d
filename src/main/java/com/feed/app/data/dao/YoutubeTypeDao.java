package com.feed.app.data.dao;

/** Data access for the YoutubeType rows; the queries live in DataRepository and the list factories. */
public interface YoutubeTypeDao {
}
