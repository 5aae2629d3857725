/*
 * Each setter only stores its value, and nothing in this class reads a field back.
 */
package io.bidmachine.iab.utils;

/**
 * Stands in for the BidMachine IAB library's control-element style (the library is not in the
 * tree): the look and place of a control (close, countdown...) as an ad extension gives it.
 */
public class IabElementStyle {
    private String margin;
    private String padding;
    private String content;
    private Integer fillColor;
    private int fontStyle;
    private int width;
    private int height;
    private float hideAfter;
    private Integer horizontalPosition;
    private Integer verticalPosition;
    private float opacity;
    private boolean outlined;
    private Integer strokeColor;
    private float strokeWidth;
    private String style;
    private boolean visible;

    public void setMargin(String margin) {
        this.margin = margin;
    }

    public void setPadding(String padding) {
        this.padding = padding;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFillColor(Integer fillColor) {
        this.fillColor = fillColor;
    }

    public void setFontStyle(int fontStyle) {
        this.fontStyle = fontStyle;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setHideAfter(float hideAfter) {
        this.hideAfter = hideAfter;
    }

    public void setHorizontalPosition(Integer horizontalPosition) {
        this.horizontalPosition = horizontalPosition;
    }

    public void setVerticalPosition(Integer verticalPosition) {
        this.verticalPosition = verticalPosition;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public void setOutlined(boolean outlined) {
        this.outlined = outlined;
    }

    public void setStrokeColor(Integer strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
