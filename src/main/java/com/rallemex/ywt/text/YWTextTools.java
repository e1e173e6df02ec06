/*
 * Extends the MIME text tools with a "ywt" context id and partitions documents with a
 * KONPartitionScanner in place of the inherited scanner.
 */
package com.rallemex.ywt.text;

import com.rallemex.mime.text.MIMETextTools;
import com.rallemex.ywt.internal.text.KONPartitionScanner;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.text.rules.IPartitionTokenScanner;

public class YWTextTools extends MIMETextTools
{


    public static final String ContextType_ID = "ywt";
    
    public YWTextTools(IPreferenceStore preferenceStore) {
        super(preferenceStore);
    }

	/**
	 * Overrides the inherited factory, and each call builds a new scanner for the given context
	 * type.
	 */
	protected IPartitionTokenScanner createPartitionScanner(String contextType) {
		return new KONPartitionScanner(contextType);
	}
}
