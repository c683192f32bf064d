package com.feed.app.data.dao;

/** Data access for the YoutubeSearch rows; the queries live in DataRepository and the list factories. */
public interface YoutubeSearchDao {
}
