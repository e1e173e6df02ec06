// Stand-in for the IDE's script detector: tells which elements of a model hold script.
package com.rallemex.mime.text;

import com.rallemex.xml.XMLElement;

public interface IScriptDetector {

	boolean isScript(XMLElement element);
}
