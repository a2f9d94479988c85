/*
 * Gives access to the people-invitation sorted map, with string-ordered keys, fetched from
 * StoreManager under its lock. A shared instance is created eagerly, though the public constructor
 * allows others.
 */
package app.datastore;

import com.fenvovel.scout.data.sort.StringComparator;
import storage.PersistentSortedMap;

public class InvitationStore extends TypedPreferenceStore {
    public static InvitationStore instance = new InvitationStore();

    public InvitationStore() {
        super();
    }

    @Override
    public PersistentSortedMap<String, byte[]> getStore() {
        synchronized (StoreManager.INSTANCE) {
            return StoreManager.INSTANCE.getSortedStore(StoreManager.StoreId.peopleInvitationStore,
                    new StringComparator());
        }
    }
}
