/*
 * Adds nothing to PlaceholderProperties; getConfig uses it as billing's configuration type.
 */
package app.billing.service;

import app.config.PlaceholderProperties;

public class BillingProperties extends PlaceholderProperties {
}
