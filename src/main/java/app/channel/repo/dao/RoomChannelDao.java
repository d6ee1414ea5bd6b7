/*
 * Backs ChannelDao with a Room database named "channel_db", built once in the constructor and then
 * reused. Each method forwards its arguments to the database's itemDao() and returns that result
 * unchanged.
 */
package app.channel.repo.dao;

import android.content.Context;

import androidx.room.Room;

import app.channel.repo.dao.model.Channel;

import com.appsgallery.player.m3u8.data.RoomDb.database.AppDatabase;

import java.util.List;

public class RoomChannelDao implements ChannelDao {

    public final AppDatabase database;
    public Context context;

    public RoomChannelDao(Context context) {
        this.context = context;
        this.database = Room.databaseBuilder(context, AppDatabase.class, "channel_db")
                .fallbackToDestructiveMigration()
                .build();
    }

    @Override
    public List<Channel> getAll() {
        // The builder does not allow main-thread queries, so Room rejects these calls when they
        // are made on the main thread.
        return database.itemDao().getAll();
    }

    @Override
    public List<Channel> getByCategory(String category) {
        return database.itemDao().getByCategory(category);
    }

    @Override
    public Channel findById(int id) {
        return database.itemDao().findById(id);
    }

    @Override
    public long insert(Channel channel) {
        return database.itemDao().insert(channel);
    }

    @Override
    public void insertAll(List<Channel> channels) {
        database.itemDao().insertAll(channels);
    }

    @Override
    public int update(Channel channel) {
        return database.itemDao().update(channel);
    }

    @Override
    public int delete(Channel channel) {
        return database.itemDao().delete(channel);
    }
}
