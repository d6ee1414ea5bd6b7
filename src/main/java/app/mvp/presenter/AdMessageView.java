/*
 * Marker view type bounding the presenter's generic parameter; adds no methods.
 */
package app.mvp.presenter;

import app.mvp.view.MessageView;

public interface AdMessageView extends MessageView{}
