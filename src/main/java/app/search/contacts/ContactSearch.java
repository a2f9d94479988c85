/*
 * Reads one contact's postal addresses and phone numbers from the Android contacts provider.
 * searchAddresses walks the contact's postal rows and builds a "street, city, region" string for
 * each. It maps the row type to home, work or other, and appends a new Contact per row to the
 * shared list. Each new Contact is filled by fillPhoneNumber, which prefers a phone whose type
 * matches the address type and falls back to the first phone row. Both methods log and swallow any
 * exception and close their cursor in finally.
 */
package app.search.contacts;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;

import app.util.AppUtils;

import app.log.Level;

import com.fenvovel.scout.data.vo.Contact;
import com.fenvovel.scout.data.vo.Contact.EmailType;
import com.fenvovel.scout.data.vo.Contact.PhoneType;

import java.util.ArrayList;

public class ContactSearch
{
    /**
     * contact.contactId is used as the CONTACT_ID. Each postal row becomes a new Contact whose
     * address field holds the address and whose addressType holds home, work or other.
     */
    public static void searchAddresses(ContentResolver resolver, ArrayList<Contact> contacts,
            Contact contact)
    {
        String[] projection =
            new String[] { StructuredPostal.TYPE, StructuredPostal.STREET,
                    StructuredPostal.CITY, StructuredPostal.REGION,
                    StructuredPostal.COUNTRY };
        Cursor emails = null;
        try
        {
            // Any exception from the query or the loop, including a null cursor, goes to the catch
            // below. Rows added before it remain in contacts.
            emails = resolver.query(StructuredPostal.CONTENT_URI, projection, StructuredPostal.CONTACT_ID
                    + " = ?", new String[] { contact.contactId }, null);

            while (emails.moveToNext())
            {
                int addressType = emails.getInt(0);
                String street = emails.getString(1);
                String city = emails.getString(2);
                String region = emails.getString(3);

                // Empty parts are skipped and the trailing separator is cut. Example: street "1
                // Main St", no city, region "CA" builds "1 Main St, CA, " and ends as "1 Main St,
                // CA". All parts empty gives "".
                String address = "";
                if (null != street && street.length() > 0)
                {
                    address = address + street + ", ";
                }
                if (null != city && city.length() > 0)
                {
                    address = address + city + ", ";
                }
                if (null != region && region.length() > 0)
                {
                    address = address + region + ", ";
                }
                if (address.endsWith(", "))
                {
                    address = address.substring(0, address.lastIndexOf(", "));
                }

                EmailType eType = EmailType.other;
                // Type values 1 and 2 map to home and work; every other value is other.
                if (addressType == 1)
                {
                    eType = EmailType.home;
                }
                else if (addressType == 2)
                {
                    eType = EmailType.work;
                }

                // Rows are added only when the contact has a non-empty displayName.
                if (null != contact.displayName && contact.displayName.length() > 0)
                {
                    Contact t = new Contact();
                    t.contactId = contact.contactId;
                    t.displayName = contact.displayName;
                    t.address = address;
                    t.addressType = eType;

                    fillPhoneNumber(resolver, t);
                    contacts.add(t);

                    // The limit counts the whole shared list, including entries from earlier
                    // calls. A list that already holds 50 still gets one more row before the loop
                    // stops.
                    if (contacts.size() >= 50)
                    {
                        break;
                    }
                }
            }
        }
        catch (Exception e)
        {
            AppUtils.logErrorEventWithCause(Level.warn, ContactSearch.class, "searchContactForAddress failed.", e);
        }
        finally
        {
            if (null != emails)
            {
                emails.close();
            }
        }
    }

    /**
     * Fill phone data for contact.
     */
    public static void fillPhoneNumber(ContentResolver resolver, Contact contact)
    {
        String[] phones = new String[] { Phone.TYPE, Phone.NUMBER, };
        Cursor pCursor = null;
        try
        {
            pCursor = resolver.query(Phone.CONTENT_URI, phones, Phone.CONTACT_ID
                    + " = ?", new String[] { contact.contactId }, null);

            while (pCursor.moveToNext())
            {
                int phoneType = pCursor.getInt(0);
                String number = pCursor.getString(1);

                PhoneType pt = PhoneType.other;
                if (Phone.TYPE_MOBILE == phoneType)
                {
                    pt = PhoneType.mobile;
                }
                else if (Phone.TYPE_WORK == phoneType)
                {
                    pt = PhoneType.work;
                }
                else if (Phone.TYPE_HOME == phoneType)
                {
                    pt = PhoneType.home;
                }
                
                // Choose the best phone.
                if (contact.addressType == EmailType.home && pt == PhoneType.home)
                {
                    contact.phone = number;
                    contact.phoneType = pt;
                    break;
                }
                else if (contact.addressType == EmailType.work && pt == PhoneType.work)
                {
                    contact.phone = number;
                    contact.phoneType = pt;
                    break;
                }
                else
                {
                    // Only the first row sets the fallback, so later non-matching rows never
                    // overwrite it. For an "other" address, the first phone row is the one kept.
                    if (pCursor.isFirst())
                    {
                        contact.phone = number;
                        contact.phoneType = pt;
                    }
                }
            }
        }
        catch (Exception e)
        {
            // A failed phone lookup keeps whatever number was already set, and the caller still
            // adds the contact.
            AppUtils.logErrorEventWithCause(Level.warn, ContactSearch.class,
                    "searchContactForAddress failed.", e);
        }
        finally
        {
            if (null != pCursor)
            {
                pCursor.close();
            }
        }
    }
}
