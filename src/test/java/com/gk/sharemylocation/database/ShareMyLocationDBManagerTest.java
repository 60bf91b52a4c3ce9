/*
 * Robolectric tests of fetching and deleting one stored location by its row id; rows are added
 * through AddUpdateLocation and their ids found by scanning all rows for the phone number.
 */
package com.gk.sharemylocation.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareMyLocationDBManagerTest
{
    private final ShareMyLocationDBManager manager = new ShareMyLocationDBManager();

    /** Stores a location and gives the id of its row. */
    private long add(String name, String phoneNumber, String location)
    {
        assertTrue(manager.AddUpdateLocation(name, phoneNumber, location));
        Cursor cursor = manager.FetchAllLocations();
        // Rewinding before the loop makes moveToNext start at the first row.
        for (cursor.moveToPosition(-1); cursor.moveToNext();)
            if (phoneNumber.equals(cursor.getString(cursor.getColumnIndex("phone_number"))))
                return cursor.getLong(cursor.getColumnIndex("_id"));
        throw new AssertionError("no row for " + phoneNumber);
    }

    @Test
    public void fetchLocationByIdGivesThatRowsLocationAndNothingForAnUnknownId()
    {
        long id = add("Carla", "+1 555 0201", "48.85 2.35");
        add("Dan", "+1 555 0202", "35.68 139.69");
        // The single column of the result is the location text.
        Cursor cursor = manager.FetchLocationbyID(id);
        assertEquals(1, cursor.getCount());
        assertEquals("48.85 2.35", cursor.getString(0));
        // Storing the same number again updates that row, and the already-open cursor shows the
        // new location after requery.
        add("Carla", "+1 555 0201", "48.86 2.36");
        assertTrue(cursor.requery() && cursor.moveToFirst());
        assertEquals("48.86 2.36", cursor.getString(0));
        // An id no row has gives an empty cursor.
        assertEquals(0, manager.FetchLocationbyID(-1).getCount());
    }

    @Test
    public void deleteLocationRemovesTheRowAndIsFalseForAnUnknownId()
    {
        long id = add("Eve", "+1 555 0301", "59.33 18.07");
        assertTrue(manager.DeleteLocation(id));
        assertEquals(0, manager.FetchLocationbyID(id).getCount());
        // A second delete of the same id finds nothing and gives false.
        assertFalse(manager.DeleteLocation(id));
    }
}
