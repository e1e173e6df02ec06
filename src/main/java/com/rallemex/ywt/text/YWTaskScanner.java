/*
 * Decides which XML elements the inherited task scanning treats as script: an "action" element, or
 * a local name starting with "on".
 */
package com.rallemex.ywt.text;

import com.rallemex.mime.text.MIMETaskScanner;
import com.rallemex.xml.XMLElement;

public class YWTaskScanner extends MIMETaskScanner
{

    protected boolean isScript( XMLElement nodeElement )
    {
        String tag = nodeElement.getLocalName();
        if( "action".equals( tag ) )
            return true;
        // A null name or a bare "on" is not script, while "onload" passes the check below.
        if( tag == null || tag.length() <= 2 )
            return false;
        // elements named "on..." hold script
        return tag.charAt( 0 ) == 'o' && tag.charAt( 1 ) == 'n';
    }
}
