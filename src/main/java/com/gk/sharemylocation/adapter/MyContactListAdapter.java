/*
 * Lists phone contacts from a cursor with a checkbox on each row and records which ones the user
 * ticks. Ticked rows are kept in a map from list position to a Friend built from that row's name
 * and number, and getFriend hands out that same map. getView restores each checkbox from the map.
 * It also attaches a click listener that adds or removes the row's entry, moving the shared cursor
 * to read the row's values.
 */
package com.gk.sharemylocation.adapter;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.gk.sharemylocation.R;
import com.gk.sharemylocation.data.Friend;

import java.util.HashMap;

/**
 * The Class MyContactListAdapter. For store my contact list item
 */
public class MyContactListAdapter extends BaseAdapter
{
    /**
     * Members variable which holds the contact rows and the selected friends
     */
    private Context mContext;
    private Cursor mCursorPeoples;
    /**
     * The key is the row position in the cursor, and an entry exists exactly while that row's box
     * is ticked. For example, ticking position 3 stores 3 -> Friend(name, number), and unticking
     * it removes key 3.
     */
    private final HashMap<Integer, Friend> listFriend = new HashMap<Integer, Friend>();
    private final int nameIndex;
    private final int numberIndex;

    /**
     * Instantiates a new contact list adapter.
     * 
     * @param context
     *            the application context
     * @param mCursor
     *            the cursor over the phone contacts
     */
    public MyContactListAdapter(Context context, Cursor mCursor)
    {
        mContext = context;
        this.mCursorPeoples = mCursor;
        nameIndex = mCursorPeoples.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
        numberIndex = mCursorPeoples.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA);
    }

    /**
     * @return the listFriend
     */
    public HashMap<Integer, Friend> getFriend()
    {
        // Callers receive the live map, not a copy. Later ticks show up in it, and changes made
        // through it change which boxes getView shows as ticked.
        return listFriend;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolderUser holderUser;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.contact_list_item, null);
            holderUser = new ViewHolderUser();
            convertView.setTag(holderUser);
        }
        else
        {
            holderUser = (ViewHolderUser) convertView.getTag();
        }
        holderUser.tvName = convertView.findViewById(R.id.tvName);
        holderUser.tvPhone = convertView.findViewById(R.id.tvPhone);
        holderUser.chkAddContact = convertView.findViewById(R.id.chkAddContact);
        // The listener reads the position from this tag at click time, so the tag must be
        // rewritten each time a recycled row is bound to a new position.
        holderUser.chkAddContact.setTag(position);

        Cursor curPeoples = (Cursor) getItem(position);
        // setChecked does not fire the OnClickListener, so restoring the state from the map here
        // cannot add or remove entries.
        if (listFriend.containsKey(position))
        {
            holderUser.chkAddContact.setChecked(true);
        }
        else
        {
            holderUser.chkAddContact.setChecked(false);
        }
        holderUser.tvName.setText(curPeoples.getString(nameIndex));
        holderUser.tvPhone.setText(curPeoples.getString(numberIndex));
        holderUser.chkAddContact.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                CheckBox chkAddContact = (CheckBox) v;
                Integer _pos = (Integer) chkAddContact.getTag();
                // The click moves the shared cursor away from whatever row getView last placed it
                // on; each getView call moves it again through getItem before reading.
                mCursorPeoples.moveToPosition(_pos);
                String name = mCursorPeoples.getString(nameIndex);
                String phoneNumber = mCursorPeoples.getString(numberIndex);
                // By the time onClick runs, the click has already toggled the box, so isChecked
                // gives the new state.
                if (chkAddContact.isChecked())
                {
                    listFriend.put(_pos, new Friend(name, phoneNumber));
                }
                else
                {
                    listFriend.remove(_pos);
                }
            }
        });
        return convertView;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
    public int getCount()
    {
        return mCursorPeoples.getCount();
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
    public Object getItem(int position)
    {
        mCursorPeoples.moveToPosition(position);
        return mCursorPeoples;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getItemId(int)
     */
    public long getItemId(int position)
    {
        return 0;
    }

    /**
     * The Class ViewHolderUser
     */
    public class ViewHolderUser
    {
        public TextView tvName;
        public TextView tvPhone;
        public CheckBox chkAddContact;
    }
}
