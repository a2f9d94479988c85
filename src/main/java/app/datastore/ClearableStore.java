/*
 * Base for stores backed by a PrefsStore, adding clearAll, which empties the editor and then
 * commits.
 */
package app.datastore;

import storage.PrefsStore;

public abstract class ClearableStore extends KeyValueStore
{
	public abstract PrefsStore getStore();

	public void clearAll()
	{
		getStore().editor.clear();
		getStore().commit();
	}

}
