package com.telsavik.entity;

/**
 * Answer of a login; the new token is in the envelope.
 */
public class LoginDataEntity extends RequestWrapEntity {
}
