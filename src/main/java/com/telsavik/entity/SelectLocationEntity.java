/*
 * Empty class with no fields or methods; it carries no data.
 */
package com.telsavik.entity;

public class SelectLocationEntity {
}
