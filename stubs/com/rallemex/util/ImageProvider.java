// Stand-in for the IDE's image provider type, registered at com.rallemex.ui.imageProviders.
package com.rallemex.util;

import org.eclipse.swt.graphics.Image;

public interface ImageProvider {

	/**
	 * The keys the provider has images for.
	 */
	String[] getImages();

	Image getImage(String key);
}
