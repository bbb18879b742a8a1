package com.telsavik.entity;

/**
 * A class the student joined; it has the same keys as a class the student created.
 */
public class MyjoinEntity extends MyClassEntity {
}
