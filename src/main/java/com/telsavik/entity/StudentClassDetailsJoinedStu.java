package com.telsavik.entity;

/**
 * A student who joined the class: the same fields as a member the creator can remove.
 */
public class StudentClassDetailsJoinedStu extends DeleteMemberEntity {
}
