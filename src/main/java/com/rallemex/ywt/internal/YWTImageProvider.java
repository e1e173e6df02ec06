/*
 * Exposes the plug-in's tag icons through the ImageProvider interface by forwarding both the name
 * listing and each per-key lookup to YWTImages.
 */
package com.rallemex.ywt.internal;

import com.rallemex.util.ImageProvider;

import org.eclipse.swt.graphics.Image;

public class YWTImageProvider implements ImageProvider {

	@Override
	public String[] getImages() {
		return YWTImages.getImages();
	}

	@Override
	public Image getImage(String key) {
		return YWTImages.get(key);
	}

}
