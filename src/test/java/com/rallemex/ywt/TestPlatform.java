package com.rallemex.ywt;

import com.rallemex.ide.KONExample;
import com.rallemex.mime.editors.MIMETextEditor;

import java.io.File;
import java.nio.file.Files;

import org.eclipse.swt.widgets.Display;

/**
 * Boots the platform once for all tests, as the example does, and opens KON text in the editor
 * registered for *.kon.
 */
public class TestPlatform {

	private static boolean booted;

	public static synchronized void boot() throws Exception {
		if (!booted) {
			Display.getDefault();
			KONExample.boot(new File("target/it"));
			booted = true;
		}
	}

	public static MIMETextEditor open(String text) throws Exception {
		boot();
		File file = File.createTempFile("test", ".kon", new File("target"));
		file.deleteOnExit();
		Files.writeString(file.toPath(), text);
		return KONExample.open(file);
	}
}
