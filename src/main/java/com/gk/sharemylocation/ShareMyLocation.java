package com.gk.sharemylocation;

import android.app.Application;

/**
 * The Class ShareMyLocation. The application, reachable from classes that have no context of their
 * own.
 */
public class ShareMyLocation extends Application
{
    /**
     * The running application, set once it is created.
     */
    private static ShareMyLocation instance;

    /**
     * Gets the instance.
     * 
     * @return the running ShareMyLocation application
     */
    public static ShareMyLocation getInstance()
    {
        return instance;
    }

    /*
     * (non-Javadoc)
     * @see android.app.Application#onCreate()
     */
    @Override
    public void onCreate()
    {
        super.onCreate();
        instance = this;
    }
}
