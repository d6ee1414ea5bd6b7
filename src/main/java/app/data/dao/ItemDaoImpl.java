/*
 * Implements ItemDao over a Room database for the `item` table. The constructor builds three
 * statement adapters, for insert, delete and update; each pairs a SQL string with a bind method
 * that maps Channel fields to numbered placeholders. The write methods run an adapter inside
 * runInTransaction. The read methods acquire a pooled RoomSQLiteQuery, bind its argument and pass
 * it to the private query helper, which turns each cursor row back into a Channel and releases the
 * query. Placeholder order in the bind methods and column names in the helper must match the table
 * schema.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.channel.repo.dao.model.Channel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemDaoImpl implements ItemDao {
    // Shared by all three adapters and by every read and transaction below, so every statement
    // runs against this one database.
    public final RoomDatabase database;

    public final EntityInsertionAdapter<Channel> insertAdapter;

    public final EntityDeletionOrUpdateAdapter<Channel> deleteAdapter;

    public final EntityDeletionOrUpdateAdapter<Channel> updateAdapter;

    public ItemDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<Channel>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a channelId of 0 into NULL, so SQLite picks the next key for
                // the AUTOINCREMENT column. For example, id 0 inserts under a new id, while id 7
                // inserts as 7. Because of OR ABORT, a second insert of 7 fails with a constraint
                // error.
                return "INSERT OR ABORT INTO `item` (`channel_id`,`name`,`description`,`category`,`categoryByAlphabet`,`icon`,`url`,`favorite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Channel value) {
                stmt.bindLong(1, value.channelId);
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                if (value.description == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.description);
                }
                if (value.category == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.category);
                }
                if (value.categoryByAlphabet == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.categoryByAlphabet);
                }
                if (value.icon == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.icon);
                }
                if (value.url == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.url);
                }
                // favorite is stored as 1 or 0 because the column is INTEGER NOT NULL; query maps
                // any nonzero value back to true.
                final int _tmp = value.favorite ? 1 : 0;
                stmt.bindLong(8, _tmp);
            }
        };
        // Matches by primary key only, so every other field of the passed Channel is ignored.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Channel>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `item` WHERE `channel_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Channel value) {
                stmt.bindLong(1, value.channelId);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Channel>(database) {
            @Override
            public String createQuery() {
                // Writes every column of the row whose channel_id equals the Channel's, so a field
                // left null overwrites the stored value with NULL.
                return "UPDATE OR ABORT `item` SET `channel_id` = ?,`name` = ?,`description` = ?,`category` = ?,`categoryByAlphabet` = ?,`icon` = ?,`url` = ?,`favorite` = ? WHERE `channel_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Channel value) {
                stmt.bindLong(1, value.channelId);
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                if (value.description == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.description);
                }
                if (value.category == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.category);
                }
                if (value.categoryByAlphabet == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.categoryByAlphabet);
                }
                if (value.icon == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.icon);
                }
                if (value.url == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.url);
                }
                final int _tmp = value.favorite ? 1 : 0;
                stmt.bindLong(8, _tmp);
                // The ninth placeholder is the WHERE key; it equals the first, so the row keeps
                // its id.
                stmt.bindLong(9, value.channelId);
            }
        };
    }

    @Override
    public List<Channel> getAll() {
        return query(RoomSQLiteQuery.acquire("SELECT * FROM `item`", 0));
    }

    @Override
    public List<Channel> getByCategory(String category) {
        // A null category binds NULL, and `category = NULL` matches no row in SQL, so the list is
        // then empty rather than holding rows without a category.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM `item` WHERE `category` = ?", 1);
        if (category == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, category);
        }
        return query(statement);
    }

    @Override
    public Channel findById(int id) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM `item` WHERE `channel_id` = ?", 1);
        statement.bindLong(1, id);
        final List<Channel> found = query(statement);
        // channel_id is the primary key, so at most one row comes back; no match yields null.
        return found.isEmpty() ? null : found.get(0);
    }

    @Override
    public long insert(Channel channel) {
        // Returns the new row's id, which is the generated key when channelId was 0; the
        // transaction rolls back if the insert throws.
        return database.runInTransaction(() -> insertAdapter.insertAndReturnId(channel));
    }

    @Override
    public void insertAll(List<Channel> channels) {
        // The whole list goes in one transaction, so if any insert fails, for example on a
        // duplicate id, none of the batch is kept and the exception propagates.
        database.runInTransaction(() -> insertAdapter.insert(channels));
    }

    @Override
    public int update(Channel channel) {
        // Returns the number of rows changed, which is 0 when no row has that channelId.
        return database.runInTransaction(() -> updateAdapter.handle(channel));
    }

    @Override
    public int delete(Channel channel) {
        // Returns the number of rows deleted, which is 0 when the id is absent.
        return database.runInTransaction(() -> deleteAdapter.handle(channel));
    }

    /**
     * Reads every row of the query into Channels, by column name, and releases the query.
     */
    private List<Channel> query(RoomSQLiteQuery statement) {
        final List<Channel> channels = new ArrayList<>();
        // try-with-resources closes the cursor even when mapping throws, for example when
        // getColumnIndexOrThrow finds a column missing.
        try (Cursor cursor = database.query(statement)) {
            while (cursor.moveToNext()) {
                final Channel channel = new Channel();
                channel.channelId = cursor.getInt(cursor.getColumnIndexOrThrow("channel_id"));
                channel.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                channel.description = cursor.getString(cursor.getColumnIndexOrThrow("description"));
                channel.category = cursor.getString(cursor.getColumnIndexOrThrow("category"));
                channel.categoryByAlphabet = cursor.getString(cursor.getColumnIndexOrThrow("categoryByAlphabet"));
                channel.icon = cursor.getString(cursor.getColumnIndexOrThrow("icon"));
                channel.url = cursor.getString(cursor.getColumnIndexOrThrow("url"));
                channel.favorite = cursor.getInt(cursor.getColumnIndexOrThrow("favorite")) != 0;
                channels.add(channel);
            }
        } finally {
            // Released in finally so the pooled query goes back to Room's pool on every path; the
            // statement must not be used after this.
            statement.release();
        }
        return channels;
    }
}
