/*
 * Two-method text sink that AdController writes its callback messages to.
 */
package app.mvp.view;

public interface MessageView {
    void showToast(String message);
    void logMessage(String message);
}
