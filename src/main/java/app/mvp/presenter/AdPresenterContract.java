/*
 * Narrows AdViewContract so its view type must be an AdMessageView.
 */
package app.mvp.presenter;

import app.mvp.view.AdViewContract;

public interface AdPresenterContract<V extends AdMessageView> extends AdViewContract<V> {}
