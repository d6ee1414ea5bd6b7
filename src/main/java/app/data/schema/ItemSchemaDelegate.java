/*
 * Defines the schema of two tables with identical columns, `item` and `history`, for a
 * RoomOpenHelper. createAllTables and dropAllTables create and remove both tables.
 * onValidateSchema reads each table's actual layout from the database and compares it with the
 * expected column set. onOpen hands each opened database to the AppDatabase_Impl held here. The
 * column definitions in the CREATE statements and in the validation maps must stay in step, or an
 * opened database fails validation.
 */
package app.data.schema;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.appsgallery.player.m3u8.data.RoomDb.database.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public class ItemSchemaDelegate extends RoomOpenHelper.Delegate {

    // Receives the opened database in onOpen.
    public final AppDatabase_Impl database;

    public ItemSchemaDelegate(AppDatabase_Impl database, int version) {
        // Passes the schema version up to RoomOpenHelper.Delegate.
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS keeps this from failing when the table is already present. channel_id uses
        // AUTOINCREMENT, which ItemDaoImpl's nullif(?, 0) relies on to generate keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `item` (`channel_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `description` TEXT, `category` TEXT, `categoryByAlphabet` TEXT, `icon` TEXT, `url` TEXT, `favorite` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`channel_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `description` TEXT, `category` TEXT, `categoryByAlphabet` TEXT, `icon` TEXT, `url` TEXT, `favorite` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the fixed id, so running this again
        // overwrites the stored identity_hash instead of adding a row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e8b909d3e7a28aaef8ec8671ed36575e')");
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column's arguments begin with the name, the type, a NOT NULL flag and the column's
        // position in the primary key (1 for channel_id, 0 for the rest), then a default value,
        // which is null here.
        final HashMap<String, TableInfo.Column> _columnsItem = new HashMap<String, TableInfo.Column>(8);
        _columnsItem.put("channel_id", new TableInfo.Column("channel_id", "INTEGER", true, 1, null, 1));
        _columnsItem.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsItem.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsItem.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        _columnsItem.put("categoryByAlphabet", new TableInfo.Column("categoryByAlphabet", "TEXT", false, 0, null, 1));
        _columnsItem.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
        _columnsItem.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsItem.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
        // Empty sets, because the table is expected to have no foreign keys or indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItem = new TableInfo("item", _columnsItem, _foreignKeysItem, _indicesItem);
        final TableInfo _existingItem = TableInfo.read(_db, "item");
        // Returns at the first mismatch, so history goes unchecked when item fails; the message
        // prints the expected and found layouts side by side.
        if (!_infoItem.equals(_existingItem)) {
            return new RoomOpenHelper.ValidationResult(false, "item(com.appsgallery.player.m3u8.data.RoomDb.entity.Channel).\n"
                    + " Expected:\n" + _infoItem + "\n"
                    + " Found:\n" + _existingItem);
        }
        // history is validated against the same column set as item.
        final HashMap<String, TableInfo.Column> _columnsHistory = new HashMap<String, TableInfo.Column>(8);
        _columnsHistory.put("channel_id", new TableInfo.Column("channel_id", "INTEGER", true, 1, null, 1));
        _columnsHistory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsHistory.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsHistory.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        _columnsHistory.put("categoryByAlphabet", new TableInfo.Column("categoryByAlphabet", "TEXT", false, 0, null, 1));
        _columnsHistory.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
        _columnsHistory.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsHistory.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistory = new TableInfo("history", _columnsHistory, _foreignKeysHistory, _indicesHistory);
        final TableInfo _existingHistory = TableInfo.read(_db, "history");
        if (!_infoHistory.equals(_existingHistory)) {
            return new RoomOpenHelper.ValidationResult(false, "history(com.appsgallery.player.m3u8.data.RoomDb.entity.History).\n"
                    + " Expected:\n" + _infoHistory + "\n"
                    + " Found:\n" + _existingHistory);
        }
        // Both tables matched, so the result is valid and has no message.
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the two data tables; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `item`");
        _db.execSQL("DROP TABLE IF EXISTS `history`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase _db) {
        // No callbacks are registered on the builder, so a new database needs nothing beyond its tables.
    }

    @Override
    public void onOpen(SupportSQLiteDatabase _db) {
        // Passes the opened database to AppDatabase_Impl.attach each time the database opens.
        database.attach(_db);
    }
}
