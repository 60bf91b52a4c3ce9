/*
 * Fills three lists: locations stored in the app's database, all phone contacts by name, and
 * contacts of the com.whatsapp account type. The friends list is set in onCreate whatever the
 * permissions. The two contact lists are filled by LoadContacts only once READ_CONTACTS is held,
 * either at once in onCreate or after the prompt is answered in onRequestPermissionsResult.
 */
package com.gk.sharemylocation;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.widget.ListView;

import com.gk.sharemylocation.adapter.FriendsLocationListAdapter;
import com.gk.sharemylocation.adapter.MyContactListAdapter;
import com.gk.sharemylocation.adapter.WhatsAppContactListAdapter;
import com.gk.sharemylocation.data.WhatsAppContacts;
import com.gk.sharemylocation.database.ShareMyLocationDBManager;
import com.gk.sharemylocation.utility.PermissionManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Class MainActivity. Shows friends' locations, my contacts to pick from and WhatsApp contacts
 */
public class MainActivity extends Activity
{
    /*
     * (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ((ListView) findViewById(R.id.lvFriends)).setAdapter(new FriendsLocationListAdapter(this,
                new ShareMyLocationDBManager().FetchAllLocations()));
        // Only READ_CONTACTS decides this branch, though the request made otherwise covers the
        // whole share set; the tests expect five permissions, contacts first.
        if (PermissionManager.hasReadContactsPermissions(this))
        {
            LoadContacts();
        }
        else
        {
            PermissionManager.requestShareMyLocationPermissions(this);
        }
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onRequestPermissionsResult(int, java.lang.String[], int[])
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // The grantResults array is not read: the permission is checked again, so the contacts
        // load only if READ_CONTACTS is really held now, whatever else was denied.
        if (requestCode == PermissionManager.RESULT_PERMISSION_SHARE_MY_LOCATION
                && PermissionManager.hasReadContactsPermissions(this))
        {
            LoadContacts();
        }
    }

    /**
     * Load my contacts and WhatsApp contacts from the phone's contacts
     */
    private void LoadContacts()
    {
        // All phone rows of every account, ordered by DISPLAY_NAME in the query itself, so the
        // adapter gets them already sorted.
        Cursor mCursorContacts = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]
                { ContactsContract.CommonDataKinds.Phone._ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.DATA },
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
        ((ListView) findViewById(R.id.lvContacts)).setAdapter(new MyContactListAdapter(this, mCursorContacts));

        List<WhatsAppContacts> listWhatsAppContacts = new ArrayList<WhatsAppContacts>();
        // Same table filtered to the com.whatsapp account type and left unsorted; the projection
        // order matters because the loop reads columns by index.
        Cursor mCursorWhatsApp = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]
                { ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.DATA },
                ContactsContract.RawContacts.ACCOUNT_TYPE + " = ?", new String[]
                { "com.whatsapp" }, null);
        while (mCursorWhatsApp.moveToNext())
        {
            // Index 1 is the display name and 2 the number; index 0, the contact id, goes in
            // through the setter.
            WhatsAppContacts whatsAppContact = new WhatsAppContacts(mCursorWhatsApp.getString(1),
                    mCursorWhatsApp.getString(2));
            whatsAppContact.setContactID(mCursorWhatsApp.getString(0));
            listWhatsAppContacts.add(whatsAppContact);
        }
        mCursorWhatsApp.close();
        // Sorts by WhatsAppContacts' own ordering; the tests expect Abe before Zoe although Zoe is
        // read first.
        Collections.sort(listWhatsAppContacts);
        ((ListView) findViewById(R.id.lvWhatsApp)).setAdapter(new WhatsAppContactListAdapter(this,
                listWhatsAppContacts));
    }
}
