/*
 * Robolectric test that AddContactLocationService keeps one location row per phone number,
 * replacing it on each new location and storing nothing when the location extra is missing.
 */
package com.gk.sharemylocation.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import com.gk.sharemylocation.database.ShareMyLocationDBManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AddContactLocationServiceTest
{
    /** Starts the service as the system does and waits for its worker thread to handle the intent. */
    private static void start(String name, String phoneNumber, String location)
    {
        Intent intent = new Intent().putExtra("name", name).putExtra("phoneNumber", phoneNumber);
        // A null location leaves the extra out altogether.
        if (location != null)
            intent.putExtra("location", location);
        // Created and started with flags 0 and start id 1, as the system would.
        Robolectric.buildService(AddContactLocationService.class, intent).create().startCommand(0, 1);
        // Idling every looper lets the worker thread handle the intent before the caller checks
        // the database.
        for (Looper looper : ShadowLooper.getAllLoopers())
            shadowOf(looper).idle();
    }

    /** The locations stored for a phone number, one per row. */
    private static String rowsFor(String phoneNumber)
    {
        StringBuilder locations = new StringBuilder();
        Cursor cursor = new ShareMyLocationDBManager().FetchAllLocations();
        for (cursor.moveToPosition(-1); cursor.moveToNext();)
            if (phoneNumber.equals(cursor.getString(cursor.getColumnIndex("phone_number"))))
                locations.append('[').append(cursor.getString(cursor.getColumnIndex("location"))).append(']');
        return locations.toString();
    }

    @Test
    public void storesThenUpdatesOneRowPerNumberAndSkipsMissingLocation()
    {
        start("Ana", "+1 555 0101", "40.1 -3.2");
        assertEquals("[40.1 -3.2]", rowsFor("+1 555 0101"));
        start("Ana", "+1 555 0101", "41.0 -3.0");
        assertEquals("[41.0 -3.0]", rowsFor("+1 555 0101"));
        // With no location the stored row is kept as it was.
        start("Ana", "+1 555 0101", null);
        assertEquals("[41.0 -3.0]", rowsFor("+1 555 0101"));
        start("Bob", "+1 555 0102", null);
        assertEquals("", rowsFor("+1 555 0102"));
    }
}
