package app.address.list.adapter;

/**
 * Implemented by the adapters combined in {@link AddressListAdapter2}.
 */
public interface Refreshable {
    /**
     * Called by AddressListAdapter2.refresh before it notifies its observers of the change.
     */
    void refresh();
}
