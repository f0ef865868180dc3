package com.torleria.view.product.roomvo;

import base.ProductListView;

/**
 * Marker interface for RoomVo views.
 */
public interface RoomVoMarker extends ProductListView {

}
