/*
 * Text editor for KON documents that reuses the plug-in's shared text tools, builds a KONModel as
 * its model and adds the YWT template preference page to its context menu.
 */
package com.rallemex.ywt.internal.editors;

import com.rallemex.mime.editors.MIMETextEditor;
import com.rallemex.ui.text.TextTools;
import com.rallemex.xml.XMLModel;
import com.rallemex.ywt.internal.YWTPlugin;
import com.rallemex.ywt.model.KONModel;
import com.rallemex.ywt.model.YWTLibrary;

public class KONEditor extends MIMETextEditor {
	
	public KONEditor() {
		super();
	}

	public TextTools getTextTools() {
		return YWTPlugin.getDefault().getTextTools();
	}

	protected XMLModel createModel() {
		// Calls getInstance only for its effect, discarding the result, before the model is built.
		YWTLibrary.getInstance();
		return new KONModel();
	}
	
	protected String[] collectContextMenuPreferencePages() {
		String[] superIds= super.collectContextMenuPreferencePages();
		// The template page goes first and the inherited ids shift one slot right; two inherited
		// ids give three in all.
		String[] ids= new String[superIds.length + 1];
		ids[0]= "com.rallemex.ywt.pref.template";
		System.arraycopy(superIds, 0, ids, 1, superIds.length);
		return ids;
	}

}
