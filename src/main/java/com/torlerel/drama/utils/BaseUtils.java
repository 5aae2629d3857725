/*
 * Empty class with no fields or methods.
 */
package com.torlerel.drama.utils;

public class BaseUtils {

}
