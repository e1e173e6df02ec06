/*
 * Builds the KON template preference page on the running plug-in's shared state, taking its
 * preference store, template store and context-type registry from the plug-in singleton.
 */
package com.rallemex.ywt.internal.preferences;

import com.rallemex.ywt.internal.YWTPlugin;

import org.eclipse.ui.texteditor.templates.TemplatePreferencePage;

/**
 * The KON templates page, registered as com.rallemex.ywt.pref.template.
 */
public class YWTTemplatePreferencePage extends TemplatePreferencePage {

	public YWTTemplatePreferencePage() {
		// getDefault is null while the bundle is stopped (PluginIT checks this), so the page can
		// only be built while the plug-in is active.
		YWTPlugin plugin = YWTPlugin.getDefault();
		setPreferenceStore(plugin.getPreferenceStore());
		setTemplateStore(plugin.getTemplateStore());
		setContextTypeRegistry(plugin.getTemplateContextRegistry());
	}

}
