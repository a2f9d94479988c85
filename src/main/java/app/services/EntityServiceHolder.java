/*
 * Shared static holder for a single mutable BillingProperties reference, which starts out null.
 */
package app.services;

import app.billing.service.BillingProperties;

public class EntityServiceHolder {
    public static EntityServiceHolder instance = new EntityServiceHolder();
    public BillingProperties service;
}
