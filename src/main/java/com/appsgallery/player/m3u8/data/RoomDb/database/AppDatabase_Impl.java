/*
 * Wires the channel database into Room. The open helper runs ItemSchemaDelegate's schema work for
 * version 1, and change tracking covers the `item` and `history` tables. The dao is created
 * lazily, once per database instance. attach is the hook through which the opened database reaches
 * Room's base class.
 */
package com.appsgallery.player.m3u8.data.RoomDb.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.ItemDao;
import app.data.dao.ItemDaoImpl;
import app.data.schema.ItemSchemaDelegate;

/**
 * Room's implementation of AppDatabase, found by Room under this name: the `item` and `history`
 * tables of ItemSchemaDelegate, with ItemDaoImpl as the dao.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that the double-checked creation in itemDao publishes a fully built dao to every
     * thread.
     */
    private volatile ItemDao itemDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1 goes to the schema delegate. The same identity hash is passed both as the
        // expected value and as the legacy value that Room compares against the hash stored in the
        // database.
        final SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(configuration,
                new ItemSchemaDelegate(this, 1), "e8b909d3e7a28aaef8ec8671ed36575e", "e8b909d3e7a28aaef8ec8671ed36575e");
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(callback)
                .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only the tables named here can report changes to invalidation observers.
        return new InvalidationTracker(this, "item", "history");
    }

    @Override
    public void clearAllTables() {
        // Room throws here when called on the main thread, instead of blocking the UI.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes run in one transaction. If either throws, the finally ends the
            // transaction without marking it successful, so neither delete is kept.
            super.beginTransaction();
            db.execSQL("DELETE FROM `item`");
            db.execSQL("DELETE FROM `history`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    /**
     * The open step of ItemSchemaDelegate: keeps the opened database and starts change tracking on it.
     */
    public void attach(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    @Override
    public ItemDao itemDao() {
        // Double-checked locking. The outer check skips the lock once the dao exists. The inner
        // check stops two threads that both saw null from each creating a dao.
        if (itemDao == null) {
            synchronized (this) {
                if (itemDao == null) {
                    itemDao = new ItemDaoImpl(this);
                }
            }
        }
        return itemDao;
    }
}
