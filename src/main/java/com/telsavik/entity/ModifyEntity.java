package com.telsavik.entity;

/**
 * Answer of a profile change; only the envelope is read.
 */
public class ModifyEntity extends RequestWrapEntity {
}
