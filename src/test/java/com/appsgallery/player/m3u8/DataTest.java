/*
 * Checks channel storage end to end through the application's real component. It covers insert,
 * read by id and by category, update, delete, the schema check of ItemSchemaDelegate, the tap-hint
 * flag, and that the component hands out a single repository. Room asserts that it is not on the
 * main thread, which is why every database call is wrapped in Settle.offMain.
 */
package com.appsgallery.player.m3u8;

import static com.appsgallery.player.m3u8.Settle.offMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.channel.repo.ChannelRepository;
import app.channel.repo.ChannelRepositoryImpl;
import app.channel.repo.dao.RoomChannelDao;
import app.channel.repo.dao.model.Channel;
import app.data.schema.ItemSchemaDelegate;

@RunWith(RobolectricTestRunner.class)
public class DataTest {
    private M3U8PlayerApp app;
    private ChannelRepository repository;

    @Before
    public void setUp() {
        app = (M3U8PlayerApp) RuntimeEnvironment.getApplication();
        repository = app.getComponent().getPresenter();
    }

    static Channel channel(String name, String category) {
        Channel channel = new Channel();
        channel.name = name;
        channel.description = name + " live";
        channel.category = category;
        channel.categoryByAlphabet = name.substring(0, 1);
        channel.icon = "http://127.0.0.1/" + name + ".png";
        channel.url = "http://127.0.0.1/" + name + ".m3u8";
        channel.favorite = true;
        return channel;
    }

    @Test
    public void storedChannelsComeBackWithEveryColumn() throws Exception {
        // insert returns the new row id, which is cast to int below for findById.
        long id = offMain(() -> repository.insert(channel("Alpha", "News")));
        offMain(() -> {
            repository.insertAll(Arrays.asList(channel("Beta", "Sports"), channel("Gamma", "News")));
            return null;
        });

        assertEquals(3, offMain(repository::getAll).size());
        List<Channel> news = offMain(() -> repository.getByCategory("News"));
        // The News rows are expected in insertion order, Alpha before Gamma.
        assertEquals(Arrays.asList("Alpha", "Gamma"), Arrays.asList(news.get(0).name, news.get(1).name));

        Channel found = offMain(() -> repository.findById((int) id));
        assertEquals(id, found.channelId);
        assertEquals("Alpha", found.name);
        assertEquals("Alpha live", found.description);
        assertEquals("News", found.category);
        assertEquals("A", found.categoryByAlphabet);
        assertEquals("http://127.0.0.1/Alpha.png", found.icon);
        assertEquals("http://127.0.0.1/Alpha.m3u8", found.url);
        assertTrue(found.favorite);
        // An id with no row gives null rather than an exception.
        assertNull(offMain(() -> repository.findById(999)));
    }

    @Test
    public void updateAndDeleteChangeRowsAndCountThem() throws Exception {
        long first = offMain(() -> repository.insert(channel("Alpha", "News")));
        long second = offMain(() -> repository.insert(channel("Beta", "News")));
        assertNotEquals(first, second);

        Channel alpha = offMain(() -> repository.findById((int) first));
        alpha.name = "Alpha HD";
        alpha.favorite = false;
        // update and delete return the number of rows changed: 1 for an existing row, and 0 once
        // the row is gone.
        assertEquals(1, (int) offMain(() -> repository.update(alpha)));
        Channel updated = offMain(() -> repository.findById((int) first));
        assertEquals("Alpha HD", updated.name);
        assertFalse(updated.favorite);

        assertEquals(1, (int) offMain(() -> repository.delete(alpha)));
        assertEquals(0, (int) offMain(() -> repository.delete(alpha)));
        List<Channel> left = offMain(repository::getAll);
        assertEquals(1, left.size());
        assertEquals("Beta", left.get(0).name);
    }

    @Test
    public void schemaCheckPassesOnTheAppsDatabaseAndReportsAWrongColumn() throws Exception {
        RoomChannelDao dao = (RoomChannelDao) ((ChannelRepositoryImpl) repository).dao;
        SupportSQLiteDatabase db = offMain(() -> dao.database.getOpenHelper().getWritableDatabase());
        // A null database is enough because only onValidateSchema is called, and it is called on
        // the test's own connection.
        ItemSchemaDelegate delegate = new ItemSchemaDelegate(null, 1);
        assertTrue(delegate.onValidateSchema(db).isValid);

        db.execSQL("DROP TABLE `item`");
        // The rebuilt table lacks the expected columns, so validation fails with a message that
        // begins with the table name.
        db.execSQL("CREATE TABLE `item` (`channel_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT)");
        RoomOpenHelper.ValidationResult result = delegate.onValidateSchema(db);
        assertFalse(result.isValid);
        assertTrue(result.expectedFoundMsg, result.expectedFoundMsg.startsWith("item("));
    }

    @Test
    public void tapHintFlagReadsShownWhenUnsetAndKeepsWhatWasSet() {
        // With nothing stored the flag reads as shown. A fresh getPresenter call afterwards sees
        // the false written here.
        assertTrue(repository.isTapHintShown());
        repository.setTapHintShown(false);
        assertFalse(app.getComponent().getPresenter().isTapHintShown());
    }

    @Test
    public void componentHandsOutOneRepository() {
        assertSame(repository, app.getComponent().getPresenter());
    }
}
