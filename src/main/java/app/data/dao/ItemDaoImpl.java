package app.data.dao;

import app.media.player.core.data.room.entity.Channel;
import c.s.b_2;
import c.s.c_2;
import c.s.h_2;
import c.u.a.f.f_2;

/**
 * Binds Channel rows to the `item` table; each adapter's bind order must match the placeholder
 * order in its SQL string.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemDaoImpl implements ItemDao {
    public final h_2 database;

    public final c_2<Channel> insertAdapter;

    public final b_2<Channel> deleteAdapter;

    public final b_2<Channel> updateAdapter;

    public ItemDaoImpl(h_2 database) {
        this.database = database;
        this.insertAdapter = new c_2<Channel>(database) {
            @Override
            public String c() {
                // nullif(?, 0) turns a channelId of 0 into NULL, so SQLite assigns the next
                // AUTOINCREMENT id; any nonzero id is inserted as given and ABORTs if it already
                // exists.
                return "INSERT OR ABORT INTO `item` (`channel_id`,`name`,`description`,`category`,`categoryByAlphabet`,`icon`,`url`,`favorite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void a(f_2 stmt, Channel value) {
                stmt.b.bindLong(1, value.channelId);
                if (value.name == null) {
                    stmt.b.bindNull(2);
                } else {
                    stmt.b.bindString(2, value.name);
                }
                if (value.description == null) {
                    stmt.b.bindNull(3);
                } else {
                    stmt.b.bindString(3, value.description);
                }
                if (value.category == null) {
                    stmt.b.bindNull(4);
                } else {
                    stmt.b.bindString(4, value.category);
                }
                if (value.categoryByAlphabet == null) {
                    stmt.b.bindNull(5);
                } else {
                    stmt.b.bindString(5, value.categoryByAlphabet);
                }
                if (value.icon == null) {
                    stmt.b.bindNull(6);
                } else {
                    stmt.b.bindString(6, value.icon);
                }
                if (value.url == null) {
                    stmt.b.bindNull(7);
                } else {
                    stmt.b.bindString(7, value.url);
                }
                // favorite is stored as INTEGER NOT NULL, so true becomes 1 and false becomes 0.
                final int _tmp = value.favorite ? 1 : 0;
                stmt.b.bindLong(8, _tmp);
            }
        };
        this.deleteAdapter = new b_2<Channel>(database) {
            @Override
            public String c() {
                // Deletes by primary key only; the other fields of value are ignored.
                return "DELETE FROM `item` WHERE `channel_id` = ?";
            }

            @Override
            public void a(f_2 stmt, Channel value) {
                stmt.b.bindLong(1, value.channelId);
            }
        };
        this.updateAdapter = new b_2<Channel>(database) {
            @Override
            public String c() {
                // channel_id is both set and matched, so an update cannot move a row to a
                // different id.
                return "UPDATE OR ABORT `item` SET `channel_id` = ?,`name` = ?,`description` = ?,`category` = ?,`categoryByAlphabet` = ?,`icon` = ?,`url` = ?,`favorite` = ? WHERE `channel_id` = ?";
            }

            @Override
            public void a(f_2 stmt, Channel value) {
                stmt.b.bindLong(1, value.channelId);
                if (value.name == null) {
                    stmt.b.bindNull(2);
                } else {
                    stmt.b.bindString(2, value.name);
                }
                if (value.description == null) {
                    stmt.b.bindNull(3);
                } else {
                    stmt.b.bindString(3, value.description);
                }
                if (value.category == null) {
                    stmt.b.bindNull(4);
                } else {
                    stmt.b.bindString(4, value.category);
                }
                if (value.categoryByAlphabet == null) {
                    stmt.b.bindNull(5);
                } else {
                    stmt.b.bindString(5, value.categoryByAlphabet);
                }
                if (value.icon == null) {
                    stmt.b.bindNull(6);
                } else {
                    stmt.b.bindString(6, value.icon);
                }
                if (value.url == null) {
                    stmt.b.bindNull(7);
                } else {
                    stmt.b.bindString(7, value.url);
                }
                final int _tmp = value.favorite ? 1 : 0;
                stmt.b.bindLong(8, _tmp);
                // Ninth placeholder is the WHERE key; it repeats channelId bound at position 1.
                stmt.b.bindLong(9, value.channelId);
            }
        };
    }
}
