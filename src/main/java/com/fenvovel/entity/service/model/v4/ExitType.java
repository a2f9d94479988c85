package com.fenvovel.entity.service.model.v4;

/**
 * Kind of a highway exit.
 */
public enum ExitType {
    exit, entrance
}
