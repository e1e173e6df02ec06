// Stand-in for the IDE's task scanner: finds task tags in the content of script elements.
package com.rallemex.mime.text;

import com.rallemex.xml.XMLDocument;
import com.rallemex.xml.XMLElement;
import com.rallemex.xml.XMLModel;
import com.rallemex.xml.XMLNode;

import java.util.ArrayList;
import java.util.List;

public class MIMETaskScanner {

	private static final String[] TASK_TAGS = { "TODO", "FIXME", "XXX" };

	protected XMLModel fModel;

	/**
	 * Each task as "line: text", lines counted from 1.
	 */
	public List<String> scan(XMLModel model) {
		fModel = model;
		List<String> tasks = new ArrayList<>();
		XMLDocument document = model.getXMLDocument();
		if (document != null && document.getDocumentElement() != null)
			scan(document.getDocumentElement(), tasks);
		return tasks;
	}

	private void scan(XMLElement element, List<String> tasks) {
		if (isScript(element) && !element.isEmptyTag()) {
			int start = element.getStartTagRegion().getEnd();
			int end = element.getEndTagRegion() == null ? element.getRegion().getEnd()
					: element.getEndTagRegion().getStart();
			String before = fModel.getBuffer().get(0, start);
			int line = before.length() - before.replace("\n", "").length() + 1;
			for (String text : fModel.getBuffer().get(start, end - start).split("\n", -1)) {
				for (String tag : TASK_TAGS) {
					int i = text.indexOf(tag);
					if (i >= 0) {
						tasks.add(line + ": " + text.substring(i).trim());
						break;
					}
				}
				line++;
			}
		}
		for (XMLNode child : element.getChildren())
			if (child instanceof XMLElement)
				scan((XMLElement) child, tasks);
	}

	protected boolean isScript(XMLElement element) {
		return fModel instanceof IScriptDetector && ((IScriptDetector) fModel).isScript(element);
	}
}
