package app.feed.core.data.dao;

/** A type's videos, newest first. */
public class VideosByDateFactory extends VideoFactory {
    public VideosByDateFactory(YoutubeVideoDaoImpl dao, f.y.j_2 query) {
        super(dao, query);
    }
}
