// Stand-in for the IDE's markup editor: what it does when it opens a file, without the workbench.
package com.rallemex.mime.editors;

import com.rallemex.ui.text.TextTools;
import com.rallemex.xml.XMLModel;

import java.io.IOException;
import java.nio.file.Files;

import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.ui.texteditor.AbstractTextEditor;

public abstract class MIMETextEditor extends AbstractTextEditor {

	private IDocument fDocument;
	private XMLModel fModel;

	public abstract TextTools getTextTools();

	protected abstract XMLModel createModel();

	/**
	 * The preference pages of the editor's context menu.
	 */
	protected String[] collectContextMenuPreferencePages() {
		return new String[] { "org.eclipse.ui.preferencePages.GeneralTextEditor",
				"org.eclipse.ui.editors.preferencePages.Annotations" };
	}

	/**
	 * Reads the file into a document partitioned by the text tools, and a model from createModel()
	 * on it.
	 */
	public void open(IPath path) throws IOException {
		fDocument = new Document(Files.readString(path.toPath()));
		getTextTools().setupDocument(fDocument);
		fModel = createModel();
		fModel.setDocument(fDocument, path);
	}

	public IDocument getDocument() {
		return fDocument;
	}

	public XMLModel getModel() {
		return fModel;
	}

	public String[] getContextMenuPreferencePages() {
		return collectContextMenuPreferencePages();
	}
}
