// Stand-in for the IDE's JavaScript context: one per profile registered at com.rallemex.js.profiles.
package com.rallemex.js.model;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

public abstract class Context {

	public static final int JS_1_6 = 160;

	private static final Map<String, Context> fgContexts = new HashMap<>();

	private boolean fInitialized;

	/**
	 * The context of a profile, created from its registration on first use; null when none is
	 * registered.
	 */
	public static synchronized Context getContext(String profileId) {
		if (!fgContexts.containsKey(profileId)) {
			Context context = null;
			for (IConfigurationElement profile : Platform.getExtensionRegistry()
					.getConfigurationElementsFor("com.rallemex.js.profiles"))
				if (profileId.equals(profile.getAttribute("id"))) {
					try {
						context = (Context) profile.createExecutableExtension("class");
					} catch (CoreException e) {
						Platform.getLog(Context.class).log(e.getStatus());
					}
				}
			fgContexts.put(profileId, context);
		}
		return fgContexts.get(profileId);
	}

	/**
	 * Loads the classes once.
	 */
	public synchronized void initialize() {
		if (!fInitialized) {
			fInitialized = true;
			loadClasses();
		}
	}

	public boolean isInitialized() {
		return fInitialized;
	}

	public abstract JSObject getGlobal();

	protected abstract void loadClasses();
}
