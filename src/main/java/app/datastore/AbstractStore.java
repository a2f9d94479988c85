/*
 * Empty abstract base that adds nothing to KeyValueStore's cache-backed get, put and remove.
 */
package app.datastore;

public abstract class AbstractStore extends KeyValueStore
{
}
