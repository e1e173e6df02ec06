// Stand-in for the IDE's text tools of markup with script.
package com.rallemex.mime.text;

import com.rallemex.ui.text.TextTools;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.text.rules.IPartitionTokenScanner;

public class MIMETextTools extends TextTools {

	public MIMETextTools(IPreferenceStore preferenceStore) {
		super(preferenceStore);
	}

	protected IPartitionTokenScanner createPartitionScanner(String contentType) {
		return new MIMEPartitionScanner(contentType);
	}
}
