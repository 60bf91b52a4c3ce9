package com.gk.sharemylocation.data;

/**
 * The class Friend.
 * 
 * For a contact picked to share my location with
 */
public class Friend
{
    /**
     * Members variable which holds the Friend information
     */
    private String Name;
    private String PhoneNumber;

    /**
     * Instantiates a new Friend object
     * 
     * @param Name
     *            the contact name
     * @param PhoneNumber
     *            the contact phone number.
     */
    public Friend(String Name, String PhoneNumber)
    {
        this.Name = Name;
        this.PhoneNumber = PhoneNumber;
    }

    /**
     * Gets the Friend Name.
     * 
     * @return the contact Name
     */
    public String getName()
    {
        return Name;
    }

    /**
     * Gets the Friend PhoneNumber.
     * 
     * @return the contact PhoneNumber
     */
    public String getPhoneNumber()
    {
        return PhoneNumber;
    }
}
