package com.gk.sharemylocation.stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * STAND-IN for the device's address book (ContactsContract.AUTHORITY), which Robolectric does not
 * have. One in-memory SQLite table of phone rows with the columns that the app's queries use;
 * query answers with the given projection, selection, arguments and order, insert fills it.
 */
public class AddressBookProvider extends ContentProvider
{
    private SQLiteDatabase mDb;

    @Override
    public boolean onCreate()
    {
        mDb = new SQLiteOpenHelper(getContext(), null, null, 1)
        {
            @Override
            public void onCreate(SQLiteDatabase db)
            {
                db.execSQL("create table phones (_id integer primary key, contact_id integer, display_name text,"
                        + " data1 text, account_type text)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
            {
            }
        }.getWritableDatabase();
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        return mDb.query("phones", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        return ContentUris.withAppendedId(uri, mDb.insert("phones", null, values));
    }

    /**
     * Adds one phone row through insert, as the phone's contacts app would.
     */
    public void add(long contactId, String name, String number, String accountType)
    {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.CommonDataKinds.Phone.CONTACT_ID, contactId);
        values.put(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, name);
        values.put(ContactsContract.CommonDataKinds.Phone.DATA, number);
        values.put(ContactsContract.RawContacts.ACCOUNT_TYPE, accountType);
        insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, values);
    }

    @Override
    public String getType(Uri uri)
    {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        return 0;
    }
}
