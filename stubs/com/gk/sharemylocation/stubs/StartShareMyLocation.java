/*
 * Runs the app in Robolectric from two CSV files: contacts go into the address book with ids 1
 * upward, each location line is delivered to AddContactLocationService, then MainActivity is
 * launched and its three lists are printed.
 */
package com.gk.sharemylocation.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.gk.sharemylocation.MainActivity;
import com.gk.sharemylocation.R;
import com.gk.sharemylocation.receiver.AddContactLocationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

/**
 * STAND-IN for the Android host: starts the app in Robolectric, doing the host's part and no more.
 * It fills the address book stand-in from stubs/contacts.csv (name, number, account type), hands
 * each row of stubs/locations.csv (name, phone number, location) to AddContactLocationService as
 * the system would, launches MainActivity, answers the permission prompt with Allow and prints each
 * list's rows. Not a test: run it with mvn -q test -Dtest=StartShareMyLocation
 */
@RunWith(RobolectricTestRunner.class)
public class StartShareMyLocation
{
    @Test
    public void start() throws Exception
    {
        AddressBookProvider contacts = Robolectric.setupContentProvider(AddressBookProvider.class,
                ContactsContract.AUTHORITY);
        List<String> rows = Files.readAllLines(Paths.get("stubs/contacts.csv"));
        for (int i = 0; i < rows.size(); i++)
        {
            String[] row = rows.get(i).split(",");
            contacts.add(i + 1, row[0], row[1], row[2]);
        }

        int startId = 0;
        for (String line : Files.readAllLines(Paths.get("stubs/locations.csv")))
        {
            String[] row = line.split(",");
            Intent intent = new Intent().putExtra("name", row[0]).putExtra("phoneNumber", row[1])
                    .putExtra("location", row[2]);
            Robolectric.buildService(AddContactLocationService.class, intent).create().startCommand(0, ++startId);
            for (Looper looper : ShadowLooper.getAllLoopers())
                shadowOf(looper).idle();
        }

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null)
        {
            System.out.println("Permission prompt: " + Arrays.toString(request.requestedPermissions) + " -> Allow");
            // Grants every requested permission, where on a device the user may deny some.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            int[] grantResults = new int[request.requestedPermissions.length];
            Arrays.fill(grantResults, PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, grantResults);
        }
        print(activity, R.id.lvFriends, "Friends' locations");
        print(activity, R.id.lvContacts, "My contacts");
        print(activity, R.id.lvWhatsApp, "WhatsApp contacts");
    }

    private static void print(MainActivity activity, int listId, String heading)
    {
        ListView list = activity.findViewById(listId);
        System.out.println(heading + ":");
        for (int i = 0; i < list.getCount(); i++)
        {
            View row = list.getAdapter().getView(i, null, list);
            CheckBox tick = row.findViewById(R.id.chkAddContact);
            System.out.println("  " + (tick == null ? "" : tick.isChecked() ? "[x] " : "[ ] ")
                    + ((TextView) row.findViewById(R.id.tvName)).getText() + ", "
                    + ((TextView) row.findViewById(R.id.tvPhone)).getText());
        }
    }
}
