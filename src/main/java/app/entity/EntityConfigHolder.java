/*
 * Shared holder for the entity properties that EntityServiceFactory reads.
 */
package app.entity;

public class EntityConfigHolder {

    public static EntityConfigHolder instance = new EntityConfigHolder();

    public EntityProperties entityProperties;
}
