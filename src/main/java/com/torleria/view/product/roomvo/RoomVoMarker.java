package com.torleria.view.product.roomvo;

import cb.ProductListView;

/**
 * Marker interface for RoomVo views.
 */
public interface RoomVoMarker extends ProductListView {

}
