/*
 * Checks that the plug-in lives and dies with its bundle: the bundle is active after boot, the
 * preference store keeps a value, logErrorMessage reaches the platform log under PLUGIN_ID, and
 * getDefault is null while the bundle is stopped and set again after restart.
 */
package com.rallemex.ywt;

import static org.junit.Assert.*;

import com.rallemex.ywt.internal.YWTPlugin;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.junit.Test;
import org.osgi.framework.Bundle;

public class PluginIT {

	@Test
	public void pluginLivesWithItsBundle() throws Exception {
		TestPlatform.boot();
		YWTPlugin plugin = YWTPlugin.getDefault();
		assertEquals(Bundle.ACTIVE, plugin.getBundle().getState());
		plugin.getPreferenceStore().setValue("test.key", "value");
		assertEquals("value", plugin.getPreferenceStore().getString("test.key"));

		List<IStatus> logged = new ArrayList<>();
		ILogListener listener = (status, id) -> logged.add(status);
		Platform.addLogListener(listener);
		YWTPlugin.logErrorMessage("broken");
		Platform.removeLogListener(listener);
		// The assertions expect the status to have reached the listener before the listener was
		// removed.
		assertEquals("broken", logged.get(0).getMessage());
		assertEquals(YWTPlugin.PLUGIN_ID, logged.get(0).getPlugin());

		plugin.getBundle().stop();
		assertNull(YWTPlugin.getDefault());
		plugin.getBundle().start();
		assertNotNull(YWTPlugin.getDefault());
	}
}
