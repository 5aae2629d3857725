package io.bidmachine;

/** Stands in for the BidMachine SDK core's native ad label (not in the tree): the label's text. */
public class LabelData {
    private final String text;

    public LabelData(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
