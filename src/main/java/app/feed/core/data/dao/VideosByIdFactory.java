package app.feed.core.data.dao;

/** A type's videos in id order. */
public class VideosByIdFactory extends VideoFactory {
    public VideosByIdFactory(YoutubeVideoDaoImpl dao, f.y.j_2 query) {
        super(dao, query);
    }
}
