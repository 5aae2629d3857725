package Synenia;

public interface Refreshable {
    void refresh();
}
