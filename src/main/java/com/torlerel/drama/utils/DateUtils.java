/*
 * Empty final class with no fields or methods.
 */
package com.torlerel.drama.utils;

public final class DateUtils {}
