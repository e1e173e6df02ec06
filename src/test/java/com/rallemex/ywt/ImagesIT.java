/*
 * Checks that the registered YWTImageProvider has exactly one image for each tag id from 1 to 24,
 * and that the model shows an image only for an element whose tag has one.
 */
package com.rallemex.ywt;

import static org.junit.Assert.*;

import com.rallemex.ide.KONExample;
import com.rallemex.util.ImageProvider;
import com.rallemex.xml.XMLModel;
import com.rallemex.xml.XMLNode;
import com.rallemex.ywt.model.YWTHelper;

import java.util.Arrays;

import org.junit.Test;

public class ImagesIT {

	@Test
	public void tagsHaveIcons() throws Exception {
		XMLModel model = TestPlatform.open("<widget><window/><name/></widget>").getModel();
		ImageProvider provider = (ImageProvider) KONExample.create("com.rallemex.ui.imageProviders", "class",
				"com.rallemex.ywt.internal.YWTImageProvider");
		String[] tags = new String[24];
		for (int i = 0; i < tags.length; i++)
			tags[i] = YWTHelper.getTagName(i + 1);
		String[] images = provider.getImages();
		// Only the images are sorted, so the equality also requires getTagName to give the names
		// in alphabetical order by id, from about-box at 1 to window at 24.
		Arrays.sort(images);
		assertArrayEquals(tags, images);
		for (String tag : tags)
			assertNotNull(provider.getImage(tag));

		XMLNode[] children = model.getXMLDocument().getDocumentElement().getChildren();
		assertSame(provider.getImage("window"), model.getImage(children[0]));
		// name has no tag id (getTagId gives Integer.MIN_VALUE for it), so its element gets no
		// image.
		assertNull(model.getImage(children[1]));
	}
}
