package app.address.list.adapter;

/**
 * Implemented by the adapters combined in {@link AddressListConcatAdapter}.
 */
public interface Refreshable {
    /**
     * Called by AddressListConcatAdapter.refresh before it notifies its observers of the change.
     */
    void refresh();
}
