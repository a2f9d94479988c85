/*
 * Two constants, used by code elsewhere as named keys or flags.
 */
package app.datastore;

public enum ConversionFlag {
    conversionTracked;
};
