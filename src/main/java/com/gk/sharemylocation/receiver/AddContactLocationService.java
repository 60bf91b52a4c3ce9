/*
 * Background worker that reads a name, phone number and location string from each incoming
 * Intent's extras and passes them to ShareMyLocationDBManager.AddUpdateLocation, one Intent at a
 * time.
 */
package com.gk.sharemylocation.receiver;

import android.app.IntentService;
import android.content.Intent;

import com.gk.sharemylocation.database.ShareMyLocationDBManager;

public class AddContactLocationService extends IntentService {
    public AddContactLocationService() {
        super("com.gk.sharemylocation.receiver.AddContactLocationService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // An extra that is missing comes back as null and is passed on unchanged.
        String name = intent.getStringExtra("name");
        String phoneNumber = intent.getStringExtra("phoneNumber");
        String myLocation = intent.getStringExtra("location");

        ShareMyLocationDBManager shareMyLocationDBManager = new ShareMyLocationDBManager();
        shareMyLocationDBManager.AddUpdateLocation(name, phoneNumber, myLocation);
    }
}
