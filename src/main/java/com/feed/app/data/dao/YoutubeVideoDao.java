package com.feed.app.data.dao;

/** Data access for the YoutubeVideo rows; the queries live in DataRepository and the list factories. */
public interface YoutubeVideoDao {
}
