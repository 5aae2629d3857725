/*
 * Mutable width and height pair whose setters change this object and return it for chaining, e.g.
 * new Size(0, 0).setWidth(4).setHeight(3) leaves width 4 and height 3.
 */
package com.prirovio.common;

public class Size
{
    private int width;
    private int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public Size setHeight(int height) {
        this.height = height;
        return this;
    }

    public Size setWidth(int width) {
        this.width = width;
        return this;
    }
}
