/*
 * Orders FolderUserItem objects by the label of their marker, using case-sensitive
 * String.compareTo.
 */
package app.address.list.adapter;

import com.fenvovel.scout.data.vo.FolderUserItem;

import java.util.Comparator;

/**
 * Orders folders by the name of their marker.
 */
public class FolderItemComparator implements Comparator
{
    @Override
    public int compare(final Object object1, final Object object2)
    {
        final FolderUserItem userItem1 = (FolderUserItem) object1;
        final FolderUserItem userItem2 = (FolderUserItem) object2;
        String name1 = userItem1.marker.label;
        String name2 = userItem2.marker.label;
        // Labels must be non-null, and uppercase sorts before lowercase, so Zoo comes before
        // apple.
        return name1.compareTo(name2);
    }
}
