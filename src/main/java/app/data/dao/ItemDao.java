package app.data.dao;

import app.channel.repo.dao.model.Channel;

import java.util.List;

/**
 * Data access object for the item table; declares the operations RoomChannelDao calls.
 */
public interface ItemDao {
    List<Channel> getAll();

    List<Channel> getByCategory(String category);

    Channel findById(int id);

    long insert(Channel channel);

    void insertAll(List<Channel> channels);

    int update(Channel channel);

    int delete(Channel channel);
}
