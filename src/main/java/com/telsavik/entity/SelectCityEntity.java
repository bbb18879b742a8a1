package com.telsavik.entity;

/**
 * 选择地址
 **/
public class SelectCityEntity {
}
