package app.data.schema;

import c.s.i_2;
import c.s.n.c_2;
import c.u.a.b_2;

import com.appsgallery.player.m3u8.data.RoomDb.database.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Creates and validates the `item` and `history` tables; both share the same eight-column shape.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class ItemSchemaDelegate extends i_2.a {

    public final AppDatabase_Impl database;

    public ItemSchemaDelegate(AppDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void a(b_2 _db) {
        // Every statement runs on the same underlying database handle; the repeated casts change
        // nothing.
        c.u.a.f.a _supportDb = (c.u.a.f.a) _db;
        _supportDb.b.execSQL("CREATE TABLE IF NOT EXISTS `item` (`channel_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `description` TEXT, `category` TEXT, `categoryByAlphabet` TEXT, `icon` TEXT, `url` TEXT, `favorite` INTEGER NOT NULL)");
        c.u.a.f.a _supportDb2 = (c.u.a.f.a) _db;
        _supportDb2.b.execSQL("CREATE TABLE IF NOT EXISTS `history` (`channel_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `description` TEXT, `category` TEXT, `categoryByAlphabet` TEXT, `icon` TEXT, `url` TEXT, `favorite` INTEGER NOT NULL)");
        c.u.a.f.a _supportDb3 = (c.u.a.f.a) _db;
        // room_master_table holds the schema identity hash that is checked against the compiled
        // schema on open.
        _supportDb3.b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        c.u.a.f.a _supportDb4 = (c.u.a.f.a) _db;
        // Row id 42 is the fixed key for the hash; REPLACE keeps exactly one row there.
        _supportDb4.b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e8b909d3e7a28aaef8ec8671ed36575e')");
    }

    @Override
    public i_2.b_2 b(b_2 _db) {
        // Expected column set for `item`; each entry must match the CREATE TABLE above in type,
        // NOT NULL flag and primary-key position.
        final HashMap<String, c_2.a> _columnsItem = new HashMap<String, c_2.a>(8);
        // The 1 after true marks channel_id as the first (only) primary-key column.
        _columnsItem.put("channel_id", new c_2.a("channel_id", "INTEGER", true, 1, null, 1));
        _columnsItem.put("name", new c_2.a("name", "TEXT", false, 0, null, 1));
        _columnsItem.put("description", new c_2.a("description", "TEXT", false, 0, null, 1));
        _columnsItem.put("category", new c_2.a("category", "TEXT", false, 0, null, 1));
        _columnsItem.put("categoryByAlphabet", new c_2.a("categoryByAlphabet", "TEXT", false, 0, null, 1));
        _columnsItem.put("icon", new c_2.a("icon", "TEXT", false, 0, null, 1));
        _columnsItem.put("url", new c_2.a("url", "TEXT", false, 0, null, 1));
        _columnsItem.put("favorite", new c_2.a("favorite", "INTEGER", true, 0, null, 1));
        final HashSet<c_2.b_2> _foreignKeysItem = new HashSet<c_2.b_2>(0);
        final HashSet<c_2.d_2> _indicesItem = new HashSet<c_2.d_2>(0);
        final c_2 _infoItem = new c_2("item", _columnsItem, _foreignKeysItem, _indicesItem);
        final c_2 _existingItem = c_2.a(_db, "item");
        // Any drift in columns, foreign keys or indices fails validation and reports expected
        // against found rather than throwing here.
        if (!_infoItem.equals(_existingItem)) {
            return new i_2.b_2(false, "item(com.appsgallery.player.m3u8.data.RoomDb.entity.Channel).\n"
                    + " Expected:\n" + _infoItem + "\n"
                    + " Found:\n" + _existingItem);
        }
        // `history` is checked only after `item` passes, so the first mismatch found is the one
        // reported.
        final HashMap<String, c_2.a> _columnsHistory = new HashMap<String, c_2.a>(8);
        _columnsHistory.put("channel_id", new c_2.a("channel_id", "INTEGER", true, 1, null, 1));
        _columnsHistory.put("name", new c_2.a("name", "TEXT", false, 0, null, 1));
        _columnsHistory.put("description", new c_2.a("description", "TEXT", false, 0, null, 1));
        _columnsHistory.put("category", new c_2.a("category", "TEXT", false, 0, null, 1));
        _columnsHistory.put("categoryByAlphabet", new c_2.a("categoryByAlphabet", "TEXT", false, 0, null, 1));
        _columnsHistory.put("icon", new c_2.a("icon", "TEXT", false, 0, null, 1));
        _columnsHistory.put("url", new c_2.a("url", "TEXT", false, 0, null, 1));
        _columnsHistory.put("favorite", new c_2.a("favorite", "INTEGER", true, 0, null, 1));
        final HashSet<c_2.b_2> _foreignKeysHistory = new HashSet<c_2.b_2>(0);
        final HashSet<c_2.d_2> _indicesHistory = new HashSet<c_2.d_2>(0);
        final c_2 _infoHistory = new c_2("history", _columnsHistory, _foreignKeysHistory, _indicesHistory);
        final c_2 _existingHistory = c_2.a(_db, "history");
        if (!_infoHistory.equals(_existingHistory)) {
            return new i_2.b_2(false, "history(com.appsgallery.player.m3u8.data.RoomDb.entity.History).\n"
                    + " Expected:\n" + _infoHistory + "\n"
                    + " Found:\n" + _existingHistory);
        }
        // Both tables match; no message is needed on success.
        return new i_2.b_2(true, null);
    }
}
