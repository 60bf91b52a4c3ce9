package com.gk.sharemylocation.database;

import android.database.Cursor;
import android.database.CursorWrapper;
import android.database.SQLException;

/**
 * The Class ShareMyLocationDBManager
 */
public class ShareMyLocationDBManager
{

    /**
     * Add new location entry into SQLite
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
        // Each call pairs open() with close() so the shared open count ends where it started.
        ShareMyLocationDB.getInstance().open();
        boolean IsAdded = ShareMyLocationDB.getInstance().AddUpdateLocation(name, phoneNumber, location);
        ShareMyLocationDB.getInstance().close();
        return IsAdded;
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
        // Same open/close pairing; a delete that matches no row returns false.
        ShareMyLocationDB.getInstance().open();
        boolean IsDeleted = ShareMyLocationDB.getInstance().DeleteLocation(_id);
        ShareMyLocationDB.getInstance().close();
        return IsDeleted;
    }

    /**
     * Get all location of Contact list
     * 
     * @return the Cursor object for locations
     * @throws SQLException
     */
    public Cursor FetchAllLocations() throws SQLException
    {
        ShareMyLocationDB.getInstance().open();
        // Rows are ordered by name and the cursor comes back on its first row when not empty.
        return new OpenDBCursor(ShareMyLocationDB.getInstance().FetchAllLocations());
    }

    /**
     * Get contact location by Id.
     * 
     * @return the Cursor object for location
     * @throws SQLException
     */
    public Cursor FetchLocationbyID(long _id) throws SQLException
    {
        ShareMyLocationDB.getInstance().open();
        // Only the location column is returned, for at most the row with this id.
        return new OpenDBCursor(ShareMyLocationDB.getInstance().FetchLocationbyID(_id));
    }

    /**
     * Cursor that keeps the database open while it is read; closing it makes the close() that
     * pairs with the fetch's open()
     */
    private static class OpenDBCursor extends CursorWrapper
    {
        public OpenDBCursor(Cursor cursor)
        {
            super(cursor);
        }

        @Override
        public void close()
        {
            if (!isClosed())
            {
                super.close();
                ShareMyLocationDB.getInstance().close();
            }
        }
    }
}
