package app.channel.repo.dao.model;

/**
 * One stream channel: a row of the `item` table. userAgent and playerType have no column and are
 * not stored.
 */
public class Channel {
    /**
     * channelId is the key a long press passes to loadItem to fetch this one channel for editing.
     */
    public int channelId;
    public String name;
    public String description;
    public String category;
    public String categoryByAlphabet;
    public String icon;
    public String url;
    public boolean favorite;
    public String userAgent;
    public String playerType;
}
