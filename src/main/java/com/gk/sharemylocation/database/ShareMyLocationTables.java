package com.gk.sharemylocation.database;

import android.provider.BaseColumns;

/**
 * The Class ShareMyLocationTables.
 */
public final class ShareMyLocationTables
{
    /**
     * Instantiates tables.
     */
    private ShareMyLocationTables()
    {
    }

    /**
     * The Inner Class for ShareMyLocation table fields.
     */
    public static final class ContactsLocationList implements BaseColumns
    {
        /**
         * Instantiates a new ContactsLocationList.
         */
        private ContactsLocationList()
        {
        }

        /**
         * The PHONE_NUMBER Column for phone number.
         */
        public static final String PHONE_NUMBER = "phone_number";
        /**
         * The NAME Column for contact name.
         */
        public static final String NAME = "name";
        /**
         * The LOCATION Column for location.
         */
        public static final String LOCATION = "location";
    }
}
