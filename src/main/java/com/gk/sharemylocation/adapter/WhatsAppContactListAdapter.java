/*
 * Shows a list of contacts held in memory, each row with a name and a phone number. The
 * constructor also builds an index from each upper-cased first letter of a name to a position in
 * the list. From that index it makes a sorted array of the letters. getView reads rows straight
 * from the list through getItem.
 */
package com.gk.sharemylocation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gk.sharemylocation.R;
import com.gk.sharemylocation.data.WhatsAppContacts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The Class WhatsAppContactListAdapter. For store WhatsApp contact list item
 */
public class WhatsAppContactListAdapter extends BaseAdapter
{
    /**
     * Members variable which holds the WhatsApp contacts and their section index
     */
    private Context mContext;
    private List<WhatsAppContacts> mArrayListPeoples;

    /**
     * Maps a letter to the position of the last contact whose name starts with it, since a later
     * put for the same key replaces the earlier value.
     */
    private HashMap<String, Integer> mapIndex;
    private String[] sections;

    /**
     * Instantiates a new WhatsApp contact list adapter.
     * 
     * @param context
     *            the application context
     * @param mArrayList
     *            the WhatsApp contacts
     */
    public WhatsAppContactListAdapter(Context context, List<WhatsAppContacts> mArrayList)
    {
        mContext = context;
        this.mArrayListPeoples = mArrayList;
        mapIndex = new LinkedHashMap<String, Integer>();

        for (int x = 0; x < mArrayListPeoples.size(); x++)
        {
            // Each name must be non-empty, as substring(0, 1) throws on an empty string. For
            // example, names Ann, Bob, amy give A -> 2 and B -> 1, because amy upper-cases to A
            // and overwrites position 0.
            String ch = mArrayListPeoples.get(x).getName().substring(0, 1);
            // Locale.US keeps the upper-casing the same whatever the device language.
            ch = ch.toUpperCase(Locale.US);

            // HashMap will prevent duplicates
            mapIndex.put(ch, x);
        }

        Set<String> sectionLetters = mapIndex.keySet();

        // create a list from the set to sort
        ArrayList<String> sectionList = new ArrayList<String>(sectionLetters);

        // Sorting uses String's natural char-code order, so the LinkedHashMap's insertion order
        // does not carry into sections; the example above gives A, B.
        Collections.sort(sectionList);

        sections = new String[sectionList.size()];

        sectionList.toArray(sections);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolderUser holderUser;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.whatsapp_contact_list_item, null);
            holderUser = new ViewHolderUser();
            convertView.setTag(holderUser);
        }
        else
        {
            holderUser = (ViewHolderUser) convertView.getTag();
        }
        holderUser.tvName = convertView.findViewById(R.id.tvName);
        holderUser.tvPhone = convertView.findViewById(R.id.tvPhone);

        WhatsAppContacts people = (WhatsAppContacts) getItem(position);
        holderUser.tvName.setText(people.getName());
        holderUser.tvPhone.setText(people.getPhoneNo());
        return convertView;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
    public int getCount()
    {
        return mArrayListPeoples.size();
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
    public Object getItem(int position)
    {
        // Unlike the cursor-based adapters, each position returns its own contact object from the
        // list.
        return mArrayListPeoples.get(position);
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
