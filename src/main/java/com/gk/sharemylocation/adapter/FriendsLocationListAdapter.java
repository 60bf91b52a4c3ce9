/*
 * Shows rows of stored friend locations as list items with a name and a phone number, reading them
 * straight from the one cursor the adapter is given. Column positions are looked up once in the
 * constructor. getView then fetches each row through getItem, which moves that shared cursor to
 * the row before its values are read, so every read has to follow the move.
 */
package com.gk.sharemylocation.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gk.sharemylocation.R;
import com.gk.sharemylocation.database.ShareMyLocationTables;

/**
 * The Class FriendsLocationListAdapter. For store Friends location list item
 */
public class FriendsLocationListAdapter extends BaseAdapter
{
    /**
     * Members variable which holds the friends location rows
     */
    private Context mContext;
    private Cursor mCursorPeoples;
    private final int nameIndex;
    private final int numberIndex;
    @SuppressWarnings ("unused")
    private final int locationIndex;

    /**
     * Instantiates a new friends location list adapter.
     * 
     * @param context
     *            the application context
     * @param mCursor
     *            the cursor over the stored friend locations
     */
    public FriendsLocationListAdapter(Context context, Cursor mCursor)
    {
        mContext = context;
        this.mCursorPeoples = mCursor;
        // getColumnIndex gives -1 for a column the cursor lacks, and a later getString with -1
        // would fail, so the cursor must carry the name and phone columns.
        nameIndex = mCursorPeoples.getColumnIndex(ShareMyLocationTables.ContactsLocationList.NAME);
        numberIndex = mCursorPeoples.getColumnIndex(ShareMyLocationTables.ContactsLocationList.PHONE_NUMBER);
        locationIndex = mCursorPeoples.getColumnIndex(ShareMyLocationTables.ContactsLocationList.LOCATION);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolderUser holderUser;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // A recycled row already carries its holder as its tag; only a freshly inflated row needs
        // a new one.
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.friend_location_list_item, null);
            holderUser = new ViewHolderUser();
            convertView.setTag(holderUser);
        }
        else
        {
            holderUser = (ViewHolderUser) convertView.getTag();
        }
        holderUser.tvName = convertView.findViewById(R.id.tvName);
        holderUser.tvPhone = convertView.findViewById(R.id.tvPhone);
        // The object returned is the shared cursor itself, now placed on this position, so the two
        // reads below take this row's values.
        Cursor curPeoples = (Cursor) getItem(position);
        holderUser.tvName.setText(curPeoples.getString(nameIndex));
        holderUser.tvPhone.setText(curPeoples.getString(numberIndex));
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
        // Every position hands back the same cursor object, which reflects the requested row only
        // until the cursor is moved again.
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
    }
}
