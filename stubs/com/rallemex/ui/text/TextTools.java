// Stand-in for the IDE's text tools: sets up a document's partitioning.
package com.rallemex.ui.text;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IDocumentPartitioner;
import org.eclipse.jface.text.rules.FastPartitioner;
import org.eclipse.jface.text.rules.IPartitionTokenScanner;

public abstract class TextTools {

	/**
	 * The content type of script partitions; the rest is IDocument.DEFAULT_CONTENT_TYPE.
	 */
	public static final String SCRIPT_PARTITION = "__script";

	private final IPreferenceStore fPreferenceStore;

	public TextTools(IPreferenceStore preferenceStore) {
		fPreferenceStore = preferenceStore;
	}

	public IPreferenceStore getPreferenceStore() {
		return fPreferenceStore;
	}

	public void setupDocument(IDocument document) {
		IDocumentPartitioner partitioner = new FastPartitioner(createPartitionScanner(SCRIPT_PARTITION),
				new String[] { SCRIPT_PARTITION });
		partitioner.connect(document);
		document.setDocumentPartitioner(partitioner);
	}

	protected abstract IPartitionTokenScanner createPartitionScanner(String contentType);
}
