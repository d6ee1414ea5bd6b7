package app.channel.repo.dao;

import app.channel.repo.dao.model.Channel;

import java.util.List;

/**
 * Storage contract for Channel records, implemented by RoomChannelDao and exposed through
 * ChannelRepository.
 */
public interface ChannelDao {

    List<Channel> getAll();

    List<Channel> getByCategory(String category);

    /**
     * May return null when no channel has that id, as the Room implementation passes the result
     * through.
     */
    Channel findById(int id);

    long insert(Channel channel);  // Default returns row ID

    void insertAll(List<Channel> channels);

    int update(Channel channel); // Default returns affected row count

    int delete(Channel channel); // Default returns deleted row count
}
