/*
 * Plug-in activator that publishes itself as a static shared instance and lazily creates, per
 * instance, the text tools, the template context registry and the template store used by the
 * editor and model. The template store needs the context registry and the preference store, so
 * getTemplateStore builds the registry first when it is missing. The static log helpers go through
 * the shared instance, so they work only between construction and stop.
 */
package com.rallemex.ywt.internal;

import com.rallemex.ui.text.TextTools;
import com.rallemex.ywt.text.YWTextTools;

import java.io.IOException;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.text.templates.ContextTypeRegistry;
import org.eclipse.jface.text.templates.persistence.TemplateStore;
import org.eclipse.ui.editors.text.templates.ContributionContextTypeRegistry;
import org.eclipse.ui.editors.text.templates.ContributionTemplateStore;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The main plug-in class to be used in the desktop.
 */
public class YWTPlugin extends AbstractUIPlugin {

	//The plug-in ID
	public static final String PLUGIN_ID = "com.rallemex.ywt"; //$NON-NLS-1$
	
	/**
	 * Preference key under which the template store keeps its templates.
	 */
	private static final String TEMPLATES_KEY = "com.rallemex.ywttmpl"; //$NON-NLS-1$
		
	//The shared instance.
	private static YWTPlugin plugin;
	
	private TextTools fTextTools;
	private TemplateStore fTemplateStore;
	private ContextTypeRegistry fContextTypeRegistry;
	
	/**
	 * Returns the shared instance.
	 */
	public static YWTPlugin getDefault() {
		return plugin;
	}

	/**
	 * Requires the shared instance: before construction or after stop, plugin is null and this
	 * call throws a NullPointerException.
	 */
	public static void log(IStatus status) {
		plugin.getLog().log(status);
	}

	public static void log(Throwable e) {
		// Wraps the throwable in an ERROR status with code 0 and the fixed message Internal.
		log(new Status(IStatus.ERROR, PLUGIN_ID, 0, "Internal", e));
	}

	public static void logErrorMessage(String message) {
		log(new Status(IStatus.ERROR, PLUGIN_ID, 0, message, null));
	}
	
	/**
	 * The constructor.
	 */
	public YWTPlugin() {
		super();
		plugin = this;
	}

	/**
	 * This method is called upon plug-in shutdown
	 */
	public void stop(BundleContext context) throws Exception {
		// Clears the shared instance, then stops the template store from listening to preference
		// changes before the superclass shuts down.
		plugin = null;
		if (fTemplateStore != null) {
			fTemplateStore.stopListeningForPreferenceChanges();
			fTemplateStore= null;
		}
		super.stop(context);
	}

	/**
	 * Synchronized, so concurrent first calls create only one YWTextTools; the other lazy getters
	 * here are not synchronized.
	 */
	public synchronized TextTools getTextTools() {
		if (fTextTools == null) {
			fTextTools = new YWTextTools(getPreferenceStore());
		}
		return fTextTools;
	}

	public ContextTypeRegistry getTemplateContextRegistry() {
		if (fContextTypeRegistry == null) {
			ContributionContextTypeRegistry registry = new ContributionContextTypeRegistry();
			fContextTypeRegistry = registry;
			// Registers the single context type id ywt, the id KONModel.getContextType looks up.
			registry.addContextType("ywt");
		}
		return fContextTypeRegistry;
	}

	public TemplateStore getTemplateStore() {
		if (fTemplateStore == null) {
			IPreferenceStore store = getPreferenceStore();
			fTemplateStore = new ContributionTemplateStore(getTemplateContextRegistry(), store, TEMPLATES_KEY);
			try {
				// A failed load is only logged; the store is still kept and starts listening, so
				// callers always get a non-null store.
				fTemplateStore.load();
			} catch (IOException e) {
				log(e);
			}
			fTemplateStore.startListeningForPreferenceChanges();
		}
		return fTemplateStore;
	}

}
