/*
 * Builds, on first use, one shared JFace image registry from the object icons in the plug-in
 * bundle, keyed by tag name, and records which names it registered. Both getImages and get trigger
 * that lazy load, and once the registry field is set the bundle is not scanned again. Later calls
 * read the cached registry and name set.
 */
package com.rallemex.ywt.internal;

import com.rallemex.ywt.model.YWTHelper;

import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

public class YWTImages {

	public static final IPath ICONS_PATH= new Path("icons/full"); //$NON-NLS-1$

	private static final String NL = "$nl$/"; //$NON-NLS-1$

	private static final String T_OBJ= "obj16"; //$NON-NLS-1$

	private static Set fgNames;

	private static ImageRegistry fgImageRegistry;

	static ImageRegistry getImageRegistry() {
		if (fgImageRegistry == null) {
			fgNames = new HashSet();
			fgImageRegistry = new ImageRegistry();
			Bundle bundle = YWTPlugin.getDefault().getBundle();
			// Lists the entries directly under icons/full/obj16; a null listing leaves the
			// registry empty but still cached, so no rescan happens.
			Enumeration paths = bundle.getEntryPaths(ICONS_PATH.append(T_OBJ).toString());
			if (paths != null) {
				while (paths.hasMoreElements()) {
					String path = (String) paths.nextElement();
					int didx = path.lastIndexOf('/');
					if (didx > 0) {
						int sidx = path.lastIndexOf('.');
						if (sidx > didx) {
							// Takes the text between the last slash and the last dot, e.g.
							// icons/full/obj16/about-box.gif gives about-box, then round-trips it
							// through YWTHelper's id lookup; a null result skips the file.
							String name = path.substring(didx + 1, sidx);
							name = YWTHelper.getTagName(YWTHelper.getTagId(name));
							if (name != null) {
								// The $nl$ prefix lets FileLocator choose a locale-specific copy
								// of the icon when the bundle has one.
								URL url = FileLocator.find(bundle, new Path(NL + path), null);
								if (url != null) {
									// A name is recorded only when its icon was found, so the name
									// set and the registry keys stay in step.
									fgNames.add(name);
									fgImageRegistry.put(name, ImageDescriptor.createFromURL(url));
								}
							}
						}
					}
				}
			}
		}
		return fgImageRegistry;
	}

	public static String[] getImages() {
		// Forces the scan so fgNames is set; the array returned is a new one in HashSet order,
		// which is unspecified.
		if (fgNames == null) {
			getImageRegistry();
		}
		String[] names = new String[fgNames.size()];
		fgNames.toArray(names);
		return names;
	}

	public static Image get(final String key) {
		return getImageRegistry().get(key);
	}

}
