package app.feed.core.data.dao;

import app.feed.core.data.model.YoutubeVideo;

/** Base of the video list factories: rows of a youtube_video query as YoutubeVideo. */
public class VideoFactory extends RowsFactory<YoutubeVideo> {
    public VideoFactory(YoutubeVideoDaoImpl dao, f.y.j_2 query) {
        super(dao.database, query, YoutubeVideo::from);
    }
}
