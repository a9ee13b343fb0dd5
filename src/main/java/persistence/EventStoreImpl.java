/*
 * Keeps queued events in SQLite: events holds each payload under its backend and priority,
 * event_metadata holds name/value pairs tied to one event, and dropped_events counts drops per log
 * source and reason. getWritableDatabase opens the file, calls onConfigure first, then onCreate or
 * onUpgrade as needed. loadEvents reads a batch oldest first, and recordDroppedEvent adds to a
 * stored count.
 */
package persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import metrics.DropReason;
import transport.EventContext;
import transport.EventData;

/** SQLite store of events waiting for upload, their metadata and the counts of dropped events. */
public class EventStoreImpl extends SQLiteOpenHelper implements MetricsStore {
  public final StoreConfig config;

  public EventStoreImpl(Context context, StoreConfig config) {
    super(context, "events.db", null, 1);
    this.config = config;
  }

  @Override
  public void onConfigure(SQLiteDatabase db) {
    // Needed for ON DELETE CASCADE: without it, deleting an events row leaves its event_metadata
    // rows behind.
    db.setForeignKeyConstraintsEnabled(true);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
        + " backend_name TEXT NOT NULL, priority INTEGER NOT NULL, payload BLOB)");
    db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
        + " event_id INTEGER NOT NULL REFERENCES events(_id) ON DELETE CASCADE,"
        + " name TEXT NOT NULL, value TEXT NOT NULL)");
    db.execSQL("CREATE TABLE dropped_events (log_source TEXT NOT NULL, reason TEXT NOT NULL,"
        + " events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // Any version change drops every table and recreates them, so stored events and counts are
    // lost; the table that references events is dropped first.
    db.execSQL("DROP TABLE IF EXISTS event_metadata");
    db.execSQL("DROP TABLE IF EXISTS events");
    db.execSQL("DROP TABLE IF EXISTS dropped_events");
    onCreate(db);
  }

  public SQLiteDatabase getDatabase() {
    return getWritableDatabase();
  }

  /** Writes the ids as an SQL list such as "(4,7,9)". */
  public static String toIdList(Iterable ids) {
    // Each id is parsed as a long, so a non-numeric id throws NumberFormatException before
    // reaching SQL; an empty input gives "()".
    StringBuilder list = new StringBuilder("(");
    for (Object id : ids) {
      // A length above 1 means an id is already written, so every id except the first gets a
      // leading comma.
      if (list.length() > 1) {
        list.append(',');
      }
      list.append(Long.parseLong(String.valueOf(id)));
    }
    return list.append(')').toString();
  }

  /** The oldest events of the context's backend and priority, at most limit of them. */
  public List<PersistedEvent> loadEvents(SQLiteDatabase db, EventContext context, int limit) {
    List<PersistedEvent> events = new ArrayList<>();
    // Ordered by _id ascending, so the oldest rows come first; the priority is matched by its
    // ordinal, stored as an integer.
    Cursor cursor = db.query("events", new String[]{"_id", "payload"},
        "backend_name = ? AND priority = ?",
        new String[]{context.backendName, String.valueOf(context.priority.ordinal())},
        null, null, "_id", String.valueOf(limit));
    try {
      while (cursor.moveToNext()) {
        // Metadata rows are not read here, so every loaded event carries an empty map.
        EventData data = new EventData(cursor.getBlob(1), Collections.<String, String>emptyMap());
        events.add(new PersistedEvent(cursor.getLong(0), context, data));
      }
    } finally {
      cursor.close();
    }
    return events;
  }

  @Override
  public void recordDroppedEvent(long count, DropReason reason, String key) {
    SQLiteDatabase db = getDatabase();
    // The read and the write share one exclusive transaction, so two callers cannot both add to
    // the same old count.
    db.beginTransaction();
    try {
      long previous = 0;
      Cursor cursor = db.query("dropped_events", new String[]{"events_dropped_count"},
          "log_source = ? AND reason = ?", new String[]{key, reason.name()}, null, null, null);
      try {
        // With no row yet, previous stays 0.
        if (cursor.moveToFirst()) {
          previous = cursor.getLong(0);
        }
      } finally {
        cursor.close();
      }
      ContentValues row = new ContentValues();
      row.put("log_source", key);
      row.put("reason", reason.name());
      row.put("events_dropped_count", previous + count);
      // Replacing on the (log_source, reason) key overwrites the old row; for example, a stored 3
      // plus a count of 2 is written as 5.
      db.insertWithOnConflict("dropped_events", null, row, SQLiteDatabase.CONFLICT_REPLACE);
      db.setTransactionSuccessful();
    } finally {
      // If an exception skips setTransactionSuccessful, ending the transaction rolls it back.
      db.endTransaction();
    }
  }
}
