/*
 * Checks the script side of KON. One test covers the library's global object and its classes. The
 * other covers what the model's lexer provider builds from a document: named elements as typed
 * globals, included files, onLoad scripts and completions. It also checks that the provider is
 * reused until the document changes.
 */
package com.rallemex.ywt;

import static org.junit.Assert.*;

import com.rallemex.as.internal.compiler.parser.BufferedScanner;
import com.rallemex.js.model.FunctionImpl;
import com.rallemex.js.model.ILexerContext;
import com.rallemex.js.model.ILexerProvider;
import com.rallemex.js.model.JSFunction;
import com.rallemex.js.model.JSObject;
import com.rallemex.js.model.ObjectImpl;
import com.rallemex.mime.editors.MIMETextEditor;
import com.rallemex.mime.text.ScriptCompletion;
import com.rallemex.xml.XMLModel;
import com.rallemex.ywt.model.YWTLibrary;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ScriptIT {

	@Test
	public void libraryDeclaresClasses() throws Exception {
		TestPlatform.boot();
		YWTLibrary library = YWTLibrary.getInstance();
		JSObject global = library.getGlobal();
		// mapClass turns a tag name into its script class name; widget has none.
		assertEquals("Window", library.mapClass("window"));
		assertNull(library.mapClass("widget"));
		assertTrue(global.hasProperty("print"));

		FunctionImpl window = (FunctionImpl) global.getProperty("Window");
		// Each parameter is a triple of strings, and Window's first is name, String, 512.
		assertArrayEquals(new String[] { "name", "String", "512" }, window.getParameters().get(0));
		// Window's own prototype link is the Frame constructor, while its prototype property holds
		// instance members such as getFrame; static members such as String.fromCharCode sit on the
		// constructor, not on its prototype.
		assertSame(global.getProperty("Frame"), window.getPrototype());
		ObjectImpl prototype = (ObjectImpl) window.getProperty("prototype");
		assertNotNull(prototype.getSlot("getFrame"));
		assertNull(window.getSlot("getFrame"));
		FunctionImpl string = (FunctionImpl) global.getProperty("String");
		assertNotNull(string.getSlot("fromCharCode"));
		assertNull(((ObjectImpl) string.getProperty("prototype")).getSlot("fromCharCode"));

		// Calling getFrame with the library and null arguments gives an object whose prototype is
		// Frame.prototype, so its result is typed as a Frame instance.
		JSObject frame = ((JSFunction) prototype.getProperty("getFrame")).invoke(library, null, null);
		assertSame(((ObjectImpl) global.getProperty("Frame")).getProperty("prototype"), ((ObjectImpl) frame).getPrototype());
	}

	@Test
	public void providerSeesTheDocument() throws Exception {
		// main stays Window even though text reuses that name, bg comes from the name child of
		// image, and neither the window's name child (other) nor frames (none) yields a global.
		String kon = "<widget>\n<window name=\"main\"><name>other</name><image><name>bg</name></image></window>\n"
				+ "<text name=\"main\"/><frames name=\"none\"/><timer name='t'/>\n"
				+ "<action trigger=\"onLoad\"><![CDATA[a();]]></action>\n<action trigger=\"onLoad\">b();</action>\n"
				+ "<action file=\"lib.js\"/>\n<action trigger=\"onLoad\">c(); main.</widget>";
		MIMETextEditor editor = TestPlatform.open(kon);
		XMLModel model = editor.getModel();
		// Adding 5, the length of "main.", puts the offset just after the dot, where main's
		// members are completed.
		int offset = kon.indexOf("main.<") + 5;
		ILexerProvider provider = ((ILexerContext) model).getLexerProvider(offset);
		JSObject global = provider.getGlobalForEdit();
		assertEquals("Window", global.getProperty("main").toString());
		assertEquals("Image", global.getProperty("bg").toString());
		assertEquals("Timer", global.getProperty("t").toString());
		assertFalse(global.hasProperty("other") || global.hasProperty("none"));
		assertArrayEquals(new String[] { "lib.js" }, provider.getIncludes());
		BufferedScanner[] scripts = provider.getScripts();
		// Only the two onLoad actions before the one holding the offset are scripts; the file
		// action is an include instead, and the first script's offset points past the CDATA opener
		// to a();.
		assertEquals(2, scripts.length);
		assertEquals(kon.indexOf("a();"), scripts[0].getSourceOffset());
		assertEquals("a();", new String(scripts[0].getSource()));
		assertEquals("b();", new String(scripts[1].getSource()));

		List<String> names = Arrays.asList(ScriptCompletion.complete(model, offset));
		// Completing after main. offers Window members such as title, getFrame and addSubview.
		assertTrue(names.containsAll(List.of("title", "getFrame", "addSubview")));
		// With the document unchanged the same provider comes back; after one character is
		// inserted at 0, the shifted offset gets a new provider.
		assertSame(provider, ((ILexerContext) model).getLexerProvider(offset));
		// The text of a name element is not script.
		assertFalse(ScriptCompletion.isScript(model, kon.indexOf("other")));
		editor.getDocument().replace(0, 0, " ");
		assertNotSame(provider, ((ILexerContext) model).getLexerProvider(offset + 1));
	}
}
