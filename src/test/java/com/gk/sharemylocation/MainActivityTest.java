/*
 * Robolectric tests of MainActivity's three lists and of its permission flow. Each test first
 * fills an in-memory address book through the provider registered for the contacts authority. It
 * then launches the activity and reads each list back by building every row view through its
 * adapter, so the assertions see the text a user would. Launching with READ_CONTACTS already
 * granted sends onCreate straight to loading the contacts; leaving it out makes the activity ask
 * instead.
 */
package com.gk.sharemylocation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.gk.sharemylocation.adapter.MyContactListAdapter;
import com.gk.sharemylocation.database.ShareMyLocationDBManager;
import com.gk.sharemylocation.stubs.AddressBookProvider;
import com.gk.sharemylocation.utility.PermissionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    private final Application application = RuntimeEnvironment.getApplication();

    @Before
    public void fillAddressBook()
    {
        AddressBookProvider contacts = Robolectric.setupContentProvider(AddressBookProvider.class,
                ContactsContract.AUTHORITY);
        // Zoe is stored before Abe and one row belongs to another account, so the expected order
        // and filtering can only come from the activity's queries and sort.
        String[][] rows = { { "Zoe", "+1 555 0401", "com.whatsapp" }, { "Bea", "+1 555 0402", "com.google" },
                { "Abe", "+1 555 0403", "com.whatsapp" } };
        for (int i = 0; i < rows.length; i++)
            contacts.add(i + 1, rows[i][0], rows[i][1], rows[i][2]);
    }

    /** What a list shows, one "name phone" line a row, as its adapter binds them. */
    private static List<String> shown(MainActivity activity, int listId)
    {
        ListView list = activity.findViewById(listId);
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getCount(); i++)
        {
            // A null convert view makes the adapter build a fresh row each time.
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.tvName)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tvPhone)).getText());
        }
        return rows;
    }

    private MainActivity launchWithContactsAllowed()
    {
        // Granted before setup so onCreate loads the contacts without a prompt.
        shadowOf(application).grantPermissions(Manifest.permission.READ_CONTACTS);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void friendsListShowsEveryStoredFriendByName()
    {
        ShareMyLocationDBManager manager = new ShareMyLocationDBManager();
        manager.AddUpdateLocation("Yara", "+1 555 0501", "1 1");
        manager.AddUpdateLocation("Ben", "+1 555 0502", "2 2");
        List<String> friends = shown(launchWithContactsAllowed(), R.id.lvFriends);
        // Every stored row gets exactly one list row.
        assertEquals(manager.FetchAllLocations().getCount(), friends.size());
        List<String> sorted = new ArrayList<String>(friends);
        Collections.sort(sorted);
        // The rows must already be in ascending text order: Ben shows before Yara though added
        // after.
        assertEquals(sorted, friends);
        assertTrue(friends.contains("Yara +1 555 0501") && friends.contains("Ben +1 555 0502"));
        // A cursor fetched before a later insert sees the new row once requeried, its count
        // growing from the list's size by one.
        Cursor all = manager.FetchAllLocations();
        manager.AddUpdateLocation("Cy", "+1 555 0503", "3 3");
        assertTrue(all.requery());
        assertEquals(friends.size() + 1, all.getCount());
    }

    @Test
    public void contactsListShowsContactsByNameAndTickingPicksAFriend()
    {
        MainActivity activity = launchWithContactsAllowed();
        // All three contacts whatever their account, ordered by name.
        assertEquals(List.of("Abe +1 555 0403", "Bea +1 555 0402", "Zoe +1 555 0401"),
                shown(activity, R.id.lvContacts));
        ListView list = activity.findViewById(R.id.lvContacts);
        MyContactListAdapter adapter = (MyContactListAdapter) list.getAdapter();
        // The checkbox of position 1, Bea's row.
        CheckBox tick = adapter.getView(1, null, list).findViewById(R.id.chkAddContact);
        tick.performClick();
        // The picked friend is read back under the same position, 1.
        assertEquals("Bea", adapter.getFriend().get(1).getName());
        assertEquals("+1 555 0402", adapter.getFriend().get(1).getPhoneNumber());
        tick.performClick();
        // A second click unticks the box and removes the pick.
        assertTrue(adapter.getFriend().isEmpty());
    }

    @Test
    public void whatsAppListShowsOnlyWhatsAppContactsSorted()
    {
        // Bea's com.google row is left out, and Abe comes before Zoe.
        assertEquals(List.of("Abe +1 555 0403", "Zoe +1 555 0401"),
                shown(launchWithContactsAllowed(), R.id.lvWhatsApp));
    }

    @Test
    public void asksOnceForTheShareSetAndLoadsContactsOnlyWhenGranted()
    {
        // No permission granted, so setup makes the activity ask.
        MainActivity denied = Robolectric.buildActivity(MainActivity.class).setup().get();
        PermissionsRequest request = shadowOf(denied).getLastRequestedPermission();
        assertEquals(PermissionManager.RESULT_PERMISSION_SHARE_MY_LOCATION, request.requestCode);
        assertArrayEquals(new String[] { Manifest.permission.READ_CONTACTS, Manifest.permission.RECEIVE_SMS,
                Manifest.permission.SEND_SMS, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION }, request.requestedPermissions);
        int[] answers = new int[request.requestedPermissions.length];
        Arrays.fill(answers, PackageManager.PERMISSION_DENIED);
        // All answers denied: the contact lists stay without rows, yet the friends list still has
        // its adapter.
        denied.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, answers);
        assertEquals(0, ((ListView) denied.findViewById(R.id.lvContacts)).getCount());
        assertEquals(0, ((ListView) denied.findViewById(R.id.lvWhatsApp)).getCount());
        assertNotNull(((ListView) denied.findViewById(R.id.lvFriends)).getAdapter());

        MainActivity granted = Robolectric.buildActivity(MainActivity.class).setup().get();
        request = shadowOf(granted).getLastRequestedPermission();
        // The grants are made in the application too, since the activity checks the permission
        // itself instead of reading the answers array.
        shadowOf(application).grantPermissions(request.requestedPermissions);
        Arrays.fill(answers, PackageManager.PERMISSION_GRANTED);
        granted.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, answers);
        assertEquals(3, ((ListView) granted.findViewById(R.id.lvContacts)).getCount());
        assertEquals(2, ((ListView) granted.findViewById(R.id.lvWhatsApp)).getCount());
    }
}
