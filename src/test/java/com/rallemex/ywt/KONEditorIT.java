package com.rallemex.ywt;

import static org.junit.Assert.*;

import com.rallemex.ide.KONExample;
import com.rallemex.mime.editors.MIMETextEditor;
import com.rallemex.mime.text.IScriptDetector;
import com.rallemex.mime.text.MIMETaskScanner;
import com.rallemex.ui.text.TextTools;
import com.rallemex.xml.XMLElement;
import com.rallemex.xml.XMLModel;
import com.rallemex.xml.XMLNode;
import com.rallemex.ywt.internal.YWTPlugin;
import com.rallemex.ywt.internal.editors.KONEditor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITypedRegion;
import org.eclipse.jface.text.templates.Template;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.junit.Test;

public class KONEditorIT {

	private static final String KON = "<widget>\n<action>a();</action>\n<action trigger=\"onLoad\">b(); // TODO load</action>\n"
			+ "<actions>c(); // TODO no</actions>\n<onTimerFired>d();</onTimerFired>\n<onFoo>e();</onFoo>\n</widget>";

	@Test
	public void editorPartitionsScriptsAndFindsTasks() throws Exception {
		MIMETextEditor editor = TestPlatform.open(KON);
		assertTrue(editor instanceof KONEditor);
		IDocument document = editor.getDocument();
		List<String> scripts = new ArrayList<>();
		for (ITypedRegion region : document.computePartitioning(0, document.getLength()))
			if (TextTools.SCRIPT_PARTITION.equals(region.getType()))
				scripts.add(document.get(region.getOffset(), region.getLength()));
		// Both action bodies count whether or not they have a trigger, along with onTimerFired,
		// while actions and onFoo give no script partition.
		assertEquals(List.of("a();", "b(); // TODO load", "d();"), scripts);
		XMLNode[] children = editor.getModel().getXMLDocument().getDocumentElement().getChildren();
		IScriptDetector detector = (IScriptDetector) editor.getModel();
		// The casts need children to hold elements only, so index 3 is onTimerFired, which is a
		// script, and index 4 is onFoo, which is not; the model itself serves as the script
		// detector.
		assertTrue(detector.isScript((XMLElement) children[3]));
		assertFalse(detector.isScript((XMLElement) children[4]));
		assertEquals(List.of("3: TODO load"), ((MIMETaskScanner) KONExample.create("com.rallemex.mime.taskScanners", "extensions", "kon"))
				.scan(editor.getModel()));
		// The order is checked as well: the template page comes first, then the general text
		// editor page.
		String[] pages = editor.getContextMenuPreferencePages();
		assertEquals("com.rallemex.ywt.pref.template", pages[0]);
		assertEquals("org.eclipse.ui.preferencePages.GeneralTextEditor", pages[1]);
	}

	@Test
	public void modelGivesEveryStoredTemplate() throws Exception {
		XMLModel model = TestPlatform.open(KON).getModel();
		// Offset 20 falls inside a(); in the first action ("<widget>\n" takes 0 to 8 and
		// "<action>" takes 9 to 16), and the context type there is ywt.
		assertEquals("ywt", model.getContextType(model.getPositionInfo(20)).getId());
		// The count must equal the whole template store whatever id is passed, here "any".
		Template[] templates = model.getTemplates("any");
		assertEquals(YWTPlugin.getDefault().getTemplateStore().getTemplates().length, templates.length);
		assertTrue(templates.length >= 3);
	}

	@Test
	public void templatePageOpens() throws Exception {
		TestPlatform.boot();
		PreferenceDialog dialog = KONExample.openPreferencePage("com.rallemex.ywt.pref.template");
		Table table = find(dialog.getShell());
		// The page's table is expected to hold one row per stored template.
		assertEquals(YWTPlugin.getDefault().getTemplateStore().getTemplates().length, table.getItemCount());
		dialog.close();
	}

	/**
	 * Depth-first search for the first Table in the widget tree; once one is found, the remaining
	 * siblings are not searched.
	 */
	private static Table find(Control control) {
		Table table = control instanceof Table ? (Table) control : null;
		if (control instanceof Composite)
			for (Control child : ((Composite) control).getChildren())
				if (table == null)
					table = find(child);
		return table;
	}
}
