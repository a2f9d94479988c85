package com.fenvovel.entity.service.model.v4;

/**
 * Kind of an entity. Callers map the order place, address, event to their own kinds.
 */
public enum EntityType {
    place, address, event
}
