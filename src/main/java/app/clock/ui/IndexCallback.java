/*
 * Callback interface that receives a chosen position through selectIndex.
 */
package app.clock.ui;

public interface IndexCallback {
    void selectIndex(int i);
}
