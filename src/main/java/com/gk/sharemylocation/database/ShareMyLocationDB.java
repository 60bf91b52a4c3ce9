package com.gk.sharemylocation.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.gk.sharemylocation.ShareMyLocation;

/**
 * The Class ShareMyLocationDB
 */
public class ShareMyLocationDB
{
    private static final String CONTACTS_LOCATION_TABLE_NAME = "ContactsLocationList";
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "ShareMyLocationDB.db";
    /**
     * Built lazily from the application context, which lives as long as the process.
     */
    private static ShareMyLocationDB instance;
    private SQLiteOpenHelper helper;
    private SQLiteDatabase mDb;
    /**
     * Number of open() calls not yet matched by close(); the database is shut only when it reaches
     * zero.
     */
    private int openCount = 0;

    /**
     * Instantiates a new ShareMyLocationDB.
     * 
     * @param context
     *            the application context
     */
    private ShareMyLocationDB(Context context)
    {
        this.helper = new AutoSMSReplyDBHelper(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Gets the instance.
     * 
     * @return the ShareMyLocationDB instance
     */
    public static ShareMyLocationDB getInstance()
    {
        if (instance == null)
        {
            instance = new ShareMyLocationDB(ShareMyLocation.getInstance().getApplicationContext());
        }
        return instance;
    }

    /**
     * Open the SQLite database.
     */
    public synchronized void open()
    {
        // Reuses the handle while open; a fresh one is fetched after helper.close() has closed it.
        if (mDb == null || !mDb.isOpen())
        {
            mDb = helper.getWritableDatabase();
        }
        openCount++;
    }

    /**
     * Close the SQLite database.
     */
    public synchronized void close()
    {
        // Extra close() calls are clamped at zero rather than making the count negative.
        openCount--;
        if (openCount <= 0)
        {
            openCount = 0;
            helper.close();
        }

    }

    /**
     * Creates SQLite tables.
     * 
     * @param db
     *            the DB object.
     */
    private void CreateContactsLocationTable(SQLiteDatabase db)
    {
        try
        {
            // If the create statement fails, the error is only logged and endTransaction rolls it
            // back without a success mark.
            db.beginTransaction();
            // Column names must match ShareMyLocationTables; location is NOT NULL, so a row with a
            // null location is rejected.
            db.execSQL("create table " + CONTACTS_LOCATION_TABLE_NAME
                    + "(_id integer primary key, location text not null, phone_number text, name text);");
            db.setTransactionSuccessful();
        }
        catch (Exception e)
        {
            Log.e("Error in transaction", e.toString());
        }
        finally
        {
            db.endTransaction();
        }
    }

    /**
     * Add new location entry into SQLite, or update the existing one for the phone number
     * 
     * @param name
     *            the user name
     * @param phoneNumber
     *            the phone number
     * @param location
     *            the location
     * @return the boolean
     */
    public boolean AddUpdateLocation(String name, String phoneNumber, String location)
    {
        boolean isAdded = false;
        ContentValues initialValues = new ContentValues();
        initialValues.put(ShareMyLocationTables.ContactsLocationList.PHONE_NUMBER, phoneNumber);
        initialValues.put(ShareMyLocationTables.ContactsLocationList.NAME, name);
        initialValues.put(ShareMyLocationTables.ContactsLocationList.LOCATION, location);
        // Callers must call open() first, because this uses mDb directly.
        if (UserLocationExists(phoneNumber))
        {
            // LIKE compares ASCII letters case-insensitively and treats % and _ in the number as
            // wildcards, so more than one row may be updated. A null location breaks NOT NULL; like
            // insert below, that row is then left as it was and nothing is reported as updated.
            if (mDb.updateWithOnConflict(CONTACTS_LOCATION_TABLE_NAME, initialValues,
                    ShareMyLocationTables.ContactsLocationList.PHONE_NUMBER + " like ?", new String[]
                    { phoneNumber }, SQLiteDatabase.CONFLICT_IGNORE) > 0)
                isAdded = true;
        }
        else
        {
            // insert returns -1 on failure and row ids start at 1, so any positive result means a
            // row was added.
            if (mDb.insert(CONTACTS_LOCATION_TABLE_NAME, null, initialValues) > 0)
                isAdded = true;
        }
        return isAdded;
    }

    /**
     * Delete contact location into SQLite
     * 
     * @param _id
     *            the contact location id
     * @return the boolean delete status
     */
    public boolean DeleteLocation(long _id)
    {
        // The id is a long, so the concatenated condition holds only a number; true when at least
        // one row was deleted.
        return mDb.delete(CONTACTS_LOCATION_TABLE_NAME, ShareMyLocationTables.ContactsLocationList._ID + "=" + _id,
                null) > 0;
    }

    /**
     * Get all location of Contact list
     * 
     * @return the Cursor object for locations
     * @throws SQLException
     */
    public Cursor FetchAllLocations() throws SQLException
    {
        Cursor mCursor = mDb.query(CONTACTS_LOCATION_TABLE_NAME, new String[]
        { ShareMyLocationTables.ContactsLocationList._ID, ShareMyLocationTables.ContactsLocationList.PHONE_NUMBER,
                ShareMyLocationTables.ContactsLocationList.NAME, ShareMyLocationTables.ContactsLocationList.LOCATION },
                null, null, null, null, ShareMyLocationTables.ContactsLocationList.NAME);
        // Leaves the cursor on its first row when there is one; an empty result stays before the
        // first row.
        if (mCursor != null && mCursor.getCount() > 0)
            mCursor.moveToNext();
        return mCursor;
    }

    /**
     * check user location exists or not
     * 
     * @param phoneNumber
     *            the phone number.
     * @return the result status.
     * @throws SQLException
     */
    public Boolean UserLocationExists(String phoneNumber) throws SQLException
    {
        boolean isUserLocationExists = false;
        // Only the row count matters here, so just _id is selected.
        Cursor mCursor = mDb.query(CONTACTS_LOCATION_TABLE_NAME, new String[]
        { ShareMyLocationTables.ContactsLocationList._ID },
                ShareMyLocationTables.ContactsLocationList.PHONE_NUMBER + " like ?", new String[]
                { phoneNumber }, null,
                null, ShareMyLocationTables.ContactsLocationList.NAME);
        if (mCursor == null || mCursor.getCount() <= 0)
            isUserLocationExists = false;
        else
        {
            isUserLocationExists = true;
        }
        if (mCursor != null)
            mCursor.close();
        return isUserLocationExists;
    }

    /**
     * Get contact location by Id.
     * 
     * @return the Cursor object for location
     * @throws SQLException
     */
    public Cursor FetchLocationbyID(long _id) throws SQLException
    {
        Cursor mCursor = mDb.query(true, CONTACTS_LOCATION_TABLE_NAME,
                new String[]
                { ShareMyLocationTables.ContactsLocationList.LOCATION }, ShareMyLocationTables.ContactsLocationList._ID
                        + "=" + _id, null, null, null, null, null);

        // On an empty result the cursor stays before the first row and must not be read.
        if (mCursor != null && mCursor.getCount() > 0)
            mCursor.moveToFirst();
        return mCursor;
    }

    /**
     * The Class for database helper
     */
    private class AutoSMSReplyDBHelper extends SQLiteOpenHelper
    {
        /**
         * Instantiates a new AutoSMSReplyDBHelper.
         * 
         * @param context
         *            the application context.
         * @param name
         *            the SQLite database name.
         * @param factory
         *            the SQLite CursorFactory.
         * @param version
         *            the SQLite database version.
         */
        public AutoSMSReplyDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version)
        {
            super(context, name, factory, version);
        }

        /*
         * (non-Javadoc)
         * @see android.database.sqlite.SQLiteOpenHelper#onCreate(android.database.sqlite.SQLiteDatabase)
         */
        @Override
        public void onCreate(SQLiteDatabase db)
        {
            // SQLiteOpenHelper calls this only when the database file does not yet exist.
            CreateContactsLocationTable(db);
        }

        /*
         * (non-Javadoc)
         * @see
         * android.database.sqlite.SQLiteOpenHelper#onUpgrade(android.database
         * .sqlite.SQLiteDatabase, int, int)
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
        {
        }
    }
}
