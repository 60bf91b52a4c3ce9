package com.gk.sharemylocation.data;

/**
 * The class WhatsAppContacts.
 * 
 * For WhatsApp contact entity
 * 
 * 
 */
public class WhatsAppContacts implements Comparable<WhatsAppContacts>
{
    /**
     * Members variable which holds WhatsApp Contact information
     */
    private String ContactID;
    private String Name;
    private String PhoneNo;

    /**
     * Instantiates a new WhatsAppContacts object
     * 
     * @param Name
     *            the contact name
     * @param Phoneno
     *            the contact phone number.
     */
    public WhatsAppContacts(String Name, String Phoneno)
    {
        this.Name = Name;
        this.PhoneNo = Phoneno;
    }

    /**
     * Gets the WhatsApp contacts ID.
     * 
     * @return the contact ID
     */
    public String getContactID()
    {
        // Stays null until setContactID is called, since the constructor does not set it.
        return ContactID;
    }

    /**
     * Sets the contact ID.
     * 
     * @param ContactID
     *            the contact ID
     */
    public void setContactID(String ContactID)
    {
        this.ContactID = ContactID;
    }

    /**
     * Gets the WhatsApp contacts Name.
     * 
     * @return the contact Name
     */
    public String getName()
    {
        return Name;
    }

    /**
     * Sets the contact Name.
     * 
     * @param Name
     *            the contact Name
     */
    public void setName(String Name)
    {
        this.Name = Name;
    }

    /**
     * Gets the WhatsApp contacts Phoneno.
     * 
     * @return the contact Phoneno
     */
    public String getPhoneNo()
    {
        return PhoneNo;
    }

    /**
     * Sets the contact Phoneno.
     * 
     * @param Phoneno
     *            the contact Phoneno
     */
    public void setPhoneNo(String Phoneno)
    {
        this.PhoneNo = Phoneno;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    @Override
    public int compareTo(WhatsAppContacts another)
    {
        // Plain String comparison: case-sensitive, so "Zoe" sorts before "adam"; throws
        // NullPointerException if either name is null.
        return getName().compareTo(another.getName());
    }
}
