package com.velrovio.www.bean;

/**
 * Page arguments of stringify.
 */
public class Window {

}
